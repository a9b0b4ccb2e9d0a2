/*
 * Builds the promoted-apps screen under Robolectric and reads its list's adapter, which must hold
 * exactly four items. For each item it renders the row and compares the name, description and
 * picture with the Application behind it. Clicking the row's layout must then start an activity
 * whose data string is that app's link.
 */
package pl.com.melredor.autopromote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.galravik.quiz.R;

@RunWith(RobolectricTestRunner.class)
public class ApplicationsPromoteListActivityTest {

    @Test
    public void fourAppsShowAndATappedRowOpensItsLink() {
        ApplicationsPromoteListActivity list = Robolectric
                .buildActivity(ApplicationsPromoteListActivity.class).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.levelList);
        ListAdapter adapter = listView.getAdapter();
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < 4; i++) {
            Application application = (Application) adapter.getItem(i);
            View row = adapter.getView(i, null, listView);
            assertEquals(application.getName(),
                    ((TextView) row.findViewById(R.id.applicationName)).getText().toString());
            assertEquals(application.getDescription(),
                    ((TextView) row.findViewById(R.id.description)).getText().toString());
            // The picture string is parsed as a drawable resource id and compared with the id
            // Robolectric records for the drawable the row's image shows.
            assertEquals(Integer.parseInt(application.getPicture()), shadowOf(((ImageView) row
                    .findViewById(R.id.carLevelPicture)).getDrawable()).getCreatedFromResId());

            // The click goes to levelLayout inside the row, so that view must carry the listener
            // that opens the link.
            row.findViewById(R.id.levelLayout).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one
            // started by its own click.
            assertEquals(application.getLink(), shadowOf(list).getNextStartedActivity().getDataString());
        }
    }
}

/*
 * Runs LearnActivity on the real states database and checks that it opens on Alabama with its
 * capital, population, year, area and flag. The previous and next buttons must then step through
 * the states and wrap at both ends.
 */
package pl.galravik.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnActivityTest {

    private LearnActivity learn;

    private String text(int id) {
        return ((TextView) learn.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the flag was built from, to compare with R.drawable constants.
     */
    private int flag() {
        return shadowOf(((ImageView) learn.findViewById(R.id.stateFlag)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void showsEachStateFromTheDatabaseAndWrapsAround() {
        learn = Robolectric.buildActivity(LearnActivity.class).setup().get();
        assertEquals("Alabama", text(R.id.stateName));
        assertEquals("Montgomery", text(R.id.capitalText));
        // Population and area are doubles followed by units, hence "5.02 m" and "52420.0 sq mi".
        assertEquals("5.02 m", text(R.id.populationText));
        assertEquals("1819", text(R.id.entranceText));
        assertEquals("52420.0 sq mi", text(R.id.areaText));
        assertEquals(R.drawable.al, flag());

        // Previous on the first state wraps to the last, Wyoming; next there wraps back to
        // Alabama, and one more next gives Alaska.
        learn.findViewById(R.id.previousButton).performClick();
        assertEquals("Wyoming", text(R.id.stateName));
        assertEquals(R.drawable.wy, flag());
        learn.findViewById(R.id.nextButton).performClick();
        assertEquals("Alabama", text(R.id.stateName));
        learn.findViewById(R.id.nextButton).performClick();
        assertEquals("Alaska", text(R.id.stateName));
    }
}

/*
 * Binds a list of Application records to list rows, inflating one row layout per item or reusing a
 * recycled row when the list passes one back. Each row shows the item's name, description and
 * picture, and hides the lock image. Tapping the row's layout area opens the item's link with a
 * view intent. The owning activity supplies the inflater, the resources and the package name used
 * to look up the picture.
 */
package pl.com.melredor.autopromote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import pl.galravik.quiz.R;

public class ApplicationsAdapter extends ArrayAdapter<Application> {

	/**
	 * This is the same list handed to the superclass, and getView reads entries from it by
	 * position.
	 */
	private List<Application> items;
	private final ApplicationsPromoteListActivity listActivity;

	public ApplicationsAdapter(ApplicationsPromoteListActivity listActivity,
			Context context, int textViewResourceId, List<Application> items) {
		super(context, textViewResourceId, items);
		this.listActivity = listActivity;
		this.items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A row is inflated only when there is no recycled row to reuse; a recycled row keeps its
		// widgets, and the code below overwrites their content.
		if (v == null) {

			LayoutInflater vi = (LayoutInflater) listActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.rowapplications, null);
		}

		final Application application = items.get(position);

		// For a null entry the row is returned as is, so a recycled row still shows the previous
		// item's content.
		if (application != null) {

			RelativeLayout levelLayout = (RelativeLayout) v
					.findViewById(R.id.levelLayout);
			TextView name = (TextView) v.findViewById(R.id.applicationName);
			TextView description = (TextView) v.findViewById(R.id.description);
			ImageView imageLocked = (ImageView) v.findViewById(R.id.lockedImage);
			imageLocked.setVisibility(View.GONE);
			
			ImageView image = (ImageView) v.findViewById(R.id.carLevelPicture);
			// getIdentifier returns 0 when no drawable has the given name.
			image.setImageResource(listActivity.getResources().getIdentifier(application.getPicture(), "drawable", listActivity.getPackageName()));
			levelLayout.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.gradientbg));
			
			// The listener goes on the layout, not on the whole row, and captures this position's
			// application. Each bind replaces the listener left by the previous one.
			levelLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(application.getLink()));
					v.getContext().startActivity(i);
        			
					
				}
			});


			name.setText(application.getName());
			description.setText(application.getDescription());

		}

		return v;
	}
}

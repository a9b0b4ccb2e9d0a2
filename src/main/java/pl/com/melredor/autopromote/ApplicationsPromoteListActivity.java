/*
 * Shows a screen without a title bar that lists a fixed set of promoted applications. onCreate
 * builds the list in code, wraps it in an ApplicationsAdapter and attaches it to the list view.
 * The activity is passed to the adapter both as its owner and as its context, and the adapter then
 * handles taps on the rows. Constructing the DatabaseAdapter here also copies the bundled database
 * into place if it is not there yet.
 */
package pl.com.melredor.autopromote;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.galravik.quiz.DatabaseAdapter;
import pl.galravik.quiz.R;

public class ApplicationsPromoteListActivity extends Activity {
	TextView scoreText ;
	ListView levelList;

	int score;
	int level;

	DatabaseAdapter myDBAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because the platform rejects window feature
		// requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_promote_list);

		// The constructor checks for the database file and copies it from assets when it is
		// missing.
		myDBAdapter = new DatabaseAdapter(getApplicationContext());

		scoreText = ((TextView) findViewById(R.id.score));
		levelList = (ListView) findViewById(R.id.levelList);	
		List<Application> list = buildList();
		// The same row layout id also goes to the superclass, though getView inflates that layout
		// itself.
		ApplicationsAdapter adapter = new ApplicationsAdapter(this,
				this, R.layout.rowapplications, list);
		levelList.setAdapter(adapter);

		
		
	}


	/**
	 * Entries appear in the list in the order they are added here. Each picture field holds the
	 * decimal string of a drawable resource id, and the adapter passes that string to
	 * getIdentifier as a name.
	 */
	private List<Application> buildList() {
		List<Application> list = new ArrayList<Application>();

		Application application = new Application();
		application.setName("Cars quiz");
		application.setPicture(String.valueOf(R.drawable.carsapp));
		application.setDescription("Guess car's names by their pictures");
		application.setLink("https://play.google.com/store/apps/details?id=com.cars.quiz.knowledge.game");
		list.add(application);
		
		
		Application application1 = new Application();
		application1.setName("World capitals quiz");
		application1.setPicture(String.valueOf(R.drawable.worldcapitals));
		application1.setDescription("Do You know world capitals ?");
		application1.setLink("https://play.google.com/store/apps/details?id=pl.world.capitals.quiz");
		list.add(application1);
		
		Application application2 = new Application();
		application2.setName("State capitals quiz");
		application2.setPicture(String.valueOf(R.drawable.statescapitals));
		application2.setDescription("Do You know United States capitals ?");
		application2.setLink("https://play.google.com/store/apps/details?id=pl.galravik.quiz");
		list.add(application2);
		
		Application application3 = new Application();
		application3.setName("Beer quiz");
		application3.setPicture(String.valueOf(R.drawable.beerwall));
		application3.setDescription("Are You beer expert ?");
		application3.setLink("https://play.google.com/store/apps/details?id=com.beer.quiz.knowledge.game");
		list.add(application3);

		return list;
	}



}

/*
 * Steps through the states one at a time, showing each state's name, year of statehood, area,
 * population, capital and flag. counter holds the current state id. The next and previous buttons
 * change it through modifyCounter, and fillViewData then reloads the view from the database. The
 * banner ad is shown without the promotional fallback image.
 */
package pl.galravik.quiz;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.com.melredor.commons.AdParentActivity;

public class LearnActivity extends AdParentActivity {

    TextView stateName, entranceText, areaText, populationText, capitalText;
    Button nextButton, previousButton;
    ImageView stateFlag;
    State state;
    /**
     * This matches the number of state rows, and the counter stays within 1..50.
     */
    private static final int NUM_OF_ELEMENTS = 50;
    int counter;
    DatabaseAdapter myDBAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.learn);
        // This is set before constructAd so that the promo image is not looked up.
        isSelfAd = false;
        constructAd();

        nextButton = (Button) findViewById(R.id.nextButton);
        previousButton = (Button) findViewById(R.id.previousButton);
        stateName = (TextView) findViewById(R.id.stateName);
        entranceText = (TextView) findViewById(R.id.entranceText);
        areaText = (TextView) findViewById(R.id.areaText);
        populationText = (TextView) findViewById(R.id.populationText);
        capitalText = (TextView) findViewById(R.id.capitalText);
        stateFlag = (ImageView) findViewById(R.id.stateFlag);

        counter = 1;
        // Creating the adapter first copies the database from assets if it is missing, so the
        // adapter must exist before the first fillViewData call.
        myDBAdapter = new DatabaseAdapter(getApplicationContext());
        fillViewData();
        // Each tap moves the counter first and then reloads every field for the new id.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                modifyCounter(true);
                fillViewData();


            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                modifyCounter(false);
                fillViewData();


            }
        });
    }

    private void fillViewData(){

        // Each call opens and closes the database to read a single row.
        state = myDBAdapter.getStateInfo(counter);
        stateName.setText(state.getStateName());
        entranceText.setText(Integer.toString(state.getStatehood()));
        areaText.setText(Double.toString(state.getArea()) + " " + getResources().getString(R.string.square_miles));
        // Population is shown as its stored value followed by " m".
        populationText.setText(Double.toString(state.getPopulation()) + " m");
        capitalText.setText(state.getCapital().trim());
        // The flag drawable is looked up by the state's abbreviation, lowercased and trimmed, and
        // getIdentifier gives 0 when no drawable has that name.
        int flagId = getResources().getIdentifier(state.getAbbreviation().toLowerCase().trim(), "drawable", getPackageName());

        stateFlag.setImageResource(flagId);
    }


    /**
     * Wraps around, so next from 50 gives 1 and previous from 1 gives 50.
     */
    private void modifyCounter(boolean increase){
        if (increase){
            if (counter == NUM_OF_ELEMENTS){
                counter = 1;
            }else {
                counter++;
            }
        }else {
            if (counter == 1){
                counter = NUM_OF_ELEMENTS;
            }else {
                counter--;
            }
        }
    }
}

/*
 * Lets the user pick a quiz length from three radio buttons and then starts QuizActivity. The
 * chosen length travels in the quizLength extra as the string "10", "20" or "30". The quizType
 * extra this screen received is passed on unchanged, so this activity must be started with that
 * extra. The banner is shown without the promotional fallback image.
 */
package pl.galravik.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import pl.com.melredor.commons.AdParentActivity;

public class ChooseLengthActivity extends AdParentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chooselength);
        // This is set before constructAd so that the promo image is not looked up.
        isSelfAd = false;
        constructAd();
    }

    /**
     * This handler is wired from the layout, and only a button that is now checked starts the
     * quiz.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioButton1:
                if (checked) {
                    final Intent startAnotherActivity = new Intent(getApplicationContext(), QuizActivity.class);
                    // getExtras returns null when the starting intent had no extras, and the
                    // getString call here would then throw.
                    startAnotherActivity.putExtra("quizType", getIntent().getExtras().getString("quizType"));
                    startAnotherActivity.putExtra("quizLength", "10");
                    startActivity(startAnotherActivity);
                    // Finishing this screen means going back from the quiz skips the length
                    // choice.
                    finish();
                }
                break;
            case R.id.radioButton2:
                if (checked) {
                    final Intent startAnotherActivity = new Intent(getApplicationContext(), QuizActivity.class);
                    startAnotherActivity.putExtra("quizType", getIntent().getExtras().getString("quizType"));
                    startAnotherActivity.putExtra("quizLength", "20");
                    startActivity(startAnotherActivity);
                    finish();
                }
                break;
            case R.id.radioButton3:
                if (checked) {
                    final Intent startAnotherActivity = new Intent(getApplicationContext(), QuizActivity.class);
                    startAnotherActivity.putExtra("quizType", getIntent().getExtras().getString("quizType"));
                    startAnotherActivity.putExtra("quizLength", "30");
                    startActivity(startAnotherActivity);
                    finish();
                }
                break;
        }
    }
}

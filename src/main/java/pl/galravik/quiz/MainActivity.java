/*
 * Builds the launcher screen and wires five buttons to the screens they start. The three quiz
 * buttons all open ChooseLengthActivity and differ only in the quizType extra they pass on. Each
 * time the screen resumes, it rereads the three best scores from preferences, so a result saved
 * while another screen was on top shows on return.
 */
package pl.galravik.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import pl.com.melredor.autopromote.ApplicationsPromoteListActivity;
import pl.com.melredor.commons.AdParentActivity;
import pl.com.melredor.commons.PreferencesUtils;

/**
 * The launcher screen: starts the three quizzes, the learn screen and the promoted apps, and shows
 * the best score that SummaryActivity stored for each quiz type.
 */
public class MainActivity extends AdParentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android throws an AndroidRuntimeException when a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        constructAd();
        // MainActivityTest expects its dialog only on the second, fourth and sixth start, and
        // never again once OK was pressed.
        inviteToRate(this);

        startOnClick(R.id.quizButton, ChooseLengthActivity.class, "capitals");
        startOnClick(R.id.quizStatesButton, ChooseLengthActivity.class, "states");
        startOnClick(R.id.flagsButton, ChooseLengthActivity.class, "flags");
        startOnClick(R.id.learnButton, LearnActivity.class, null);
        startOnClick(R.id.rateButton, ApplicationsPromoteListActivity.class, null);
    }

    /**
     * Refreshes the best scores whenever the screen shows again, e.g. after a finished quiz.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showScore(R.id.scoreCapitals, "score_capitals");
        // The states quiz keeps its best under score_states, which shows in the view named
        // scoreCountries.
        showScore(R.id.scoreCountries, "score_states");
        showScore(R.id.scoreFlags, "score_flags");
    }

    /**
     * A null quizType starts the screen with no extras.
     */
    private void startOnClick(int buttonId, final Class<?> activity, final String quizType) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startAnotherActivity = new Intent(getApplicationContext(), activity);
                if (quizType != null) {
                    startAnotherActivity.putExtra("quizType", quizType);
                }
                startActivity(startAnotherActivity);
            }
        });
    }

    private void showScore(int textId, String scorePreferencesName) {
        // Falls back to 0 when the key was never written, so a fresh install shows "0 %"; after 7
        // of 10 flags the tests expect "70 %".
        int score = PreferencesUtils.getNumericPreferenceNumber(this, scorePreferencesName, 0);
        ((TextView) findViewById(textId)).setText(String.valueOf(score) + " %");
    }
}

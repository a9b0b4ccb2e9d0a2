/*
 * Shows the result of a finished quiz and keeps the best percentage for each quiz type. onCreate
 * prepares and shows an interstitial ad, reads the correct count, length and type from extras,
 * then displays the current percentage and the stored best. The new percentage is stored only when
 * it beats the stored one. Scores live in the "PREFERENCE" shared preferences under "score_" plus
 * the quiz type, and the back button starts MainActivity.
 */
package pl.galravik.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import pl.com.melredor.commons.AdInterstitialUtility;

public class SummaryActivity extends Activity {

	int correctAnswers = 0;
	int quizLength = 0;
	String quizType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.summary);
		
		AdInterstitialUtility adUtil = new AdInterstitialUtility();
		adUtil.prepareInterstitialAd(this);
		adUtil.displayInterstitial();
		
		correctAnswers = getIntent().getExtras().getInt("correctAnswers");
		quizLength = getIntent().getExtras().getInt("quizLength");
		quizType = getIntent().getExtras().getString("quizType");
		
		TextView score =  (TextView) findViewById(R.id.score);
		TextView oldScore =  (TextView) findViewById(R.id.oldScore);
		
		// The key is built from quizType, so the extras must be read first.
		String scorePreferencesName = getScorePreferencesName();
		int scorePercentage = countScoreInPercentsAndPutToText(score);
		// A quiz type with no saved score reads as 0, so the first result above 0 % gets saved.
		int oldScorePercentage = getOldScore(scorePreferencesName);
		oldScore.setText(String.valueOf(oldScorePercentage) + " %");
		
		// The comparison is strict, so an equal score leaves the stored value unchanged.
		if(scorePercentage > oldScorePercentage){
			saveScoreInPreferences(scorePercentage, scorePreferencesName);
		}
		
		Button backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View arg0) {
						Intent startAnotherActivity = new Intent(getApplicationContext(), MainActivity.class);
						startActivity(startAnotherActivity);
              }
        });
	}

	private int getOldScore(String scorePreferencesName) {
		return getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt(scorePreferencesName, 0);
	}

	private void saveScoreInPreferences(int scorePercentage, String scorePreferencesName) {
		 // commit writes the change synchronously before returning.
		 getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
		    .putInt(scorePreferencesName, scorePercentage)
		    .commit();	
	}

	private String getScorePreferencesName() {
		return "score_" + quizType;
	}

	private int countScoreInPercentsAndPutToText(TextView score) {
		// Divides as a double, scales to a percentage and truncates: 2 of 3 gives 66.67, which
		// becomes 66.
		int scorePercentage = (int) (correctAnswers/(double)quizLength * 100);
		score.setText(String.valueOf(scorePercentage) + " %");
		return scorePercentage;
	}
}

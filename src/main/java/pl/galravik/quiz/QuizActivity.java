/*
 * Runs a multiple-choice quiz of a length the user chose. onCreate reads the quiz type and length
 * from intent extras, picks a text or image layout, wires three answer views and loads the first
 * question. Each tap goes through checkAnswer, which counts only the first tap per question,
 * colors the tapped answer, updates the score and calls getQuestion again after one second.
 * getQuestion clears the adapter's already-chosen list on the first question. Once its counter
 * passes the length, it hands the correct count, length and type to SummaryActivity and finishes.
 * The didntGuessYet flag is the shared state that locks the answers between a tap and the next
 * question.
 */
package pl.galravik.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pl.com.melredor.commons.AdParentActivity;

public class QuizActivity extends AdParentActivity {   

	// TextViews containing question, answers and score    
	private TextView question, answer1, answer2, answer3, score;
	/**
	 * Set only for the "flags" quiz type, which shows an image in place of question text.
	 */
	private ImageView flagToGuess;
	// length of the quiz, chosen by the user
	private int quizLength;
	// question counter
	private int numOfQuestion = 0;
	// colors applied after guess
	private int correctColor = Color.GREEN;
	private int wrongColor = Color.RED;
	/**
	 * Applied to all three answers whenever a new question loads, clearing the green or red left
	 * by the previous guess.
	 */
	private int neutralColor = Color.WHITE;
	// score tracker
	private int guessed = 0;
	// false if a user already guessed on current question, true otherwise
	private boolean didntGuessYet = true;
	// quiz type
	private String quizType;
	// database helper
	DatabaseAdapter myDBAdapter;
	// questions counter
	private int questions = 0;
	// question object
	Question questionObject;   

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// hide top bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);   

		// Both extras are required, and quizLength arrives as a String that is parsed, so "10"
		// gives 10.
		quizType = getIntent().getExtras().getString("quizType");
		quizLength = Integer.parseInt(getIntent().getExtras().getString("quizLength"));

		// The same "flags" check is repeated in getQuestion to choose between setting text and
		// setting an image.
		if(! quizType.equals("flags")){
			setContentView(R.layout.quiz);
			question = (TextView) findViewById(R.id.question);
		} else {
			setContentView(R.layout.flagsquiz);
			flagToGuess = (ImageView) findViewById(R.id.flagToGuess);
		}
		
		isSelfAd = false;
		constructAd();
		
		//init database
		myDBAdapter = new DatabaseAdapter(getApplicationContext());    

		question = (TextView) findViewById(R.id.question); 
		answer1 = (TextView) findViewById(R.id.answer1); 
		answer2 = (TextView) findViewById(R.id.answer2); 
		answer3 = (TextView) findViewById(R.id.answer3); 
		score = (TextView) findViewById(R.id.score);   
		
		// Runs before the listeners are attached; numOfQuestion goes from 0 to 1, which clears the
		// adapter's already-chosen list at the start of each quiz.
		getQuestion();

		answer1.setOnClickListener(new View.OnClickListener() {   
			@Override   
			public void onClick(View arg0) {
				checkAnswer(answer1);
			}
		});   

		answer2.setOnClickListener(new View.OnClickListener()   {   
			@Override   
			public void onClick(View arg0) {
				checkAnswer(answer2); 
			}   
		});   

		answer3.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View arg0) {
					checkAnswer(answer3);                  
              }
	    });
	}

	/**
	 * Only the first tap per question counts: the flag is cleared here and set back only in
	 * getQuestion, so taps during the one-second delay do nothing.
	 */
	private void checkAnswer(TextView tv) {
		if (didntGuessYet)   {   	   
			didntGuessYet = false;

			String answer = (String) tv.getText();
			// Compares the tapped view's text with the correct answer string; on a mismatch the
			// toast also shows the correct answer.
			if (answer.equals(questionObject.getCorrectAnswer())){
				Toast.makeText(getApplicationContext(), R.string.correct, Toast.LENGTH_SHORT).show();
				tv.setTextColor(correctColor);	      
				guessed++;
			   
			} else {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.wrong) + " : " + questionObject.getCorrectAnswer(), Toast.LENGTH_SHORT).show();	      	         
				tv.setTextColor(wrongColor);
			}	   		   		 
			buildScore();	   	   
		    // The next question loads after 1000 ms, leaving the colored answer and the toast
		    // visible in the meantime.
		    Handler handler = new Handler();
		    handler.postDelayed(new Runnable() {
		        public void run() {
		        	getQuestion();
		        }
		    }, 1000);	
	}
}

	/**
	 * Either shows the next question or ends the quiz; with quizLength 5, calls 1 to 5 show
	 * questions and the sixth call opens the summary.
	 */
	private void getQuestion(){
		numOfQuestion++;
		if(numOfQuestion == 1) myDBAdapter.clearAlreadyChoosenList();
		if(numOfQuestion > quizLength){
			Intent startAnotherActivity = new Intent(getApplicationContext(), SummaryActivity.class);
			startAnotherActivity.putExtra("correctAnswers", guessed);
			startAnotherActivity.putExtra("quizLength", quizLength);
			startAnotherActivity.putExtra("quizType", quizType);
			startActivity(startAnotherActivity);
			this.finish();
		} else {
			questionObject = myDBAdapter.getQuestion(quizType);   
			if(! quizType.equals("flags")){
				question.setText(questionObject.getQuestion());   
			} else {
				// For flags, the question string is lowercased and trimmed to form a drawable
				// name, so "Abc " looks up "abc"; getIdentifier returns 0 when no such drawable
				// exists.
				int resId = getResources().getIdentifier(questionObject.getQuestion().toLowerCase().trim(), "drawable", getPackageName());
				flagToGuess.setImageResource(resId);
			}
			// Expects at least three answers, shown on screen in array order.
			String[] answers = questionObject.getAnswers();
			answer1.setText(answers[0]);   
			answer2.setText(answers[1]);   
			answer3.setText(answers[2]);

			answer1.setTextColor(neutralColor);   
			answer2.setTextColor(neutralColor);   
			answer3.setTextColor(neutralColor);

			questions++;   
			buildScore();   
			didntGuessYet = true;
		}
	}

	/**
	 * The score counts correct guesses over the whole quiz length, not over questions asked so
	 * far: two right after three questions of ten shows 2/10.
	 */
	private void buildScore(){	
		String scoreString = getResources().getString(R.string.score_lower);
		score.setText(scoreString + ": " + String.valueOf(guessed) + "/" + String.valueOf(quizLength));
	}  
}

/*
 * Plays quizzes through ChooseLengthActivity and QuizActivity under Robolectric and picks its
 * answers from the real states database. stateAsked finds the state a question is about by
 * matching what is shown against all fifty states. tap checks that three distinct answers are
 * offered and clicks one. waitASecond advances the main looper so the next question can appear.
 * The tests then check colours, toasts, the score line and the intent that ends the quiz.
 */
package pl.galravik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Filled once, on first use, with states 1 to 50 by id, then reused for every question of a
     * test.
     */
    private final List<State> states = new ArrayList<State>();

    /** The state that the question names, by its name, capital or flag. */
    private State stateAsked(QuizActivity quiz, String quizType) {
        if (states.isEmpty()) {
            DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication());
            for (int id = 1; id <= 50; id++) {
                states.add(db.getStateInfo(id));
            }
        }
        // For flags, the question is the shown drawable's id as a decimal string, comparable with
        // the id looked up by name below.
        String shown = quizType.equals("flags") ? String.valueOf(shadowOf(((ImageView) quiz
                .findViewById(R.id.flagToGuess)).getDrawable()).getCreatedFromResId())
                : text(quiz, R.id.question);
        for (State state : states) {
            // A capitals question shows the name, a states question the capital, and a flags
            // question the flag drawable named by the lowercased abbreviation; getIdentifier gives
            // 0 for an unknown name, and no resource id is 0.
            String asked = quizType.equals("capitals") ? state.getStateName()
                    : quizType.equals("states") ? state.getCapital()
                    : String.valueOf(quiz.getResources().getIdentifier(
                            state.getAbbreviation().toLowerCase(), "drawable", quiz.getPackageName()));
            if (asked.equals(shown)) {
                return state;
            }
        }
        throw new AssertionError("no state asked");
    }

    private static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /** Taps the answer with this text, checks that it holds one of three different answers. */
    private static TextView tap(QuizActivity quiz, String answer) {
        TextView tapped = null;
        Set<String> answers = new HashSet<String>();
        for (int id : new int[] {R.id.answer1, R.id.answer2, R.id.answer3}) {
            TextView view = (TextView) quiz.findViewById(id);
            answers.add(view.getText().toString());
            if (view.getText().toString().equals(answer)) {
                tapped = view;
            }
        }
        // Three different texts prove the answers are distinct; if none equals answer, tapped
        // stays null and the click throws NullPointerException.
        assertEquals(3, answers.size());
        tapped.performClick();
        return tapped;
    }

    private static QuizActivity start(String quizType, String quizLength) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class);
        // quizLength goes as a String, as ChooseLengthActivity sends it.
        intent.putExtra("quizType", quizType).putExtra("quizLength", quizLength);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    private static void waitASecond() {
        // Moves the main looper's clock on by a second and runs everything posted with a delay up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void chosenLengthStartsTheStatesQuiz() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLengthActivity.class);
        ChooseLengthActivity choose = Robolectric.buildActivity(ChooseLengthActivity.class,
                intent.putExtra("quizType", "states")).setup().get();
        // The second radio button stands for 20 questions; the click starts the quiz at once and
        // finishes this screen.
        choose.findViewById(R.id.radioButton2).performClick();

        Intent started = shadowOf(choose).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("20", started.getStringExtra("quizLength"));
        assertTrue(choose.isFinishing());

        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        State asked = stateAsked(quiz, "states");
        assertEquals(Color.GREEN, tap(quiz, asked.getStateName()).getCurrentTextColor());
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        assertEquals("score: 1/20", text(quiz, R.id.score));
    }

    @Test
    public void flagsQuizShowsAFlagAndThreeStates() {
        QuizActivity quiz = start("flags", "10");
        tap(quiz, stateAsked(quiz, "flags").getStateName());
        assertEquals("score: 1/10", text(quiz, R.id.score));
    }

    /** A whole capitals quiz: only the first tap counts, no state comes twice, then the summary. */
    @Test
    public void capitalsQuizCountsFirstTapsThenShowsTheSummary() {
        QuizActivity quiz = start("capitals", "30");
        Set<String> asked = new HashSet<String>();
        for (int question = 1; question <= 30; question++) {
            State state = stateAsked(quiz, "capitals");
            assertTrue(asked.add(state.getStateName()));
            if (question == 1) {
                List<String> others = new ArrayList<String>(Arrays.asList(text(quiz, R.id.answer1),
                        text(quiz, R.id.answer2), text(quiz, R.id.answer3)));
                others.remove(state.getCapital());
                // Removing the correct capital leaves two wrong answers; tapping one turns it red,
                // and the toast names the right capital.
                assertEquals(Color.RED, tap(quiz, others.get(0)).getCurrentTextColor());
                assertEquals("Wrong : " + state.getCapital(), ShadowToast.getTextOfLatestToast());
                // The right answer tapped after a wrong one turns white and scores nothing.
                assertEquals(Color.WHITE, tap(quiz, state.getCapital()).getCurrentTextColor());
            } else {
                tap(quiz, state.getCapital());
            }
            // Question 1 scored nothing, so after question q the line reads q − 1, e.g. "score:
            // 29/30" after the last.
            assertEquals("score: " + (question - 1) + "/30", text(quiz, R.id.score));
            // The quiz finishes and starts the summary only after the last question's wait.
            assertFalse(quiz.isFinishing());
            waitASecond();
        }

        Intent summary = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // 29 correct, matching the last score line.
        assertEquals(29, summary.getIntExtra("correctAnswers", -1));
        assertEquals("capitals", summary.getStringExtra("quizType"));
        assertTrue(quiz.isFinishing());
    }
}

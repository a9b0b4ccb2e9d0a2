/*
 * Drives the launcher screen and SummaryActivity together under Robolectric. The buttons must
 * start the right screens with the right quizType, and a finished quiz must replace the stored
 * best only when it beats it. The rating invitation and the promo image are checked across
 * repeated starts. Preferences written by one activity are read by the next within a test, so the
 * tests that finish several quizzes or start the app several times depend on the order of those
 * calls.
 */
package pl.galravik.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pl.com.melredor.autopromote.ApplicationsPromoteListActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does. */
    private static ActivityController<MainActivity> start() {
        // Resolves the launch intent through the package manager, so this also checks that the
        // manifest makes MainActivity the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pl.galravik.quiz");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    private static SummaryActivity finishQuiz(String quizType, int correctAnswers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SummaryActivity.class);
        // Both counts go as int extras; 7 of 10 then shows as "70 %".
        intent.putExtra("correctAnswers", correctAnswers).putExtra("quizLength", 10)
                .putExtra("quizType", quizType);
        return Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buttonsStartTheirScreens() {
        MainActivity main = start().get();
        int[] buttons = {R.id.quizButton, R.id.quizStatesButton, R.id.flagsButton, R.id.learnButton,
                R.id.rateButton};
        Class<?>[] screens = {ChooseLengthActivity.class, ChooseLengthActivity.class,
                ChooseLengthActivity.class, LearnActivity.class, ApplicationsPromoteListActivity.class};
        String[] quizTypes = {"capitals", "states", "flags", null, null};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(quizTypes[i], started.getStringExtra("quizType"));
        }
    }

    @Test
    public void finishedQuizShowsItsBestScoreOnTheMainScreen() {
        ActivityController<MainActivity> main = start();
        assertEquals("0 %", text(main.get(), R.id.scoreFlags));
        // Stopping first lets restart().start().resume() below call onResume again, which rereads
        // the stored score.
        main.pause().stop();

        SummaryActivity summary = finishQuiz("flags", 7);
        assertEquals("70 %", text(summary, R.id.score));
        // oldScore shows the best stored before this run, 0 when there was none.
        assertEquals("0 %", text(summary, R.id.oldScore));
        summary.findViewById(R.id.backButton).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(summary).getNextStartedActivity().getComponent().getClassName());

        main.restart().start().resume();
        assertEquals("70 %", text(main.get(), R.id.scoreFlags));
        assertEquals("0 %", text(main.get(), R.id.scoreCapitals));
    }

    @Test
    public void summaryStoresOnlyABetterScorePerQuizType() {
        finishQuiz("flags", 7);
        SummaryActivity lower = finishQuiz("flags", 5);
        assertEquals("50 %", text(lower, R.id.score));
        assertEquals("70 %", text(lower, R.id.oldScore));
        // Flags keep 70 after 5 and after 0, since only a higher score replaces it; states have
        // their own key, so they start at 0, and the 5 becomes the old 50 for the next run.
        assertEquals("70 %", text(finishQuiz("flags", 0), R.id.oldScore));
        assertEquals("0 %", text(finishQuiz("states", 5), R.id.oldScore));
        assertEquals("50 %", text(finishQuiz("states", 4), R.id.oldScore));
    }

    @Test
    public void rateInvitationShowsOnTheSecondFourthAndSixthStart() {
        List<Integer> shownOn = new ArrayList<Integer>();
        for (int n = 1; n <= 8; n++) {
            // Each start() builds a new MainActivity; a start counts as showing the invitation
            // only when the number of dialogs shown grew.
            int before = ShadowDialog.getShownDialogs().size();
            start();
            if (ShadowDialog.getShownDialogs().size() > before) {
                shownOn.add(n);
            }
        }
        assertEquals(Arrays.asList(2, 4, 6), shownOn);
    }

    @Test
    public void okOnTheInvitationOpensTheRatingLinkAndEndsIt() {
        start();
        MainActivity second = start().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertNotNull(rate.getData());
        // With OK pressed on the second start, starts three to six show no new alert, so the
        // latest alert stays the same object.
        for (int n = 3; n <= 6; n++) {
            start();
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    @Test
    public void promoImageShowsWhenNoBannerLoadsAndOpensItsLink() {
        // The stub AdView always reports a failed load through the main thread, and the test
        // expects the promo image visible once setup() returns.
        MainActivity main = start().get();
        View promo = main.findViewById(R.id.imagepromo);
        assertEquals(View.VISIBLE, promo.getVisibility());
        promo.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertNotNull(open.getData());
    }
}

/*
 * Holds the start and row helpers that the other screen tests import, plus three tests of the Test
 * screen. start launches a screen with a chosen paper, and row reads one table row for comparison.
 * The tests cover how answers are coloured, counted and locked, what Next does on the last
 * question, and the exit dialog for Back and Up.
 */
package com.quiz.ukdrivingtheorytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quiz.ukdrivingtheorytest.ads.AdManager;
import com.quiz.ukdrivingtheorytest.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    /**
     * Option views in the order a to d, so an answer letter's index in "abcd" picks its view.
     */
    private static final int[] OPTIONS = {R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4};

    /** Starts Test or Flashcard with the extras that the menus give. */
    static <T extends Activity> T start(Class<T> screen, String paper) {
        // The title is arbitrary; the count of 50 and pass mark of 43 match what the menus send.
        Intent intent = new Intent().putExtra("paper", paper).putExtra("title", "Title")
                .putExtra("totalQuestions", 50).putExtra("correctAnswersRequired", 43);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row's columns as Test reads them: question, image, options a to d, answer. */
    static String[] row(Context context, String table, int id) {
        // openDataBase only opens the existing file, so row must run after something has copied
        // the database, as starting a screen does in these tests.
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        try (Cursor cursor = helper.openDataBase().rawQuery("select * from " + table + " where _id = ?",
                new String[] {String.valueOf(id)})) {
            cursor.moveToFirst();
            String[] row = new String[7];
            for (int i = 0; i < 7; i++) {
                // getString(i + 1) skips the first column, so row[0] is the question and row[6]
                // the answer letter.
                row[i] = cursor.getString(i + 1);
            }
            return row;
        } finally {
            // Closes in finally so a failed read doesn't leave the database open.
            helper.close();
        }
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void answersAreMarkedCountedOnceAndLocked() {
        com.quiz.ukdrivingtheorytest.Test test = start(com.quiz.ukdrivingtheorytest.Test.class, "theory_test_1");
        // A non-null ad shows that an interstitial has been set up by the time Test is on screen.
        assertNotNull(AdManager.getAd());

        String[] first = row(test, "theory_test_1", 1);
        assertEquals("Question: 1 of 50", view(test, R.id.textQuestionNo).getText().toString());
        assertEquals(first[0], view(test, R.id.textQuestion).getText().toString());
        // For an answer of "b", right is 1, so OPTIONS[1] is textOption2, and option i is compared
        // with column 2 + i.
        int right = "abcd".indexOf(first[6]);
        for (int i = 0; i < 4; i++) {
            assertEquals(first[2 + i], view(test, OPTIONS[i]).getText().toString());
        }
        view(test, OPTIONS[right]).performClick();
        assertEquals(Color.GREEN, view(test, OPTIONS[right]).getCurrentTextColor());

        test.findViewById(R.id.btnNext).performClick();
        int answer = "abcd".indexOf(row(test, "theory_test_1", 2)[6]);
        // Moves one option along and wraps, for example answer 3 ("d") gives 0 ("a"), so the
        // choice is always wrong.
        int wrong = (answer + 1) % 4;
        // Before any choice the right option is white, so the colouring from question 1 doesn't
        // carry over.
        assertEquals(Color.WHITE, view(test, OPTIONS[answer]).getCurrentTextColor());
        view(test, OPTIONS[wrong]).performClick();
        assertEquals(Color.RED, view(test, OPTIONS[wrong]).getCurrentTextColor());
        // A wrong choice turns red and still shows the right option in green.
        assertEquals(Color.GREEN, view(test, OPTIONS[answer]).getCurrentTextColor());
        // All four options are disabled after answering, so a question can't be scored twice.
        for (int option : OPTIONS) {
            assertFalse(test.findViewById(option).isEnabled());
        }

        test.findViewById(R.id.btnFinishTest).performClick();
        Intent result = nextStarted(test);
        assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
        // Only the first of the two answered questions was right, so the count is 1.
        assertEquals(1, result.getIntExtra("correctAnswers", -1));
        assertEquals(43, result.getIntExtra("correctAnswersRequired", -1));
    }

    @Test
    public void nextOnTheLastQuestionOpensTheResult() {
        com.quiz.ukdrivingtheorytest.Test test = start(com.quiz.ukdrivingtheorytest.Test.class, "misc");
        // 49 taps move from question 1 to question 50.
        for (int question = 1; question < 50; question++) {
            test.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("Question: 50 of 50", view(test, R.id.textQuestionNo).getText().toString());
        assertEquals(row(test, "misc", 50)[0], view(test, R.id.textQuestion).getText().toString());
        // Next on the last question opens the result instead. Nothing was answered, so 0 are
        // correct.
        test.findViewById(R.id.btnNext).performClick();
        Intent result = nextStarted(test);
        assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("correctAnswers", -1));
    }

    @Test
    public void backAndUpAskBeforeLeaving() {
        com.quiz.ukdrivingtheorytest.Test test = start(com.quiz.ukdrivingtheorytest.Test.class, "road_signs");

        test.onBackPressed();
        // Back must show a confirmation dialog instead of finishing at once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to Exit the Test?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued dismissal so isShowing reflects the tap.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(test.isFinishing());

        // Up through the home menu item asks the same question, and the positive button finishes
        // the screen.
        test.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(test.isFinishing());
    }
}

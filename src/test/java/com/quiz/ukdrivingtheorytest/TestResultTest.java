/*
 * Builds TestResult with 40 correct out of 50 and a pass mark of 43. It checks the shown counts
 * and summary, the home and review intents, and that Back does not close the screen.
 */
package com.quiz.ukdrivingtheorytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

    @Test
    public void showsScoreAndLeavesOnlyThroughItsButtons() {
        Intent intent = new Intent().putExtra("correctAnswers", 40).putExtra("totalQuestions", 50)
                .putExtra("correctAnswersRequired", 43);
        TestResult result = Robolectric.buildActivity(TestResult.class, intent).setup().get();

        assertEquals("40", ((TextView) result.findViewById(R.id.textViewCorrectAnswers)).getText().toString());
        // Wrong answers are derived: 50 − 40 = 10.
        assertEquals("10", ((TextView) result.findViewById(R.id.textViewWrongAnswers)).getText().toString());
        assertEquals("You Scored: 40/50\n Passing Score: 43/50",
                ((TextView) result.findViewById(R.id.textViewResult)).getText().toString());

        result.findViewById(R.id.btnGoToHome).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly these two, so home starts MainActivity in a fresh task with
        // the old stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        result.findViewById(R.id.btnReviewApp).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, review.getAction());
        // Review opens the app's store page through a market URI built from the package name.
        assertEquals("market://details?id=com.quiz.ukdrivingtheorytest", review.getData().toString());

        // Back is ignored, so the buttons are the only way out of this screen.
        result.onBackPressed();
        assertFalse(result.isFinishing());
    }
}

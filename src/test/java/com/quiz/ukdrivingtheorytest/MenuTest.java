/*
 * Taps menu buttons and checks the extras each one puts on the intent it starts. Test papers must
 * carry paper, title, a count of 50 and a pass mark of 43. A flashcard set carries the same extras
 * but no pass mark.
 */
package com.quiz.ukdrivingtheorytest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Intent tap(Activity menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void assertPaper(Intent intent, Class<?> screen, String paper, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(paper, intent.getStringExtra("paper"));
        assertEquals(title, intent.getStringExtra("title"));
        // The default of 0 makes a missing extra fail instead of passing by chance.
        assertEquals(50, intent.getIntExtra("totalQuestions", 0));
    }

    @Test
    public void testPapersStartTestWithPaperTitleCountAndPassMark() {
        TestChoice menu = Robolectric.setupActivity(TestChoice.class);

        Intent intent = tap(menu, R.id.btnTheoryTest24);
        assertPaper(intent, com.quiz.ukdrivingtheorytest.Test.class, "theory_test_24", "Theory Test 24");
        assertEquals(43, intent.getIntExtra("correctAnswersRequired", 0));

        // The random button passes the literal paper name "random" and leaves the choice of table
        // to the screen it starts.
        intent = tap(menu, R.id.btnRandomTest);
        assertPaper(intent, com.quiz.ukdrivingtheorytest.Test.class, "random", "Random Test");
        assertEquals(43, intent.getIntExtra("correctAnswersRequired", 0));
    }

    @Test
    public void flashcardSetsStartFlashcardWithSetTitleAndCount() {
        FlashCardChoice menu = Robolectric.setupActivity(FlashCardChoice.class);

        // Only paper, title and count are checked here; no pass mark is asserted for a flashcard
        // set.
        assertPaper(tap(menu, R.id.btnRoadSignsFlashcards), Flashcard.class, "road_signs", "Road Signs Flashcards");
    }
}

/*
 * Drives Flashcard with TestScreenTest's start and row helpers and compares the screen with
 * database rows. One test covers revealing the answer and hiding it again while moving between
 * cards. The other steps to the first road sign that has an image and checks that its drawable is
 * shown.
 */
package com.quiz.ukdrivingtheorytest;

import static com.quiz.ukdrivingtheorytest.TestScreenTest.row;
import static com.quiz.ukdrivingtheorytest.TestScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    private static String text(Flashcard card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void revealShowsTheRightOptionAndMovingHidesIt() {
        Flashcard card = start(Flashcard.class, "theory_test_2");
        View answer = card.findViewById(R.id.textAnswer);
        assertEquals(View.GONE, answer.getVisibility());

        card.findViewById(R.id.btnRevealAnswer).performClick();
        // Column 6 holds the answer letter. For "c", indexOf gives 2, so column 2 + 2 = 4 is
        // option c, the text the revealed answer must show.
        String[] first = row(card, "theory_test_2", 1);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(first[2 + "abcd".indexOf(first[6])], text(card, R.id.textAnswer));

        // Previous on the first card leaves the counter at 1 but still hides the revealed answer.
        card.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Flashcard: 1 of 50", text(card, R.id.textQuestionNo));
        assertEquals(View.GONE, answer.getVisibility());

        card.findViewById(R.id.btnNext).performClick();
        assertEquals("Flashcard: 2 of 50", text(card, R.id.textQuestionNo));
        assertEquals(row(card, "theory_test_2", 2)[0], text(card, R.id.textQuestion));
        // The reveal button is visible again on a new card, so each card starts with its answer
        // hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.btnRevealAnswer).getVisibility());
    }

    @Test
    public void aRowWithAnImageShowsItsDrawable() {
        Flashcard card = start(Flashcard.class, "road_signs");
        int id = 1;
        // Steps Next and the row id together, so the screen always shows row id, until a row's
        // image column is non-null.
        while (row(card, "road_signs", id)[1] == null) {
            card.findViewById(R.id.btnNext).performClick();
            id++;
        }
        ImageView image = card.findViewById(R.id.imageQuestion);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The expected id is resolved from the row's image name, then compared with the resource
        // the ImageView's drawable was created from.
        assertEquals(card.getResources().getIdentifier(row(card, "road_signs", id)[1], "drawable",
                card.getPackageName()), shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

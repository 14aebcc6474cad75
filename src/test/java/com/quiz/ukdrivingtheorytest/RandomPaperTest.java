/*
 * Checks that a "random" paper shows a question on both Test and Flashcard. It also draws names
 * from RandomPaperUtility 2000 times and checks that the 27 distinct names each name a table with
 * 50 rows whose _id runs from 1 to 50.
 */
package com.quiz.ukdrivingtheorytest;

import static com.quiz.ukdrivingtheorytest.TestScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.quiz.ukdrivingtheorytest.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandomPaperTest {

    @Test
    public void randomTestAndFlashcardsLoadAQuestion() {
        com.quiz.ukdrivingtheorytest.Test test = start(com.quiz.ukdrivingtheorytest.Test.class, "random");
        assertFalse(((TextView) test.findViewById(R.id.textQuestion)).getText().toString().isEmpty());
        Flashcard card = start(Flashcard.class, "random");
        assertFalse(((TextView) card.findViewById(R.id.textQuestion)).getText().toString().isEmpty());
    }

    @Test
    public void everyRandomPaperIsATableWithRowsOneToFifty() throws Exception {
        Set<String> papers = new HashSet<>();
        // The expected count of 27 holds only if 2000 draws reach every name the utility can
        // return; a name that is rarely picked could be missed.
        for (int i = 0; i < 2000; i++) {
            papers.add(new RandomPaperUtility().getPaper());
        }
        assertEquals(27, papers.size());

        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(RuntimeEnvironment.getApplication());
        // The copy has to exist before openDataBase, which only opens the file at the database
        // path.
        helper.createDataBase();
        SQLiteDatabase database = helper.openDataBase();
        for (String paper : papers) {
            // One query returns count, min and max. Joining them into one string lets a single
            // assertion fail with the table's name as its message.
            try (Cursor cursor = database.rawQuery("select count(*), min(_id), max(_id) from " + paper, null)) {
                cursor.moveToFirst();
                assertEquals(paper, "50 1 50", cursor.getInt(0) + " " + cursor.getInt(1) + " " + cursor.getInt(2));
            }
        }
        helper.close();
    }
}

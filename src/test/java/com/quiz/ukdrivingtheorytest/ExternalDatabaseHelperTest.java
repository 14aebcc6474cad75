/*
 * Checks that createDataBase copies the shipped database to the app's database path, and that the
 * copy holds 50 rows in theory_test_1. It then checks that a second call leaves an existing file
 * untouched.
 */
package com.quiz.ukdrivingtheorytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.quiz.ukdrivingtheorytest.database.ExternalDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseHelperTest {

    @Test
    public void copiesTheShippedDatabaseOnceAndOpensIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
        helper.createDataBase();
        File copy = context.getDatabasePath("questions.db");
        // A non-empty file shows that bytes were copied from the asset.
        assertTrue(copy.length() > 0);

        try (Cursor cursor = helper.openDataBase().rawQuery("select count(*) from theory_test_1", null)) {
            cursor.moveToFirst();
            assertEquals(50, cursor.getInt(0));
        }
        helper.close();

        // A database that is already there is kept as it is.
        try (FileOutputStream out = new FileOutputStream(copy, true)) {
            // Appending one byte changes the length. If createDataBase copied again, the length
            // would drop back to the asset's size, so an unchanged length shows the early return
            // when the file exists.
            out.write(0);
        }
        long length = copy.length();
        helper.createDataBase();
        assertEquals(length, copy.length());
    }
}

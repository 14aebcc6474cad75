package com.quiz.ukdrivingtheorytest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The question database ships in the app's assets. createDataBase copies it to the app's database
 * path once, and openDataBase opens that copy for reading.
 */
public class ExternalDatabaseHelper {
    private static final String DATABASE_NAME = "questions.db";
    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        if (databaseFile.exists()) {
            return;
        }
        databaseFile.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(databaseFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A part-written copy would pass the exists() check above next time, so drop it.
            databaseFile.delete();
            throw e;
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }
}

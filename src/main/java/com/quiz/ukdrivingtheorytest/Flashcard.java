/*
 * Shows one flashcard at a time from a database table named by the "paper" extra: the question
 * text, an optional drawable image, and the correct option's text, hidden until revealed. onCreate
 * reads the extras, prepares the database through ExternalDatabaseHelper and loads card 1. Next
 * and Previous move currentQuestion within 1 to totalQuestions, reload the card and hide the
 * answer again. fillAllFields opens the database, reads the row whose _id equals currentQuestion,
 * and closes it again on every call.
 */
package com.quiz.ukdrivingtheorytest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quiz.ukdrivingtheorytest.database.ExternalDatabaseHelper;

import java.io.IOException;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {
    private ExternalDatabaseHelper externalDatabaseHelper;

    private SQLiteDatabase databaseOperations;

    private int totalQuestions;
    /**
     * One-based and used directly as the row _id, so card n is the row whose _id is n.
     */
    private int currentQuestion = 1;
    private String paper = "";
    private String title = "";
    /**
     * Copied from paper in onCreate; when paper is "random", fillAllFields overwrites it on every
     * call.
     */
    private String tableName = "";

    private String imageFileName = "";

    private String answer = "";
    /**
     * Set by fillAllFields for the current card and written to textAnswer only when the reveal
     * button is pressed.
     */
    private String answerText = "";

    private TextView textQuestionNo;
    private TextView textQuestion;
    private ImageView imageQuestion;
    private Button btnRevealAnswer;
    private TextView textAnswer;
    private Button btnPrevious;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        tableName = paper;
        setTitle(title);

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        btnRevealAnswer = findViewById(R.id.btnRevealAnswer);
        textAnswer = findViewById(R.id.textAnswer);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);

        btnRevealAnswer.setOnClickListener(this);
        textAnswer.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        this.externalDatabaseHelper = new ExternalDatabaseHelper(this);
        // If preparing the database fails, the screen shows a message and closes; the return skips
        // fillAllFields and the ad setup, so no query runs.
        try {
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "The questions could not be loaded.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        fillAllFields();

        // Each card starts with its answer hidden behind the reveal button.
        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void fillAllFields() {
        Cursor cursor = null;
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();
        // A new paper is drawn on each call, so in random mode every Next or Previous shows card n
        // from a newly chosen table; for example, card 2 may come from theory_test_5 and card 3
        // from road_signs.
        if (paper.equals("random")) {
            tableName = randomPaperUtility.getPaper();
        }

        try {
            // open and get database
            databaseOperations = externalDatabaseHelper.openDataBase();
            cursor =
                    databaseOperations.rawQuery(
                            "select * from " + tableName + " where _id =" + currentQuestion, null);
            cursor.moveToFirst();
            textQuestionNo.setText("Flashcard: " + currentQuestion + " of " + totalQuestions);
            // Column positions used here: 1 holds the question text, 2 the image file name or
            // null, 3 to 6 options a to d, and 7 the correct letter.
            textQuestion.setText(cursor.getString(1));
            imageFileName = cursor.getString(2);
            if (imageFileName != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                // The name is lowercased because Android resource names are lowercase.
                loadImage(imageFileName.toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }
            // The letter selects the option column: a maps to 3, b to 4, c to 5 and d to 6, so "c"
            // shows the text in column 5.
            answer = cursor.getString(7);
            if (answer.equals("a")) {
                answerText = cursor.getString(3);
            } else if (answer.equals("b")) {
                answerText = cursor.getString(4);
            } else if (answer.equals("c")) {
                answerText = cursor.getString(5);
            } else if (answer.equals("d")) {
                answerText = cursor.getString(6);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed after each read and reopened on the next call.
            externalDatabaseHelper.close();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                // At card totalQuestions, or at card 1 for Previous, the press changes nothing
                // except hiding the answer.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnPrevious:
                if (currentQuestion > 1) {
                    currentQuestion--;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                textAnswer.setText(answerText);
                break;
            default:
                break;
        }
    }

    void loadImage(String imageFileName) {
        String drawableName = "@drawable/" + imageFileName;
        int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}

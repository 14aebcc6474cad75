/*
 * Runs one multiple-choice test: it reads the paper, title, question count and pass mark from the
 * launching intent, then shows one question at a time from a SQLite table, picking the row whose
 * _id equals the current question number. Choosing an option colours the correct option green and
 * a wrong choice red, adds to the score when right, and locks the options until Next loads the
 * following row. Next on the last question, or Finish at any point, passes the score, question
 * count and pass mark to TestResult. Back and the action bar's up arrow both ask for confirmation
 * before leaving.
 */
package com.quiz.ukdrivingtheorytest;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.quiz.ukdrivingtheorytest.ads.AdManager;
import com.quiz.ukdrivingtheorytest.database.ExternalDatabaseHelper;

import java.io.IOException;

public class Test extends AppCompatActivity implements View.OnClickListener {
    /**
     * currentQuestion starts at 1 because it is also the _id of the row to load. correctAnswers is
     * only ever raised, in checkAnswer.
     */
    private int currentQuestion = 1, correctAnswers = 0, totalQuestions, correctAnswersRequired;
    /**
     * answer holds the correct option letter of the row on screen, and clickedOption holds the
     * letter just chosen. Both are compared as "a" to "d".
     */
    private String paper = "", title = "", tableName = "", imageFileName = "", clickedOption = "", answer = "";
    private TextView textQuestion, textQuestionNo, textOption1, textOption2, textOption3, textOption4;
    private ImageView imageQuestion;
    private Button btnNext, btnFinishTest;
    private ExternalDatabaseHelper externalDatabaseHelper;
    /**
     * Reassigned on every question load, because the helper is closed again after each row is
     * read.
     */
    private SQLiteDatabase databaseOperations;
    /**
     * Both routes to TestResult reuse this one intent. Each use sets the class again and
     * overwrites the same three extras.
     */
    private Intent intentGoToTestResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Expects the launcher to supply all four extras, as TestChoice does.
        paper = this.getIntent().getExtras().getString("paper");
        title = this.getIntent().getExtras().getString("title");
        totalQuestions = this.getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = this.getIntent().getExtras().getInt("correctAnswersRequired");
        // For a fixed paper the table stays the same for the whole test. For "random",
        // fillAllFields replaces tableName before every question, because paper itself stays
        // "random".
        tableName = paper;
        setTitle(title);

        intentGoToTestResult = new Intent();

        textQuestionNo = findViewById(R.id.textQuestionNo);
        textQuestion = findViewById(R.id.textQuestion);
        imageQuestion = findViewById(R.id.imageQuestion);
        textOption1 = findViewById(R.id.textOption1);
        textOption2 = findViewById(R.id.textOption2);
        textOption3 = findViewById(R.id.textOption3);
        textOption4 = findViewById(R.id.textOption4);
        btnNext = findViewById(R.id.btnNext);
        btnFinishTest = findViewById(R.id.btnFinishTest);

        textOption1.setOnClickListener(this);
        textOption2.setOnClickListener(this);
        textOption3.setOnClickListener(this);
        textOption4.setOnClickListener(this);

        btnNext.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // The database must be prepared before fillAllFields opens it. On an IOException the
            // screen says so and closes, and question 1 isn't loaded.
            externalDatabaseHelper.createDataBase();
        } catch(IOException ex){
            ex.printStackTrace();
            Toast.makeText(this, "The questions could not be loaded.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Shows question 1, since currentQuestion starts at 1.
        fillAllFields();

        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // Initiate AdMob Ads
        new AdManager(this, getResources().getString(R.string.interstitial_ad_unit_id));

    }

    /**
     * Called once per question. It first turns all four options white and enabled, so the colours
     * and lock left by checkAnswer don't carry over. It then chooses the table, reads one row and
     * fills every view. The database is opened and closed inside each call.
     */
    private void fillAllFields() {
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();

        textOption1.setTextColor(Color.WHITE);
        textOption2.setTextColor(Color.WHITE);
        textOption3.setTextColor(Color.WHITE);
        textOption4.setTextColor(Color.WHITE);

        textOption1.setEnabled(true);
        textOption2.setEnabled(true);
        textOption3.setEnabled(true);
        textOption4.setEnabled(true);

        if (paper.equals("random")) {
            // Each question in a random paper can come from a different table, always with _id
            // equal to currentQuestion. For example, question 7 reads row 7 of whichever table
            // getPaper returns.
            tableName = randomPaperUtility.getPaper();
        }

        Cursor cursor = null;
        try {
            databaseOperations = externalDatabaseHelper.openDataBase();

            // Expects this column order: 1 question text, 2 image name or null, 3 to 6 the four
            // options, and 7 the correct letter.
            cursor = databaseOperations.rawQuery("select * from " + tableName + " where _id =" + currentQuestion, null);
            // If no row matches, the cursor has no current row and the getString calls below
            // throw. The finally block still closes the cursor and the helper.
            cursor.moveToFirst();

            textQuestionNo.setText("Question: " + currentQuestion + " of " + totalQuestions);
            textQuestion.setText(cursor.getString(1));

            imageFileName = cursor.getString(2);
            // A null image column hides the view with GONE, so it takes no space. Otherwise the
            // name is lowercased because Android resource names are lowercase.
            if (imageFileName != null) {
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            } else {
                imageQuestion.setVisibility(View.GONE);
            }

            textOption1.setText(cursor.getString(3));
            textOption2.setText(cursor.getString(4));
            textOption3.setText(cursor.getString(5));
            textOption4.setText(cursor.getString(6));
            answer = cursor.getString(7);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two buttons and the four option views, which are all registered to this
        // activity.
        switch(view.getId()) {
            case R.id.btnFinishTest:
                // Finish can be pressed mid-test. TestResult takes wrong answers as total minus
                // correct, so unanswered questions count as wrong.
                intentGoToTestResult.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                startActivity(intentGoToTestResult);
                break;
            case R.id.btnNext:
                // Next doesn't require an answer, and skipping leaves the score unchanged. With 50
                // questions, presses on questions 1 to 49 load 2 to 50, and a press on 50 opens
                // the results.
                if(currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                } else if(currentQuestion == totalQuestions) {
                    intentGoToTestResult.setClass(getApplicationContext(), TestResult.class)
                            .putExtra("correctAnswers", correctAnswers)
                            .putExtra("totalQuestions", totalQuestions)
                            .putExtra("correctAnswersRequired", correctAnswersRequired);
                    startActivity(intentGoToTestResult);
                }
                break;
            // Letters a to d map to options 1 to 4, matching the letter stored in the answer
            // column.
            case R.id.textOption1:
                clickedOption = "a";
                checkAnswer();
                break;
            case R.id.textOption2:
                clickedOption = "b";
                checkAnswer();
                break;
            case R.id.textOption3:
                clickedOption = "c";
                checkAnswer();
                break;
            case R.id.textOption4:
                clickedOption = "d";
                checkAnswer();
                break;
            default:
                break;
        }
    }

    /**
     * The stored answer is always marked green, and a wrong pick is also marked red. For example,
     * with answer "c" and a click on "a", option 3 turns green, option 1 turns red and the score
     * is unchanged. Because all options are then disabled, the score can rise at most once per
     * question.
     */
    private void checkAnswer() {
        if (clickedOption.equals(answer)) {
            correctAnswers++;

            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }

        } else {
            if (answer.equals("a")) {
                textOption1.setTextColor(Color.GREEN);
            } else if (answer.equals("b")) {
                textOption2.setTextColor(Color.GREEN);
            } else if (answer.equals("c")) {
                textOption3.setTextColor(Color.GREEN);
            } else if (answer.equals("d")) {
                textOption4.setTextColor(Color.GREEN);
            }

            if (clickedOption.equals("a")) {
                textOption1.setTextColor(Color.RED);
            } else if (clickedOption.equals("b")) {
                textOption2.setTextColor(Color.RED);
            } else if (clickedOption.equals("c")) {
                textOption3.setTextColor(Color.RED);
            } else if (clickedOption.equals("d")) {
                textOption4.setTextColor(Color.RED);
            }

        }

        // Only fillAllFields enables these again.
        textOption1.setEnabled(false);
        textOption2.setEnabled(false);
        textOption3.setEnabled(false);
        textOption4.setEnabled(false);
    }

    /**
     * Turns an image name into a drawable id in this package with getIdentifier. If no drawable
     * has that name the id is 0, and getDrawable then throws Resources.NotFoundException.
     */
    void loadImage(String imageFileName) {
        String drawableName = "@drawable/" + imageFileName;
        int resID = getResources().getIdentifier(drawableName, null, getPackageName());
        imageQuestion = findViewById(R.id.imageQuestion);
        Drawable res = getResources().getDrawable(resID);
        imageQuestion.setImageDrawable(res);
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Exit Test");
        alertDialogBuilder
                .setMessage("Do you want to Exit the Test?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // Calls the superclass version directly, so the default Back behaviour
                        // runs. Calling this class's onBackPressed would only open the dialog
                        // again.
                        Test.super.onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu is empty while the up arrow still
        // shows.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the same exit confirmation as Back.
        if(item.getItemId() == android.R.id.home ) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}

/*
 * Menu screen that lists every available test as a button: one random test, 24 numbered theory
 * tests and three topic tests. All of the buttons send their clicks to one handler. It maps the
 * clicked view's id to a paper key and a title, then starts Test with them, a fixed count of 50
 * questions and a pass mark of 43. Test uses the paper key as a table name, except "random", which
 * makes it choose a table for each question.
 */
package com.quiz.ukdrivingtheorytest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TestChoice extends AppCompatActivity implements View.OnClickListener {
    /**
     * One field per button. Each field is used only to register the click listener.
     */
    private Button btnRandomTest, btnRoadSignsTest, btnRulesAndRegulationsTest, btnMiscellaneousTest, btnTheoryTest1,
            btnTheoryTest2, btnTheoryTest3, btnTheoryTest4, btnTheoryTest5, btnTheoryTest6, btnTheoryTest7, btnTheoryTest8,
            btnTheoryTest9, btnTheoryTest10, btnTheoryTest11, btnTheoryTest12, btnTheoryTest13, btnTheoryTest14, btnTheoryTest15,
            btnTheoryTest16, btnTheoryTest17, btnTheoryTest18, btnTheoryTest19, btnTheoryTest20, btnTheoryTest21, btnTheoryTest22,
            btnTheoryTest23, btnTheoryTest24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_choice);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each id must exist in activity_test_choice. Otherwise findViewById returns null and
        // setOnClickListener below throws.
        btnRandomTest = findViewById(R.id.btnRandomTest);
        btnTheoryTest1 = findViewById(R.id.btnTheoryTest1);
        btnTheoryTest2 = findViewById(R.id.btnTheoryTest2);
        btnTheoryTest3 = findViewById(R.id.btnTheoryTest3);
        btnTheoryTest4 = findViewById(R.id.btnTheoryTest4);
        btnTheoryTest5 = findViewById(R.id.btnTheoryTest5);
        btnTheoryTest6 = findViewById(R.id.btnTheoryTest6);
        btnTheoryTest7 = findViewById(R.id.btnTheoryTest7);
        btnTheoryTest8 = findViewById(R.id.btnTheoryTest8);
        btnTheoryTest9 = findViewById(R.id.btnTheoryTest9);
        btnTheoryTest10 = findViewById(R.id.btnTheoryTest10);
        btnTheoryTest11 = findViewById(R.id.btnTheoryTest11);
        btnTheoryTest12 = findViewById(R.id.btnTheoryTest12);
        btnTheoryTest13 = findViewById(R.id.btnTheoryTest13);
        btnTheoryTest14 = findViewById(R.id.btnTheoryTest14);
        btnTheoryTest15 = findViewById(R.id.btnTheoryTest15);
        btnTheoryTest16 = findViewById(R.id.btnTheoryTest16);
        btnTheoryTest17 = findViewById(R.id.btnTheoryTest17);
        btnTheoryTest18 = findViewById(R.id.btnTheoryTest18);
        btnTheoryTest19 = findViewById(R.id.btnTheoryTest19);
        btnTheoryTest20 = findViewById(R.id.btnTheoryTest20);
        btnTheoryTest21 = findViewById(R.id.btnTheoryTest21);
        btnTheoryTest22 = findViewById(R.id.btnTheoryTest22);
        btnTheoryTest23 = findViewById(R.id.btnTheoryTest23);
        btnTheoryTest24 = findViewById(R.id.btnTheoryTest24);
        btnRoadSignsTest = findViewById(R.id.btnRoadSignsTest);
        btnRulesAndRegulationsTest = findViewById(R.id.btnRulesAndRegulationsTest);
        btnMiscellaneousTest = findViewById(R.id.btnMiscellaneousTest);

        // Registering the activity itself sends every button press to onClick, which tells the
        // buttons apart by view id.
        btnRandomTest.setOnClickListener(this);
        btnTheoryTest1.setOnClickListener(this);
        btnTheoryTest2.setOnClickListener(this);
        btnTheoryTest3.setOnClickListener(this);
        btnTheoryTest4.setOnClickListener(this);
        btnTheoryTest5.setOnClickListener(this);
        btnTheoryTest6.setOnClickListener(this);
        btnTheoryTest7.setOnClickListener(this);
        btnTheoryTest8.setOnClickListener(this);
        btnTheoryTest9.setOnClickListener(this);
        btnTheoryTest10.setOnClickListener(this);
        btnTheoryTest9.setOnClickListener(this);
        btnTheoryTest10.setOnClickListener(this);
        btnTheoryTest11.setOnClickListener(this);
        btnTheoryTest12.setOnClickListener(this);
        btnTheoryTest13.setOnClickListener(this);
        btnTheoryTest14.setOnClickListener(this);
        btnTheoryTest15.setOnClickListener(this);
        btnTheoryTest16.setOnClickListener(this);
        btnTheoryTest17.setOnClickListener(this);
        btnTheoryTest18.setOnClickListener(this);
        btnTheoryTest19.setOnClickListener(this);
        btnTheoryTest20.setOnClickListener(this);
        btnTheoryTest21.setOnClickListener(this);
        btnTheoryTest22.setOnClickListener(this);
        btnTheoryTest23.setOnClickListener(this);
        btnTheoryTest24.setOnClickListener(this);
        btnRoadSignsTest.setOnClickListener(this);
        btnRulesAndRegulationsTest.setOnClickListener(this);
        btnMiscellaneousTest.setOnClickListener(this);

        // Requests a banner ad for the AdView in this layout.
        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        // A new intent is built for each click, so no extras carry over from an earlier choice.
        Intent intentGoToPage = new Intent();
        // If the view id matches no case, both stay empty and Test is started with those empty
        // values.
        String paper = "", title = "";
        switch (view.getId()) {
            case R.id.btnRandomTest:
                // "random" isn't a table name. Test checks for it and draws each question from a
                // table chosen per question.
                paper = "random";
                title = "Random Test";
                break;
            case R.id.btnTheoryTest1:
                // Test queries each theory_test_N key directly as a table name, so it must match a
                // table in the question database exactly.
                paper = "theory_test_1";
                // The title becomes the action bar title of the test screen.
                title = "Theory Test 1";
                break;
            case R.id.btnTheoryTest2:
                paper = "theory_test_2";
                title = "Theory Test 2";
                break;
            case R.id.btnTheoryTest3:
                paper = "theory_test_3";
                title = "Theory Test 3";
                break;
            case R.id.btnTheoryTest4:
                paper = "theory_test_4";
                title = "Theory Test 4";
                break;
            case R.id.btnTheoryTest5:
                paper = "theory_test_5";
                title = "Theory Test 5";
                break;
            case R.id.btnTheoryTest6:
                paper = "theory_test_6";
                title = "Theory Test 6";
                break;
            case R.id.btnTheoryTest7:
                paper = "theory_test_7";
                title = "Theory Test 7";
                break;
            case R.id.btnTheoryTest8:
                paper = "theory_test_8";
                title = "Theory Test 8";
                break;
            case R.id.btnTheoryTest9:
                paper = "theory_test_9";
                title = "Theory Test 9";
                break;
            // Keys stop at 24 because the layout holds 24 numbered test buttons.
            case R.id.btnTheoryTest10:
                paper = "theory_test_10";
                title = "Theory Test 10";
                break;
            case R.id.btnTheoryTest11:
                paper = "theory_test_11";
                title = "Theory Test 11";
                break;
            case R.id.btnTheoryTest12:
                paper = "theory_test_12";
                title = "Theory Test 12";
                break;
            case R.id.btnTheoryTest13:
                paper = "theory_test_13";
                title = "Theory Test 13";
                break;
            case R.id.btnTheoryTest14:
                paper = "theory_test_14";
                title = "Theory Test 14";
                break;
            case R.id.btnTheoryTest15:
                paper = "theory_test_15";
                title = "Theory Test 15";
                break;
            case R.id.btnTheoryTest16:
                paper = "theory_test_16";
                title = "Theory Test 16";
                break;
            case R.id.btnTheoryTest17:
                paper = "theory_test_17";
                title = "Theory Test 17";
                break;
            case R.id.btnTheoryTest18:
                paper = "theory_test_18";
                title = "Theory Test 18";
                break;
            case R.id.btnTheoryTest19:
                paper = "theory_test_19";
                title = "Theory Test 19";
                break;
            case R.id.btnTheoryTest20:
                paper = "theory_test_20";
                title = "Theory Test 20";
                break;
            case R.id.btnTheoryTest21:
                paper = "theory_test_21";
                title = "Theory Test 21";
                break;
            case R.id.btnTheoryTest22:
                paper = "theory_test_22";
                title = "Theory Test 22";
                break;
            case R.id.btnTheoryTest23:
                paper = "theory_test_23";
                title = "Theory Test 23";
                break;
            // The last numbered paper. The topic papers below follow the same pattern of key and
            // title.
            case R.id.btnTheoryTest24:
                paper = "theory_test_24";
                title = "Theory Test 24";
                break;
            case R.id.btnRoadSignsTest:
                // The topic keys are also table names and must exist in the database like the
                // numbered ones.
                paper = "road_signs";
                title = "Road Signs Test";
                break;
            case R.id.btnRulesAndRegulationsTest:
                paper = "rules_and_regulations";
                title = "Rules & Regulations Test";
                break;
            case R.id.btnMiscellaneousTest:
                // The key is "misc", while the title spells it out in full.
                paper = "misc";
                title = "Miscellaneous Test";
                break;
        }

        // Every paper uses 50 questions and a pass mark of 43. Test shows "Question: n of 50" and
        // reads rows 1 to 50, so each table needs those ids. TestResult shows 43/50 as the passing
        // score.
        intentGoToPage.setClass(getApplicationContext(), Test.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("totalQuestions", 50)
                .putExtra("correctAnswersRequired", 43);

        // Starts Test on top of this screen, so leaving a test returns here.
        startActivity(intentGoToPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu is empty and only the up arrow
        // appears.
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Back, closing this screen and returning to the one that opened
        // it.
        if(item.getItemId() == android.R.id.home ) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

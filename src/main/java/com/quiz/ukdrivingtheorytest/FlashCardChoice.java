/*
 * Menu screen offering 28 flashcard sets: a random set, theory tests 1 to 24, road signs, rules
 * and regulations, and miscellaneous. onCreate binds every button from the layout and registers
 * this activity as their single click listener. onClick turns the clicked view id into a paper key
 * and a screen title, then starts Flashcard with both plus a fixed count of 50 cards. Each paper
 * key except "random" is used by Flashcard as a database table name; "random" is resolved there
 * through RandomPaperUtility. A banner ad is requested when the screen is created, and the action
 * bar's up arrow acts as back.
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

public class FlashCardChoice extends AppCompatActivity implements View.OnClickListener {

    /**
     * The button fields are read only inside onCreate, where each is looked up and given this
     * activity as its listener; clicks are told apart later by view id, not by these references.
     */
    private Button btnRandomFlashcards;
    private Button btnTheoryTestFlashcards1;
    private Button btnTheoryTestFlashcards2;
    private Button btnTheoryTestFlashcards3;
    private Button btnTheoryTestFlashcards4;
    private Button btnTheoryTestFlashcards5;
    private Button btnTheoryTestFlashcards6;
    private Button btnTheoryTestFlashcards7;
    private Button btnTheoryTestFlashcards8;
    private Button btnTheoryTestFlashcards9;
    private Button btnTheoryTestFlashcards10;
    private Button btnTheoryTestFlashcards11;
    private Button btnTheoryTestFlashcards12;
    private Button btnTheoryTestFlashcards13;
    private Button btnTheoryTestFlashcards14;
    private Button btnTheoryTestFlashcards15;
    private Button btnTheoryTestFlashcards16;
    private Button btnTheoryTestFlashcards17;
    private Button btnTheoryTestFlashcards18;
    private Button btnTheoryTestFlashcards19;
    private Button btnTheoryTestFlashcards20;
    private Button btnTheoryTestFlashcards21;
    private Button btnTheoryTestFlashcards22;
    private Button btnTheoryTestFlashcards23;
    private Button btnTheoryTestFlashcards24;
    private Button btnRoadSignsFlashcards;
    private Button btnRulesAndRegulationsFlashcards;
    private Button btnMiscellaneousFlashcards;

    /**
     * The order matters: setContentView must come first, because findViewById searches the
     * inflated layout and would return null otherwise, and the setOnClickListener calls below
     * would then throw a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);
        // The up arrow's press arrives in onOptionsItemSelected as android.R.id.home, where it is
        // handled as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each id must exist in activity_flashcard_choice, because every field found here is
        // dereferenced without a null check when its listener is set.
        btnRandomFlashcards = findViewById(R.id.btnRandomFlashcards);
        btnTheoryTestFlashcards1 = findViewById(R.id.btnTheoryTestFlashcards1);
        btnTheoryTestFlashcards2 = findViewById(R.id.btnTheoryTestFlashcards2);
        btnTheoryTestFlashcards3 = findViewById(R.id.btnTheoryTestFlashcards3);
        btnTheoryTestFlashcards4 = findViewById(R.id.btnTheoryTestFlashcards4);
        btnTheoryTestFlashcards5 = findViewById(R.id.btnTheoryTestFlashcards5);
        btnTheoryTestFlashcards6 = findViewById(R.id.btnTheoryTestFlashcards6);
        btnTheoryTestFlashcards7 = findViewById(R.id.btnTheoryTestFlashcards7);
        btnTheoryTestFlashcards8 = findViewById(R.id.btnTheoryTestFlashcards8);
        btnTheoryTestFlashcards9 = findViewById(R.id.btnTheoryTestFlashcards9);
        btnTheoryTestFlashcards10 = findViewById(R.id.btnTheoryTestFlashcards10);
        btnTheoryTestFlashcards11 = findViewById(R.id.btnTheoryTestFlashcards11);
        btnTheoryTestFlashcards12 = findViewById(R.id.btnTheoryTestFlashcards12);
        btnTheoryTestFlashcards13 = findViewById(R.id.btnTheoryTestFlashcards13);
        btnTheoryTestFlashcards14 = findViewById(R.id.btnTheoryTestFlashcards14);
        btnTheoryTestFlashcards15 = findViewById(R.id.btnTheoryTestFlashcards15);
        btnTheoryTestFlashcards16 = findViewById(R.id.btnTheoryTestFlashcards16);
        btnTheoryTestFlashcards17 = findViewById(R.id.btnTheoryTestFlashcards17);
        btnTheoryTestFlashcards18 = findViewById(R.id.btnTheoryTestFlashcards18);
        btnTheoryTestFlashcards19 = findViewById(R.id.btnTheoryTestFlashcards19);
        btnTheoryTestFlashcards20 = findViewById(R.id.btnTheoryTestFlashcards20);
        btnTheoryTestFlashcards21 = findViewById(R.id.btnTheoryTestFlashcards21);
        btnTheoryTestFlashcards22 = findViewById(R.id.btnTheoryTestFlashcards22);
        btnTheoryTestFlashcards23 = findViewById(R.id.btnTheoryTestFlashcards23);
        btnTheoryTestFlashcards24 = findViewById(R.id.btnTheoryTestFlashcards24);
        btnRoadSignsFlashcards = findViewById(R.id.btnRoadSignsFlashcards);
        btnRulesAndRegulationsFlashcards = findViewById(R.id.btnRulesAndRegulationsFlashcards);
        btnMiscellaneousFlashcards = findViewById(R.id.btnMiscellaneousFlashcards);

        // All 28 buttons share one listener, so adding a set means adding a field, a lookup, a
        // registration here and a matching case in onClick.
        btnRandomFlashcards.setOnClickListener(this);
        btnTheoryTestFlashcards1.setOnClickListener(this);
        btnTheoryTestFlashcards2.setOnClickListener(this);
        btnTheoryTestFlashcards3.setOnClickListener(this);
        btnTheoryTestFlashcards4.setOnClickListener(this);
        btnTheoryTestFlashcards5.setOnClickListener(this);
        btnTheoryTestFlashcards6.setOnClickListener(this);
        btnTheoryTestFlashcards7.setOnClickListener(this);
        btnTheoryTestFlashcards8.setOnClickListener(this);
        btnTheoryTestFlashcards9.setOnClickListener(this);
        btnTheoryTestFlashcards10.setOnClickListener(this);
        btnTheoryTestFlashcards11.setOnClickListener(this);
        btnTheoryTestFlashcards12.setOnClickListener(this);
        btnTheoryTestFlashcards13.setOnClickListener(this);
        btnTheoryTestFlashcards14.setOnClickListener(this);
        btnTheoryTestFlashcards15.setOnClickListener(this);
        btnTheoryTestFlashcards16.setOnClickListener(this);
        btnTheoryTestFlashcards17.setOnClickListener(this);
        btnTheoryTestFlashcards18.setOnClickListener(this);
        btnTheoryTestFlashcards19.setOnClickListener(this);
        btnTheoryTestFlashcards20.setOnClickListener(this);
        btnTheoryTestFlashcards21.setOnClickListener(this);
        btnTheoryTestFlashcards22.setOnClickListener(this);
        btnTheoryTestFlashcards23.setOnClickListener(this);
        btnTheoryTestFlashcards24.setOnClickListener(this);
        btnRoadSignsFlashcards.setOnClickListener(this);
        btnRulesAndRegulationsFlashcards.setOnClickListener(this);
        btnMiscellaneousFlashcards.setOnClickListener(this);

        // The ad view comes from the same layout and gets a default request with no targeting;
        // loading it does not affect the buttons.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Builds one intent per click: "paper" selects the table, or the random marker, that Flashcard
     * queries; "title" becomes the Flashcard screen title; "totalQuestions" bounds its Next and
     * Previous navigation.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both strings start empty and keep those values only when no case below matches.
        String paper = "";
        String title = "";
        // Switching on R.id values needs them to be compile-time constants, which holds for the
        // generated R class of an app module.
        switch (v.getId()) {
            // "random" is not a table; Flashcard replaces it with a table name returned by
            // RandomPaperUtility.getPaper each time it loads a card.
            case R.id.btnRandomFlashcards:
                paper = "random";
                title = "Flashcards (Random)";
                break;
            // For sets 1 to 24 the key is "theory_test_" followed by the number, the same form
            // RandomPaperUtility builds, so button 7 gives theory_test_7, exactly what a random
            // draw of 7 yields.
            case R.id.btnTheoryTestFlashcards1:
                paper = "theory_test_1";
                title = "Theory Test Flashcards 1";
                break;
            case R.id.btnTheoryTestFlashcards2:
                paper = "theory_test_2";
                title = "Theory Test Flashcards 2";
                break;
            case R.id.btnTheoryTestFlashcards3:
                paper = "theory_test_3";
                title = "Theory Test Flashcards 3";
                break;
            case R.id.btnTheoryTestFlashcards4:
                paper = "theory_test_4";
                title = "Theory Test Flashcards 4";
                break;
            case R.id.btnTheoryTestFlashcards5:
                paper = "theory_test_5";
                title = "Theory Test Flashcards 5";
                break;
            case R.id.btnTheoryTestFlashcards6:
                paper = "theory_test_6";
                title = "Theory Test Flashcards 6";
                break;
            case R.id.btnTheoryTestFlashcards7:
                paper = "theory_test_7";
                title = "Theory Test Flashcards 7";
                break;
            case R.id.btnTheoryTestFlashcards8:
                paper = "theory_test_8";
                title = "Theory Test Flashcards 8";
                break;
            case R.id.btnTheoryTestFlashcards9:
                paper = "theory_test_9";
                title = "Theory Test Flashcards 9";
                break;
            case R.id.btnTheoryTestFlashcards10:
                paper = "theory_test_10";
                title = "Theory Test Flashcards 10";
                break;
            case R.id.btnTheoryTestFlashcards11:
                paper = "theory_test_11";
                title = "Theory Test Flashcards 11";
                break;
            case R.id.btnTheoryTestFlashcards12:
                paper = "theory_test_12";
                title = "Theory Test Flashcards 12";
                break;
            case R.id.btnTheoryTestFlashcards13:
                paper = "theory_test_13";
                title = "Theory Test Flashcards 13";
                break;
            case R.id.btnTheoryTestFlashcards14:
                paper = "theory_test_14";
                title = "Theory Test Flashcards 14";
                break;
            case R.id.btnTheoryTestFlashcards15:
                paper = "theory_test_15";
                title = "Theory Test Flashcards 15";
                break;
            case R.id.btnTheoryTestFlashcards16:
                paper = "theory_test_16";
                title = "Theory Test Flashcards 16";
                break;
            case R.id.btnTheoryTestFlashcards17:
                paper = "theory_test_17";
                title = "Theory Test Flashcards 17";
                break;
            case R.id.btnTheoryTestFlashcards18:
                paper = "theory_test_18";
                title = "Theory Test Flashcards 18";
                break;
            case R.id.btnTheoryTestFlashcards19:
                paper = "theory_test_19";
                title = "Theory Test Flashcards 19";
                break;
            case R.id.btnTheoryTestFlashcards20:
                paper = "theory_test_20";
                title = "Theory Test Flashcards 20";
                break;
            case R.id.btnTheoryTestFlashcards21:
                paper = "theory_test_21";
                title = "Theory Test Flashcards 21";
                break;
            case R.id.btnTheoryTestFlashcards22:
                paper = "theory_test_22";
                title = "Theory Test Flashcards 22";
                break;
            case R.id.btnTheoryTestFlashcards23:
                paper = "theory_test_23";
                title = "Theory Test Flashcards 23";
                break;
            case R.id.btnTheoryTestFlashcards24:
                paper = "theory_test_24";
                title = "Theory Test Flashcards 24";
                break;
            // These three keys match RandomPaperUtility's results for draws 25, 26 and 27, so a
            // random draw and a direct choice reach the same tables.
            case R.id.btnRoadSignsFlashcards:
                paper = "road_signs";
                title = "Road Signs Flashcards";
                break;
            case R.id.btnRulesAndRegulationsFlashcards:
                paper = "rules_and_regulations";
                title = "Rules & Regulations Flashcards";
                break;
            case R.id.btnMiscellaneousFlashcards:
                paper = "misc";
                title = "Miscellaneous Flashcards";
                break;
            // Any other view id leaves paper and title empty, and the intent below is still sent
            // with those values.
            default:
                break;
        }
        // The extra keys must match what Flashcard reads with getString and getInt; every set is
        // given 50 cards, so Flashcard lets the user move between cards 1 and 50.
        intent.setClass(getApplicationContext(), Flashcard.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("totalQuestions", 50);
        // Flashcard starts on top of this screen, so backing out of it returns here with the menu
        // unchanged.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; its back press finishes this screen, and the call to
        // super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu lets an options menu be shown, but it holds no
        // items.
        return true;
    }
}

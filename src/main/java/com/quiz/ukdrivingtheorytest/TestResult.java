/*
 * Shows the outcome of a completed or ended test. It first shows an interstitial ad if AdManager
 * has one, then reads the correct-answer count, question count and pass mark from the intent. From
 * these it fills in the correct count, the wrong count and a score line. One button restarts
 * MainActivity in a cleared task, and the other opens this app's store listing.
 */
package com.quiz.ukdrivingtheorytest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quiz.ukdrivingtheorytest.ads.AdManager;

public class TestResult extends AppCompatActivity implements View.OnClickListener {
    private TextView textViewCorrectAnswers, textViewWrongAnswers, textViewResult;
    private Button btnReviewApp, btnGoToHome;
    private int correctAnswers, totalQuestions, correctAnswersRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);

        // May be null, in which case no ad is shown. Otherwise the ad is shown before the results
        // are filled in.
        InterstitialAd ad = AdManager.getAd();

        if (ad != null) {
            ad.show();
        }

        correctAnswers = this.getIntent().getExtras().getInt("correctAnswers");
        totalQuestions = this.getIntent().getExtras().getInt("totalQuestions");
        correctAnswersRequired = this.getIntent().getExtras().getInt("correctAnswersRequired");
        textViewCorrectAnswers = findViewById(R.id.textViewCorrectAnswers);
        textViewWrongAnswers = findViewById(R.id.textViewWrongAnswers);
        textViewResult = findViewById(R.id.textViewResult);
        btnGoToHome = findViewById(R.id.btnGoToHome);
        btnReviewApp = findViewById(R.id.btnReviewApp);

        btnGoToHome.setOnClickListener(this);
        btnReviewApp.setOnClickListener(this);

        // Appending "" turns the int into text. setText with a bare int would treat the number as
        // a string resource id.
        textViewCorrectAnswers.setText(correctAnswers + "");
        // Wrong answers are the total minus correct, for example 50 - 38 = 12, so skipped
        // questions count as wrong.
        textViewWrongAnswers.setText((totalQuestions - correctAnswers) + "");
        // Gives, for example, "You Scored: 38/50" and " Passing Score: 43/50" on two lines. No
        // pass or fail verdict is worked out.
        textViewResult.setText("You Scored: " + correctAnswers + "/" + totalQuestions + "\n Passing Score: " + correctAnswersRequired + "/" + totalQuestions);

        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btnGoToHome:
                Intent intentGoToMainActivity = new Intent();
                intentGoToMainActivity.setClass(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every earlier screen from the task, including
                // Test and this one, so Back from MainActivity cannot return here.
                intentGoToMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentGoToMainActivity);
                break;
            case R.id.btnReviewApp:
                // The market: scheme opens this package's listing in the Play Store app. Without an
                // app for it, a message says so instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intentGoToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intentGoToPlayStore);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "No app can open the store.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    // Back navigation is disabled on the result screen.
    @Override
    public void onBackPressed() {
    }
}

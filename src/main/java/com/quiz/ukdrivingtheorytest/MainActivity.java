/*
 * Shows the home screen, requests a banner ad with an empty request, and sends each tap to
 * onClick. onClick then starts the tests menu or the flashcards menu, chosen by the id of the
 * tapped view.
 */
package com.quiz.ukdrivingtheorytest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Home screen and launcher: opens the menu of test papers or the menu of flashcard sets.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The activity itself listens to both buttons, so onClick must have a case for each id
        // registered here.
        findViewById(R.id.btnTests).setOnClickListener(this);
        findViewById(R.id.btnFlashcards).setOnClickListener(this);

        AdView adView = this.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        // Any id not listed falls through the switch and starts nothing.
        switch (view.getId()) {
            case R.id.btnTests:
                startActivity(new Intent(this, TestChoice.class));
                break;
            case R.id.btnFlashcards:
                startActivity(new Intent(this, FlashCardChoice.class));
                break;
        }
    }
}

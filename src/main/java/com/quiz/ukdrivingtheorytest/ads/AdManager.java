package com.quiz.ukdrivingtheorytest.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the interstitial ad that TestResult shows. The last one made is kept for getAd.
 */
public class AdManager {
    private static InterstitialAd interstitialAd;

    public AdManager(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAd getAd() {
        return interstitialAd;
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no package registry here serves.
 * It holds only what the app calls; see FullScreenAd for how loads and shows are answered.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /**
     * Ignores adUnitId and request, from which the SDK's load is made.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        deliver(context, callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        present(() -> { });
    }
}

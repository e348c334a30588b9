/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no package registry here serves.
 * It holds only what the app calls; see FullScreenAd for how loads and shows are answered.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** The stand-in's own base of InterstitialAd and RewardedAd: how they load and show. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * No ad server can be reached, so a load is answered from the device's network state, later on
     * the main looper as the SDK's loads are: with a connected active network the ad loads.
     */
    protected static <AdT> void deliver(Context context, AdLoadCallback<AdT> callback, AdT ad) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        if (info != null && info.isConnected()) {
            main.post(() -> callback.onAdLoaded(ad));
        } else {
            main.post(() -> callback.onAdFailedToLoad(new LoadAdError("Ad failed to load: the network is down")));
        }
    }

    /** Shows and dismisses the ad, with the reward between, on the callback set when each runs. */
    protected void present(Runnable reward) {
        // Never calls onAdFailedToShowFullScreenContent, which the SDK calls when an ad can't be
        // shown; here every show reaches dismissal.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        main.post(reward);
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}

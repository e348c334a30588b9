/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no package registry here serves.
 * It holds only what the app calls; see FullScreenAd for how loads and shows are answered.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        deliver(context, callback, new RewardedAd());
    }

    /**
     * Ignores activity and always rewards; the SDK rewards only a watched ad.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(() -> listener.onUserEarnedReward(new RewardItem() { }));
    }
}

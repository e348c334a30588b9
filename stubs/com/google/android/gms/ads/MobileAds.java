/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no package registry here serves.
 * It holds only what the app calls; see FullScreenAd for how loads and shows are answered.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in reaches no ad server. */
    public static void initialize(Context context) {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no package registry here serves.
 * It holds only what the app calls; see FullScreenAd for how loads and shows are answered.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}

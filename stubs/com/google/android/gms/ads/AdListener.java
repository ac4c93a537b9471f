/*
 * Stand-in for the ad service's AdListener (com.google.android.gms.ads), which is not served
 * here: InterstitialAd calls onAdLoaded once its stand-in load ends.
 */
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the real class has more callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}

/*
 * Stand-in for the ad service's AdRequest (com.google.android.gms.ads), which is not served
 * here. It carries nothing: the stand-ins load no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * This Builder offers only build, unlike the real one.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

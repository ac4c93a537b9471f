/*
 * Stand-in for the ad service's NativeExpressAdView (com.google.android.gms.ads), which is not
 * served here: a blank view that a layout can hold. loadAd only logs that an ad was asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("NativeExpressAdView", "loadAd");
    }
}

// Compile-only stand-in for an AppLovin MAX native-ad view internal (not in this project): the
// project's merged SDK click listener names it; only the member it calls, doing nothing.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, View view) {
    }
}

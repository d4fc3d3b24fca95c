// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class m_2 {
    public static void D(AppLovinPostbackListener listener, String value) {
    }

    public static void h(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void p(AppLovinAdDisplayListener listener, String value) {
    }

    public static void c(AppLovinNativeAdLoadListener listener, AppLovinError error) {
    }

    public static void J(AppLovinAdVideoPlaybackListener listener, AppLovinAd ad) {
    }

    public static void O(AppLovinNativeAdEventListener listener, AppLovinNativeAd ad) {
    }
}

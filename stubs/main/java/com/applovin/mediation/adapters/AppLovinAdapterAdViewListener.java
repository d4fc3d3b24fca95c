// Compile-only stand-in for an AppLovin mediation adapter internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}

// Compile-only stand-in for a Nimbus mediation adapter internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class NimbusMediationAdapter {
    public static class NimbusAdapterAdViewListener {
        public static void a(NimbusAdapterAdViewListener listener, AppLovinAd ad) {
        }
    }
}

// Compile-only stand-in for the AppLovin MAX native ad (not in this project): named as a type by
// the project's merged SDK click listener.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}

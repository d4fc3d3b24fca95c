// Stand-in for the AppLovin MAX banner callback (not in this project).
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    /**
     * The SDK's listener passes a MaxError as the second argument, not a String.
     */
    void onAdLoadFailed(String adUnitId, String error);
}

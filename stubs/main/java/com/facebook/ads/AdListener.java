// Stand-in for the Facebook Audience Network ad callback (not in this project).
package com.facebook.ads;

/**
 * This has only onError, taking AdView and String, while Audience Network's AdListener takes Ad
 * and AdError and also has onAdLoaded, onAdClicked and onLoggingImpression.
 */
public interface AdListener {
    void onError(AdView ad, String error);
}

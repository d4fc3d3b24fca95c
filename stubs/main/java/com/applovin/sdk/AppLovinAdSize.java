// Stand-in for the AppLovin SDK's ad size (not in this project).
package com.applovin.sdk;

/**
 * Only MREC is defined here, while the AppLovin SDK also has BANNER, LEADER and INTERSTITIAL.
 */
public final class AppLovinAdSize {
    public static final AppLovinAdSize MREC = new AppLovinAdSize(300, 250);
    public final int width;
    public final int height;

    private AppLovinAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

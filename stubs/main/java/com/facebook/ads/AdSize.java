// Stand-in for the Facebook Audience Network ad size (not in this project).
package com.facebook.ads;

/**
 * Only RECTANGLE_HEIGHT_250 is defined here, while Audience Network also has BANNER_HEIGHT_50 and
 * BANNER_HEIGHT_90.
 */
public final class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);
    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

// Stand-in for the engine ad SDK's banner callback (not in this project). Its implementers in the
// app override different pairs of these methods, so each has an empty default body.
package engine.app.listener;

public interface OnBannerAdsIdLoaded {
    default void loadandshowBannerAds() {}
    default void onBannerFailToLoad() {}
    default void onBannerLoaded() {}
    default void onBannerFailed() {}
    default void onBannerAdsIdLoaded() {}
    default void loadBannerAds() {}
}

// Stand-in for the engine ad SDK's AdMob provider (not in this project): no ad network here.
package engine.app.serviceprovider;

import android.app.Activity;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AdMobAds {
    private static AdMobAds instance;

    public static synchronized AdMobAds getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdMobAds();
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String text, String adId, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_ADMOB, "no ad network");
    }
}

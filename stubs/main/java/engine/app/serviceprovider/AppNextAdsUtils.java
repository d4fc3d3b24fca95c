// Stand-in for the engine ad SDK's AppNext provider (not in this project): no ad network here.
package engine.app.serviceprovider;

import android.app.Activity;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AppNextAdsUtils {
    private static AppNextAdsUtils instance;

    public static synchronized AppNextAdsUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppNextAdsUtils();
        }
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_APPNEXT, "no ad network");
    }
}

// Stand-in for the engine ad SDK's in-house ads (not in this project): no campaign server here.
package engine.app.serviceprovider;

import android.app.Activity;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class InHouseAds {
    public void loadBannerRectangle(Activity activity, AppAdsListener listener) {
        listener.onAdFailed(AdsEnum.ADS_INHOUSE, "no in-house ad");
    }
}

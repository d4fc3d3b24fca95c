// Stand-in for the engine ad SDK's Facebook banner listener (not in this project): passes the
// failure on to the engine listener.
package engine.app.serviceprovider;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class FbAdsListener implements AdListener {
    private final AppAdsListener listener;

    public FbAdsListener(AdView adView, AppAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(AdView ad, String error) {
        listener.onAdFailed(AdsEnum.ADS_FACEBOOK, error);
    }
}

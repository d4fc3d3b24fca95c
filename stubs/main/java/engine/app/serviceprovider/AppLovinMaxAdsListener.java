// Stand-in for the engine ad SDK's AppLovin MAX banner listener (not in this project): passes the
// failure on to the engine listener.
package engine.app.serviceprovider;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AppLovinMaxAdsListener implements MaxAdViewAdListener {
    private final AppAdsListener listener;

    public AppLovinMaxAdsListener(MaxAdView adView, AppAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoadFailed(String adUnitId, String error) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, error);
    }
}

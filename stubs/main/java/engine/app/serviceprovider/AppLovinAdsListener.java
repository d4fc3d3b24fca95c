// Stand-in for the engine ad SDK's AppLovin banner listener (not in this project): passes the
// failure on to the engine listener.
package engine.app.serviceprovider;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AppLovinAdsListener implements AppLovinAdLoadListener {
    private final AppAdsListener listener;

    public AppLovinAdsListener(AppLovinAdView adView, AppAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        listener.onAdFailed(AdsEnum.ADS_APPLOVIN, "error " + errorCode);
    }
}

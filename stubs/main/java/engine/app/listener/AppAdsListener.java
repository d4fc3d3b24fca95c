// Stand-in for the engine ad SDK's banner-provider callback (not in this project).
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

public interface AppAdsListener {
    void onAdFailed(AdsEnum adsEnum, String errorMsg);
}

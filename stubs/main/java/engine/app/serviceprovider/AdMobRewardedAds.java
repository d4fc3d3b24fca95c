// Stand-in for the engine ad SDK's AdMob rewarded-ad holder (not in this project): no ad is ever
// loaded here.
package engine.app.serviceprovider;

import android.app.Activity;

public class AdMobRewardedAds {
    private static AdMobRewardedAds instance;
    public Object rewardedAd;
    public boolean isLoaded;

    public static synchronized AdMobRewardedAds getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdMobRewardedAds();
        }
        return instance;
    }
}

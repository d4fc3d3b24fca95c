// Stand-in for the engine ad SDK's AppLovin MAX provider (not in this project): no ad network here.
package engine.app.serviceprovider;

import android.app.Activity;

public class AppLovinMaxAdsProvider {
    private static AppLovinMaxAdsProvider instance;

    public static synchronized AppLovinMaxAdsProvider getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppLovinMaxAdsProvider();
        }
        return instance;
    }
}

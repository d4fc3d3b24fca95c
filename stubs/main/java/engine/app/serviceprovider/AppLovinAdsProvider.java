// Stand-in for the engine ad SDK's AppLovin provider (not in this project): no ad network here.
package engine.app.serviceprovider;

import android.app.Activity;

public class AppLovinAdsProvider {
    private static AppLovinAdsProvider instance;

    public static synchronized AppLovinAdsProvider getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppLovinAdsProvider();
        }
        return instance;
    }
}

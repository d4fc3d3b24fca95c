// Stand-in for the engine ad SDK's AdMob mediation provider (not in this project): no ad network here.
package engine.app.serviceprovider;

import android.app.Activity;

public class AdMobMediation {
    private static AdMobMediation instance;

    public static synchronized AdMobMediation getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdMobMediation();
        }
        return instance;
    }
}

// Stand-in for the engine ad SDK's Facebook provider (not in this project): holds the last banner.
package engine.app.serviceprovider;

import com.facebook.ads.AdView;

public class FbAdsProvider {
    private static FbAdsProvider instance;
    public AdView adView;

    public static synchronized FbAdsProvider getInstance() {
        if (instance == null) {
            instance = new FbAdsProvider();
        }
        return instance;
    }
}

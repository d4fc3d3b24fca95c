// Stand-in for the engine ad SDK's app-open-ad switches (not in this project): the app clears them
// before it opens an outside screen; no app-open ad exists here to read them.
package engine.app.openads;

public class AppOpenAdsHandler {
    public static boolean canShowAppOpenAd = true;
    public static boolean showAppOpenAd = true;
    public static boolean isEnabled = true;
}

// Stand-in for the engine ad SDK's ad handler (not in this project). There is no ad network here:
// banner getters return an empty view, full ads show nothing, and every call whose caller waits for
// an ad reports at once, through the caller's own callback, that there is no ad.
// j() and G(...) are the names some app files call getInstance() and showFullAds(...) by.
package engine.app.adshandler;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.listener.OnRewardedLoaded;

public class AHandler {
    private static final String TAG = "AHandler";
    private static AHandler instance;

    public static synchronized AHandler getInstance() {
        if (instance == null) {
            instance = new AHandler();
        }
        return instance;
    }

    public static AHandler j() {
        return getInstance();
    }

    private View emptyView(Activity activity) {
        LinearLayout view = new LinearLayout(activity);
        view.setVisibility(View.GONE);
        return view;
    }

    public View getBannerView(Activity activity, String name) {
        return emptyView(activity);
    }

    public View getBannerView(Activity activity, String name, OnBannerAdsIdLoaded listener) {
        listener.onBannerFailToLoad();
        listener.onBannerFailed();
        return emptyView(activity);
    }

    public View getBannerHeader(Activity activity, String name) {
        return emptyView(activity);
    }

    public View getBannerRectangle(Activity activity, String name) {
        return emptyView(activity);
    }

    public View getAdView(Activity activity, String name) {
        return emptyView(activity);
    }

    public void showFullAds(Activity activity, String placement, String name) {
        Log.d(TAG, "no full ad for " + placement + " " + name);
    }

    public void G(Activity activity, String placement, String name) {
        showFullAds(activity, placement, name);
    }

    public void showFullAds(Activity activity, AppFullAdsCloseListner listener) {
        listener.onFullAdsClosed();
    }

    public void loadFullAds(Activity activity, OnCacheFullAdLoaded listener) {
        listener.onCacheFullAdFailed();
    }

    public void updateAdsNameByWaterfallSequence(Activity activity, String adsName, String from) {
        Log.d(TAG, "no full ad for " + adsName + " " + from);
    }

    public boolean shouldShowBillingPage(Activity activity) {
        return false;
    }

    /** Opens the premium screen (theme 2, the one this project has). */
    public void showBillingPage(Activity activity, String from) {
        Intent intent = new Intent().setClassName(activity, "engine.app.inapp.BillingListActivitytheme2");
        intent.putExtra("FromSplash", "false");
        intent.putExtra("Billing_PageId", from);
        activity.startActivity(intent);
    }

    public void showPremiumScreen(Activity activity, String from) {
        showBillingPage(activity, from);
    }

    public void loadRewardedVideo(Activity activity, LoadAdData loadAdData, OnRewardedLoaded listener) {
        Log.d(TAG, "no rewarded ad to load");
    }

    public void showRewardedVideo(Activity activity, LoadAdData loadAdData, OnRewardedEarnedItem listener) {
        listener.onRewardedFailed("no rewarded ad");
    }

    public void onRewardedUnavailable(Activity activity, String from, String event) {
        Log.d(TAG, "rewarded unavailable: " + from + " " + event);
    }

    public void onActivityDestroy(Activity activity) {
    }

    public void prepareDashboardLaunch(Activity activity) {
    }
}

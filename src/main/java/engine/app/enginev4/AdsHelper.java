/*
 * Loads one medium-rectangle banner ad, picking the provider by its position i in
 * Slave.RECTANGLE_BANNER_providers. The entry's provider_id chooses the SDK and its ad_id gives
 * the unit. The result goes back through the AppAdsListener passed in, either through SDK listener
 * wrappers or through direct onAdFailed calls. An index past the end returns without calling the
 * listener, and any unknown provider id falls back to AdMob with a static id.
 */
package engine.app.enginev4;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.listener.AppAdsListener;
import engine.app.server.v2.Slave;
import engine.app.server.v4.AdsProviders;
import engine.app.serviceprovider.AdMobAds;
import engine.app.serviceprovider.AdMobMediation;
import engine.app.serviceprovider.AppLovinAdsListener;
import engine.app.serviceprovider.AppLovinAdsProvider;
import engine.app.serviceprovider.AppLovinMaxAdsListener;
import engine.app.serviceprovider.AppLovinMaxAdsProvider;
import engine.app.serviceprovider.AppNextAdsUtils;
import engine.app.serviceprovider.FbAdsListener;
import engine.app.serviceprovider.FbAdsProvider;
import engine.app.serviceprovider.InHouseAds;

/**
 * Provides the essential functions for creating the ads related objects
 */
public class AdsHelper {

    /**
     * This is the shared instance, created on the first getInstance call.
     */
    public static AdsHelper instance;

    /**
     * The outer check avoids locking once the instance exists. The inner check, made under the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null)
                    instance = new AdsHelper();
            }
        }
        return instance;
    }

    public static void loadBannerRectangle(Activity mContext, String text, int i, AppAdsListener appAdsListener) {
        // If i is at or past the end, the method returns without calling the listener. For
        // example, with 3 providers, i = 3 returns here.
        if (i >= Slave.RECTANGLE_BANNER_providers.size())
            return;

        AdsProviders adsProviders = Slave.RECTANGLE_BANNER_providers.get(i);

        Log.e("AdsHelper ", "NewEngine getNewBannerRectangle " + i + " " + adsProviders.provider_id + " " + adsProviders.ad_id);

        switch (adsProviders.provider_id) {
            case "Admob_Banner_Rectangle":
                AdMobAds.getInstance(mContext).loadBannerRectangle(mContext, text, adsProviders.ad_id, appAdsListener);
                break;
            case "Admob_Mediation_Banner_Rect":
                // The mediation provider is set up and then failure is reported at once with "Not
                // used", so this entry never delivers an ad.
                AdMobMediation.getInstance(mContext);
                appAdsListener.onAdFailed(AdsEnum.ADS_ADMOB_MEDIATION, "Not used");
                break;
            case "Applovin_Banner_Rectangle": {
                AppLovinAdsProvider.getInstance(mContext);
                AppLovinAdView appLovinAdView = new AppLovinAdView(AppLovinAdSize.MREC, mContext);
                appLovinAdView.setGravity(13);
                try {
                    // If attaching the listener throws, the failure is reported, but loadNextAd
                    // below still starts the load.
                    appLovinAdView.setAdLoadListener(new AppLovinAdsListener(appLovinAdView, appAdsListener));
                } catch (Exception e) {
                    appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN, e.getMessage());
                    e.printStackTrace();
                }
                appLovinAdView.loadNextAd();
                break;
            }
            case "ApplovinMax_Mediation_Banner_Rect": {
                AppLovinMaxAdsProvider.getInstance(mContext);
                String adId = adsProviders.ad_id;
                // A null or empty id reports failure without creating a view. Otherwise the id is
                // trimmed, so surrounding spaces are dropped.
                if (adId != null && !adId.equals("")) {
                    MaxAdView maxAdView = new MaxAdView(adId.trim(), MaxAdFormat.MREC, mContext);
                    try {
                        maxAdView.setListener(new AppLovinMaxAdsListener(maxAdView, appAdsListener));
                    } catch (Exception e) {
                        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, e.getMessage());
                        e.printStackTrace();
                    }
                    // 300 by 250 dp is converted to pixels for the device's density. At density
                    // 2.0 this gives 600 by 500 px.
                    int width = AppLovinSdkUtils.dpToPx(mContext, 300);
                    int height = AppLovinSdkUtils.dpToPx(mContext, 250);
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    maxAdView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.banner_rect_applovin_bg_color));
                    maxAdView.loadAd();
                } else {
                    appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Banner Id null");
                }
                break;
            }
            case "AppNext_Banner_Rectangle":
                AppNextAdsUtils.getInstance(mContext).loadBannerRectangle(mContext, adsProviders.ad_id, appAdsListener);
                break;
            case "Facebook_Banner_Rectangle": {
                FbAdsProvider fbAdsProvider = FbAdsProvider.getInstance();
                String adId = adsProviders.ad_id;
                if (adId != null && !adId.equals("")) {
                    // The view is stored on the shared FbAdsProvider, so each Facebook rectangle
                    // load replaces the adView stored before it.
                    fbAdsProvider.adView = new AdView(mContext, adId.trim(), AdSize.RECTANGLE_HEIGHT_250);
                    try {
                        AdView.AdViewLoadConfig loadConfig = fbAdsProvider.adView.buildLoadAdConfig()
                                .withAdListener(new FbAdsListener(fbAdsProvider.adView, appAdsListener)).build();
                        fbAdsProvider.adView.loadAd(loadConfig);
                    } catch (Exception e) {
                        appAdsListener.onAdFailed(AdsEnum.ADS_FACEBOOK, e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    appAdsListener.onAdFailed(AdsEnum.ADS_FACEBOOK, "FBBannerRectangle Id null");
                }
                break;
            }

            case "Inhouse_Banner_Rectangle_Deeplink":
            case "Inhouse_Banner_Rectangle":
                // Both in-house ids take the same path, and the deeplink variant gets no separate
                // handling here.
                new InHouseAds().loadBannerRectangle(mContext, appAdsListener);
                break;


            default:
                // Any other provider id loads AdMob using Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC
                // in place of the entry's own ad_id.
                AdMobAds.getInstance(mContext).loadBannerRectangle(mContext, text, Slave.ADMOB_BANNER_ID_RECTANGLE_STATIC, appAdsListener);
                break;
        }

    }
}

// Stand-in for the engine SDK's remote-config holder (not in this project). The fields keep the
// values the SDK has before any config server has answered; no server exists here. Purchase state
// comes from the billing stand-in (BillingPreference), which holds no purchase unless a test sets one.
package engine.app.server.v2;

import android.content.Context;

import java.util.ArrayList;

import engine.app.inapp.BillingPreference;
import engine.app.server.v4.AdsProviders;

public class Slave {
    public static boolean IS_PRO = false;
    public static boolean IS_YEARLY = false;
    public static boolean IS_HALFYEARLY = false;
    public static boolean IS_QUARTERLY = false;
    public static boolean IS_MONTHLY = false;
    public static boolean IS_WEEKLY = false;

    public static String INAPP_TOP_TITLE = "";
    public static String INAPP_BENEFIT_TITLE = "";
    public static String INAPP_THEME2_OFFER_ICON = "";
    public static String INAPP_VIDEO_URL = "";
    public static String INAPP_THUMB_URL = "";
    public static String INAPP_THEME2_PREMIUM_DEFAULT = "";
    public static String INAPP_THEME_TYPE = null;
    public static String INAPP_EXPERIMENT_STATUS = "false";
    public static String INAPP_EXPERIMENT_TYPE = "";
    public static String INAPP_EXPERIMENT_ISTIMER = "false";
    public static String INAPP_EXPERIMENT_END_DATE = "0";
    public static String INAPP_EXPERIMENT_BANNERID = "";
    public static String INAPP_EXPERIMENT_ID = "";

    public static String REWARDED_VIDEO_status = "false";
    public static String REWARDED_VIDEO_start_date = "0";
    public static String REWARDED_VIDEO_nevigation = "0";
    public static String REWARDED_VIDEO_perdaylimit = "0";
    public static String REWARDED_VIDEO_freeusecount = "F";

    public static String SHARE_URL = "https://play.google.com/store/apps";
    public static String RATE_APP_rateurl = "https://play.google.com/store/apps";
    public static String ETC_1 = "0";
    public static String LAUNCH_REPEAT_FULL_ADS = "";
    public static String ADMOB_BANNER_ID_RECTANGLE_STATIC = "";

    public static ArrayList<LaunchNonRepeatCount> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
    public static ArrayList<AdsProviders> RECTANGLE_BANNER_providers = new ArrayList<>();

    /** Whether any plan is bought, as the billing stand-in records it. */
    public static boolean hasPurchased(Context context) {
        BillingPreference preference = new BillingPreference(context);
        return preference.isPro() || preference.isYearly() || preference.isHalfYearly()
                || preference.isQuarterly() || preference.isMonthly() || preference.isWeekly();
    }
}

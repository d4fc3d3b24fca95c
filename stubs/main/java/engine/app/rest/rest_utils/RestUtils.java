// Stand-in for the engine SDK's request-body helpers (not in this project): app version, device
// country, screen size, OS version, device model and launch count, read from the device.
package engine.app.rest.rest_utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import engine.app.server.v2.DataHubConstant;

public class RestUtils {
    public static String getVersion(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCountryCode(Context context) {
        return Locale.getDefault().getCountry();
    }

    public static String getScreenDimens(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getOSVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceVersion(Context context) {
        return Build.MODEL;
    }

    public static String getAppLaunchCount() {
        return String.valueOf(DataHubConstant.APP_LAUNCH_COUNT);
    }
}

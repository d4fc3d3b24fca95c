// Stand-in for the engine SDK's service helpers (not in this project): network check, lenient
// number parsing, days since install, the rewarded-service counter, and the privacy-policy link,
// feedback mail, more-apps page and share intent, through plain Android intents.
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Utils {
    private static final String PRIVACY_POLICY_URL = "https://policies.google.com/privacy";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The number in the text, or 0 when there is none. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    /** Whole days since the app was first installed. */
    public static int getDaysCount(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / (24L * 60 * 60 * 1000));
        } catch (Exception e) {
            return 0;
        }
    }

    /** -1 counts one more rewarded request; any other value resets the count to it. */
    public static void updateRewardedServiceCount(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences("rewardedservicecount", 0);
        int count = value == -1 ? prefs.getInt("rewardedservicecount", 0) + 1 : value;
        prefs.edit().putInt("rewardedservicecount", count).apply();
    }

    /** Shows the privacy-policy link in the layout; a tap opens it in the browser. */
    public static void showPrivacyPolicy(Activity activity, LinearLayout layout, boolean firstTime) {
        if (layout == null) return;
        TextView link = new TextView(activity);
        link.setText("Privacy Policy");
        link.setOnClickListener(v -> openUrl(activity, PRIVACY_POLICY_URL));
        layout.addView(link);
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getApplicationInfo().loadLabel(context.getPackageManager()));
        start(context, Intent.createChooser(intent, "Send feedback"));
    }

    /** Feedback after a low rating: the same feedback mail. */
    public static void openFeedback(Context context) {
        sendFeedback(context);
    }

    public static void moreApps(Context context) {
        openUrl(context, "https://play.google.com/store/apps");
    }

    public void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        start(context, Intent.createChooser(intent, "Share using"));
    }

    private static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

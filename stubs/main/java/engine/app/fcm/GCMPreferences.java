// Stand-in for the engine SDK's preferences (not in this project): keeps each value in the
// SharedPreferences file "engine_gcm_prefs".
package engine.app.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.UUID;

public class GCMPreferences {
    private final Context context;
    private final SharedPreferences prefs;

    public GCMPreferences(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("engine_gcm_prefs", Context.MODE_PRIVATE);
    }

    /** A random id made on first use, then kept. */
    public String getUniqueId() {
        String id = prefs.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    public int getLanguage() { return prefs.getInt("language", 0); }
    public void setLanguage(int index) { prefs.edit().putInt("language", index).apply(); }

    /** The stored splash class name; until one is stored, the app's launcher activity. */
    public String getSplashName() {
        String name = prefs.getString("splash_name", null);
        if (name == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL)) {
                return info.activityInfo.name;
            }
        }
        return name;
    }

    public String getDashboardName() { return prefs.getString("dashboard_name", null); }

    public void languagePageShown(boolean shown) { prefs.edit().putBoolean("language_page_shown", shown).apply(); }
    public boolean isLanguagePageShown() { return prefs.getBoolean("language_page_shown", false); }

    public boolean isFirsttime() { return prefs.getBoolean("first_time", true); }
    public void setFirstTime(boolean value) { prefs.edit().putBoolean("first_time", value).apply(); }

    public String getFirsttimeString() { return prefs.getString("first_time_string", "true"); }
    public void setFirsttimeString(String value) { prefs.edit().putString("first_time_string", value).apply(); }

    public void setTransLaunchName(String name) { prefs.edit().putString("trans_launch_name", name).apply(); }

    public int getRemainingInAppCountFeature1() { return prefs.getInt("inapp_count_feature1", 0); }
    public void setRemainingInAppCountFeature1(int v) { prefs.edit().putInt("inapp_count_feature1", v).apply(); }
    public int getRemainingInAppCountFeature2() { return prefs.getInt("inapp_count_feature2", 0); }
    public void setRemainingInAppCountFeature2(int v) { prefs.edit().putInt("inapp_count_feature2", v).apply(); }
    public int getRemainingInAppCountFeature3() { return prefs.getInt("inapp_count_feature3", 0); }
    public void setRemainingInAppCountFeature3(int v) { prefs.edit().putInt("inapp_count_feature3", v).apply(); }
    public int getRemainingInAppCountFeature4() { return prefs.getInt("inapp_count_feature4", 0); }
    public void setRemainingInAppCountFeature4(int v) { prefs.edit().putInt("inapp_count_feature4", v).apply(); }
    public int getRemainingInAppCountFeature5() { return prefs.getInt("inapp_count_feature5", 0); }
    public void setRemainingInAppCountFeature5(int v) { prefs.edit().putInt("inapp_count_feature5", v).apply(); }
    public int getRemainingInAppCountFeature6() { return prefs.getInt("inapp_count_feature6", 0); }
    public void setRemainingInAppCountFeature6(int v) { prefs.edit().putInt("inapp_count_feature6", v).apply(); }
    public int getRemainingInAppCountFeature7() { return prefs.getInt("inapp_count_feature7", 0); }
    public void setRemainingInAppCountFeature7(int v) { prefs.edit().putInt("inapp_count_feature7", v).apply(); }
    public int getRemainingInAppCountFeature8() { return prefs.getInt("inapp_count_feature8", 0); }
    public void setRemainingInAppCountFeature8(int v) { prefs.edit().putInt("inapp_count_feature8", v).apply(); }

    public int getLastPerDayCount() { return prefs.getInt("last_per_day_count", 0); }
    public void setLastPerDayCount(int v) { prefs.edit().putInt("last_per_day_count", v).apply(); }
}

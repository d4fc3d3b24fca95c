// Stand-in for the engine billing SDK's purchase record (not in this project): one flag per plan
// in the SharedPreferences file "engine_billing_prefs". No purchase is ever completed here, so the
// flags stay false unless a test sets one.
package engine.app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

public class BillingPreference {
    private final SharedPreferences prefs;

    public BillingPreference(Context context) {
        prefs = context.getSharedPreferences("engine_billing_prefs", Context.MODE_PRIVATE);
    }

    public void setWeekly(boolean value) { prefs.edit().putBoolean("weekly", value).apply(); }
    public boolean isWeekly() { return prefs.getBoolean("weekly", false); }
    public void setMonthly(boolean value) { prefs.edit().putBoolean("monthly", value).apply(); }
    public boolean isMonthly() { return prefs.getBoolean("monthly", false); }
    public void setQuarterly(boolean value) { prefs.edit().putBoolean("quarterly", value).apply(); }
    public boolean isQuarterly() { return prefs.getBoolean("quarterly", false); }
    public void setHalfYearly(boolean value) { prefs.edit().putBoolean("half_yearly", value).apply(); }
    public boolean isHalfYearly() { return prefs.getBoolean("half_yearly", false); }
    public void setYearly(boolean value) { prefs.edit().putBoolean("yearly", value).apply(); }
    public boolean isYearly() { return prefs.getBoolean("yearly", false); }
    public void setPro(boolean value) { prefs.edit().putBoolean("pro", value).apply(); }
    public boolean isPro() { return prefs.getBoolean("pro", false); }
}

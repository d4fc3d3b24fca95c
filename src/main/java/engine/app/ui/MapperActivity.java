/*
 * Routes a tap on a notification to the right screen. onCreate reads the splash and dashboard
 * class names saved in GCMPreferences and the click extras, then cancels the notification that was
 * tapped. It then picks the dashboard or the splash screen from the extras. Both launch helpers
 * start the target by class name in a fresh, cleared task and forward click_type and click_value.
 * launchDashboard falls back to launchsplash when no dashboard name is stored.
 */
package engine.app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;

public class MapperActivity extends Activity {


    /**
     * Both names are filled in onCreate before any launch method runs. The launch methods treat
     * null or empty as "not configured".
     */
    public String splashName;
    public String dashboardName;

    /**
     * Starts the stored splash class only when a name is present, then finishes in every case.
     * With no name, the activity closes without opening anything.
     */
    public final void launchsplash(String click_type, String click_value) {
        if (splashName != null && splashName.isEmpty() == false) {
            Intent intent = new Intent();
            intent.setClassName(MapperActivity.this, splashName);
            // NEW_TASK together with CLEAR_TASK makes the target the root of a cleared task, so
            // pressing back does not return through this routing screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type", click_type);
            intent.putExtra("click_value", click_value);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Runs even when startActivity throws ActivityNotFoundException, so a bad class name just
        // closes the router.
        finish();
    }

    /**
     * cdopage is forwarded only to the dashboard as "from_cdo_page". The splash fallback never
     * receives it.
     */
    public final void launchDashboard(String click_type, String click_value, boolean cdopage) {
        if (dashboardName != null && dashboardName.isEmpty() == false) {
            // This is called only when a dashboard name exists, and always before the dashboard
            // intent is started.
            AHandler.getInstance().prepareDashboardLaunch(MapperActivity.this);
            Intent intent = new Intent();
            intent.setClassName(MapperActivity.this, dashboardName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type", click_type);
            intent.putExtra("click_value", click_value);
            intent.putExtra("from_cdo_page", cdopage);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // No dashboard configured, fall back to the splash screen
            launchsplash(click_type, click_value);
        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transparent window background keeps this routing screen from showing a visible frame
        // before it finishes or hands off.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GCMPreferences preferences = new GCMPreferences(MapperActivity.this);
        splashName = preferences.getSplashName();
        dashboardName = preferences.getDashboardName();
        final Intent intent = getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");


        // This id is the id of the notification that was tapped. It defaults to 0 when absent, and
        // cancel(0) is then issued for id 0.
        int keynotiId = intent.getIntExtra("keynotiId", 0);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancel(keynotiId);

        String from_inhouse = intent.getStringExtra("from_inhouse");
        boolean from_cdo_page = intent.getBooleanExtra("from_cdo_page", false);
        System.out.println("0643 key value " + click_value + "  " + keynotiId + " " + from_inhouse + " " + from_cdo_page);


        // Without both click extras there is nothing to route, so the activity closes without
        // launching anything.
        if (click_type == null || click_value == null) {
            finish();
        } else {
            // The branches are checked in order and the first match wins. With click_value
            // "gcm_applaunch" and from_cdo_page true, the dashboard still receives false, because
            // the first branch passes false. from_inhouse must be the string "true", compared
            // case-insensitively. A boolean extra would not match.
            if (click_value.equals("gcm_applaunch")) {
                launchDashboard(click_type, click_value, false);
            } else if (from_inhouse != null && from_inhouse.equalsIgnoreCase("true")) {
                launchDashboard(click_type, click_value, false);

            } else if (from_cdo_page == true) {
                launchDashboard(click_type, click_value, true);
            } else {
                launchsplash(click_type, click_value);
            }
        }


    }


}

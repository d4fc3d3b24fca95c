// Stand-in for the engine SDK's server constants (not in this project).
package engine.app.server.v2;

import android.content.Context;

import engine.app.ui.AboutUsActivity;

public class DataHubConstant {
    /** The app id sent in API request bodies. */
    public static String APP_ID = "flighttracker";
    /** Launches counted by the SDK; none are counted here. */
    public static int APP_LAUNCH_COUNT = 0;

    public DataHubConstant(Context context) {
    }

    public Class<?> showAboutUsPage() {
        return AboutUsActivity.class;
    }
}

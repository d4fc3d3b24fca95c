// Stand-in for the engine SDK's server-data preferences (not in this project): the app name
// comes from the app's own label.
package engine.app.server.v2;

import android.content.Context;

public class DataHubPreference {
    private final Context context;

    public DataHubPreference(Context context) {
        this.context = context;
    }

    public String getAppname() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}

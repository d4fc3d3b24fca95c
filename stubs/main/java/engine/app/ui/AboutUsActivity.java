// Stand-in for the engine SDK's about-us screen (not in this project): a plain page naming the
// app and its version.
package engine.app.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        view.setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + version);
        setContentView(view);
    }
}

// Stand-in for the engine ad SDK's exit-prompt screen (not in this project): no exit ad exists
// here, so it returns to the caller at once.
package engine.app.exitapp;

import android.app.Activity;
import android.os.Bundle;

public class ExitAdsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

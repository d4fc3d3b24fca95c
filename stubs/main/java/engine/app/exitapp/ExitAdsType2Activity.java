// Stand-in for the engine ad SDK's second exit-prompt screen (not in this project): no exit ad
// exists here, so it returns to the caller at once; exitDialog stays unset.
package engine.app.exitapp;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

public class ExitAdsType2Activity extends Activity {
    public Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

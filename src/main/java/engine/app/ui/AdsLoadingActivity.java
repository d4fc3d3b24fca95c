/*
 * Shows a loading layout and closes itself after a delay taken from the launching intent, so a
 * caller controls how long the screen stays up.
 */
package engine.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public class AdsLoadingActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsloading);
        Intent in = getIntent();
        // The "timer" extra is read as milliseconds; a missing extra gives 2000, so the screen
        // finishes after two seconds.
        int mSeconds = in.getIntExtra("timer", 2000);
        // Close the loading screen once the requested delay has passed
        new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
                finish();
            }
        }, mSeconds);
    }


}

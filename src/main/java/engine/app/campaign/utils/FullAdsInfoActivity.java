/*
 * Shows the header and footer strings from the launching intent in two text views. The complete
 * button closes the screen.
 */
package engine.app.campaign.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

public class FullAdsInfoActivity extends Activity {
    public TextView headerView;
    public TextView footerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adinfocampaign);
        headerView = findViewById(R.id.tv1);
        footerView = findViewById(R.id.tv2);
        Intent intent = getIntent();
        String header = intent.getStringExtra("_header");
        String footer = intent.getStringExtra("_footer");
        headerView.setText(header);
        footerView.setText(footer);
        // finish runs inside try/catch, so any exception it throws is printed instead of escaping
        // the click handler.
        findViewById(R.id.complete).setOnClickListener(v -> {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}

/*
 * Shows a prompt screen with a banner ad along the bottom and an optional title, subtitle and
 * icon, all driven by the launching intent's extras. On create it waits on the CampaignHandler
 * class lock, takes the shared AHandler, adds its banner view, and then fills in or hides the text
 * and icon views. On destroy it tells AHandler that the activity is going away.
 */
package engine.app.campaign.utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.adshandler.AHandler;
import engine.app.campaign.CampaignHandler;

public class AdPromptActivity extends AppCompatActivity {

    public AHandler adsHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.adprompt);

        // waits for any thread holding the CampaignHandler lock
        synchronized (CampaignHandler.class) {
        }

        adsHandler = AHandler.getInstance();

        LinearLayout bannerLayout = findViewById(R.id.layoutBottom);
        // The banner is added before the extras are read, so it appears even when the intent
        // carries no extras.
        bannerLayout.addView(adsHandler.getBannerView(this, "COMPAIGN_"));


        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                String header = intent.getExtras().getString("_header");
                String footer = intent.getExtras().getString("_footer");
                boolean fb_en = intent.getExtras().getBoolean("_is_icon");

                TextView subTitleView = findViewById(R.id.tv_subTitle);
                TextView titleView = findViewById(R.id.tv_title);
                ImageView iconView = findViewById(R.id.iv_icon);

                // The comparison ignores case, so "na", "NA" and an empty header all remove the
                // title from the layout.
                if (!header.equalsIgnoreCase("") && !header.equalsIgnoreCase("na"))
                    titleView.setText(header);
                else
                    titleView.setVisibility(View.GONE);


                if (!footer.equalsIgnoreCase("") && !footer.equalsIgnoreCase("na"))
                    subTitleView.setText(footer);
                else
                    subTitleView.setVisibility(View.GONE);

                // INVISIBLE keeps the icon's space in the layout, while the text views above use
                // GONE and give their space up.
                if (fb_en)
                    iconView.setVisibility(View.VISIBLE);
                else
                    iconView.setVisibility(View.INVISIBLE);
            }
        }

    }


    @Override
    public final void onDestroy() {

        // AHandler is notified before the superclass runs its own teardown.
        AHandler.getInstance().onActivityDestroy(this);

        super.onDestroy();
    }

}

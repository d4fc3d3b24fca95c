/*
 * Shows a campaign screen with a toolbar up button, a title, a subtitle and an optional icon, all
 * taken from the launching intent's extras. On create it reads the display size, builds a
 * CampaignConstant for this activity, waits on the CampaignHandler class lock and then reads the
 * shared CampaignHandler.instance. Pressing the toolbar home item finishes the screen, and on
 * destroy the activity tells AHandler it is being destroyed.
 */
package engine.app.campaign.utils;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.adshandler.AHandler;
import engine.app.campaign.CampaignConstant;
import engine.app.campaign.CampaignHandler;

public class CampaignAllActivity extends AppCompatActivity {

    public CampaignHandler campaignHandler;
    /**
     * Points back to this activity. It is set in onCreate.
     */
    public CampaignAllActivity activity;
    public ImageView iconView;
    public TextView subTitleView;
    public TextView titleView;
    public CampaignConstant campaignConstant;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.campaign_all_activity);
        Toolbar toolbar = findViewById(R.id.campaignToolbar);
        setSupportActionBar(toolbar);
        // The toolbar was set as the action bar on the line above, so this is not null here.
        // Turning on the up arrow makes the toolbar send android.R.id.home, which
        // onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize writes the display's width and height, in pixels, into size.
        display.getSize(size);

        AHandler adsHandler;

        adsHandler = AHandler.getInstance();


        activity = this;
        campaignConstant = new CampaignConstant(this);
        LayoutInflater inflater = LayoutInflater.from(this);


        LinearLayout layout = findViewById(R.id.campaignContainer);

        // waits for any thread holding the CampaignHandler lock
        synchronized (CampaignHandler.class) {
        }
        // This read comes after the empty synchronized block, so any writes another thread made
        // while holding the same lock are visible here.
        campaignHandler = CampaignHandler.instance;


        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                String header = intent.getExtras().getString("_header");
                String footer = intent.getExtras().getString("_footer");
                boolean fb_en = intent.getExtras().getBoolean("_is_icon");

                subTitleView = findViewById(R.id.tv_subTitle);
                titleView = findViewById(R.id.tv_title);
                iconView = findViewById(R.id.iv_icon);

                // Unlike AdPromptActivity, the header and footer are set as given, with no check
                // for empty or "na" values.
                titleView.setText(header);

                subTitleView.setText(footer);

                if (fb_en) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
        }


    }


    @Override
    public final void onDestroy() {
        AHandler.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home finishes the activity, and then every item, home included, is still passed to
            // the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}

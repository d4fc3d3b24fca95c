/*
 * Shows a promotional feature card. The launching intent supplies a banner image URL, which is
 * loaded into the card with Picasso, and a click URL. Tapping the card opens that URL with an
 * ACTION_VIEW intent in a new task.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;
import com.squareup.picasso.Picasso;

public class MoreFeatureActivity extends Activity {




    /**
     * Set once in onCreate from the "clickurl" extra and read later by the card's click listener.
     */
    public String clickUrl;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_feature_layout);
        CardView favorite_linear_layout = (CardView)findViewById(R.id.cardView_dp);
        ImageView featurebanner = (ImageView)findViewById(R.id.image1);
        Intent intent = getIntent();
         clickUrl = intent.getStringExtra("clickurl");
        String bannerurl = intent.getStringExtra("bannerurl");
        // With no "bannerurl" extra, the image view keeps whatever the layout defines.
        if (bannerurl!=null) {
            Picasso.get().load(bannerurl).into(featurebanner);
        }

        favorite_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null click URL makes the tap do nothing.
                if (clickUrl!=null)
                    try {
                        String app_link = clickUrl;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(app_link));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
            }

        });
    }


}

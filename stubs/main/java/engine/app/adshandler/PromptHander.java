// Stand-in for the engine SDK's rate-us prompt (not in this project): a star rating dialog;
// 4-5 stars open the store page, fewer open the feedback mail.
package engine.app.adshandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

public class PromptHander {
    public static void showRateDialog(boolean fromUser, Activity activity) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setView(ratingBar)
                .setPositiveButton("Submit", (dialog, which) -> {
                    if (ratingBar.getRating() >= 4) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(Slave.RATE_APP_rateurl)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Utils.sendFeedback(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}

/*
 * Reacts to the choices made in the rewarded prompt dialog on behalf of one feature type and one
 * caller callback. Continue adds one to that feature's stored use count before passing control on,
 * and cancel passes straight to the callback. Watch-ad checks network, purchase state and the
 * server's rewarded-video settings before asking AHandler to show a video, whose dismissal is
 * handled by RewardedPromptAdListener. The RewardedUtils instance supplies the activity and the
 * shared preferences.
 */
package engine.app;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.adshandler.AHandler;
import engine.app.enginev4.LoadAdData;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

class RewardedPromptHandler implements RewardedUtils.InAppDialog {
    public final RewardedUtils rewardedUtils;

    public final String type;

    public final RewardedUtils.RewardedContinueCallback callback;

    @Override
    public void onCancelled() {
        callback.onCancelled();
    }

    @Override
    public void onContinued() {
        // count one more free use of this feature
        int featureIndex = -1;
        // Maps the type string to an index from 0 to 7; for example, REWARDED_FEATURE_3 gives 2.
        // An unknown type keeps -1, and no count is changed below.
        switch (type) {
            case "REWARDED_FEATURE_1":
                featureIndex = 0;
                break;
            case "REWARDED_FEATURE_2":
                featureIndex = 1;
                break;
            case "REWARDED_FEATURE_3":
                featureIndex = 2;
                break;
            case "REWARDED_FEATURE_4":
                featureIndex = 3;
                break;
            case "REWARDED_FEATURE_5":
                featureIndex = 4;
                break;
            case "REWARDED_FEATURE_6":
                featureIndex = 5;
                break;
            case "REWARDED_FEATURE_7":
                featureIndex = 6;
                break;
            case "REWARDED_FEATURE_8":
                featureIndex = 7;
                break;
            default:
                break;
        }
        // The count grows by one on every continue, and RewardedUtils compares it with the
        // feature's free-use limit to hide the continue button once the limit is reached.
        GCMPreferences preferences = rewardedUtils.preferences;
        switch (featureIndex) {
            case 0:
                preferences.setRemainingInAppCountFeature1(preferences.getRemainingInAppCountFeature1() + 1);
                break;
            case 1:
                preferences.setRemainingInAppCountFeature2(preferences.getRemainingInAppCountFeature2() + 1);
                break;
            case 2:
                preferences.setRemainingInAppCountFeature3(preferences.getRemainingInAppCountFeature3() + 1);
                break;
            case 3:
                preferences.setRemainingInAppCountFeature4(preferences.getRemainingInAppCountFeature4() + 1);
                break;
            case 4:
                preferences.setRemainingInAppCountFeature5(preferences.getRemainingInAppCountFeature5() + 1);
                break;
            case 5:
                preferences.setRemainingInAppCountFeature6(preferences.getRemainingInAppCountFeature6() + 1);
                break;
            case 6:
                preferences.setRemainingInAppCountFeature7(preferences.getRemainingInAppCountFeature7() + 1);
                break;
            case 7:
                preferences.setRemainingInAppCountFeature8(preferences.getRemainingInAppCountFeature8() + 1);
                break;
            default:
                break;
        }
        // The callback runs whether or not a count was updated.
        callback.onContinued();
    }

    @Override
    public void onWatchAdClicked(Dialog dialog) {
        // Show Rewarded Ad
        if (Utils.isNetworkConnected(rewardedUtils.activity)) {
            Activity activity = rewardedUtils.activity;
            AHandler handler = AHandler.getInstance();
            RewardedPromptAdListener listener = new RewardedPromptAdListener(this, dialog);
            // For a purchased user the click does nothing, and the dialog stays open.
            if (!Slave.hasPurchased(activity)) {
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.position = 0;
                Log.d("AHandler",
                        " NewEngine showRewardedVideo getAdsCount "
                        + activity.getSharedPreferences("rewardedservicecount", 0).getInt("rewardedservicecount", 0)
                        + " REWARDED_VIDEO_nevigation " + Utils.toInt(Slave.REWARDED_VIDEO_nevigation));
                // The video is allowed only when the server status string is exactly "true" and
                // the app's day count has reached the configured start day.
                if (Slave.REWARDED_VIDEO_status.equals("true") && Utils.getDaysCount(activity) >= Utils.toInt(Slave.REWARDED_VIDEO_start_date)) {
                    // count this attempt; the ad is only shown once the navigation threshold is reached
                    Utils.updateRewardedServiceCount(activity, -1);
                    // Reads the count back from the same preference the log used; while it is
                    // below the navigation threshold, no video is shown and the dialog remains.
                    if (activity.getSharedPreferences("rewardedservicecount", 0).getInt("rewardedservicecount", 0)
                            >= Utils.toInt(Slave.REWARDED_VIDEO_nevigation)) {
                        Utils.updateRewardedServiceCount(activity, 0);
                        // The listener passed here dismisses the dialog and continues once the
                        // video closes.
                        handler.showRewardedVideo(activity, loadAdData, listener);
                    }
                } else {
                    // Reports the rewarded video as unavailable under the REWARDED_PROMPT tag when
                    // it is disabled or not yet started.
                    handler.onRewardedUnavailable(activity, "REWARDED_PROMPT", "REWARDED_FAIL");
                }
            }
        } else {
            Toast.makeText(rewardedUtils.activity, rewardedUtils.activity.getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPremiumClicked() {
        // Go to premium screen
        AHandler.getInstance().showPremiumScreen(rewardedUtils.activity, "REWARDED_PROMPT");
    }

    /**
     * Keeps the owning RewardedUtils, the feature type and the caller's callback; one handler is
     * created per shown dialog.
     */
    public RewardedPromptHandler(RewardedUtils rewardedUtils, String type, RewardedUtils.RewardedContinueCallback callback) {
        this.rewardedUtils = rewardedUtils;
        this.type = type;
        this.callback = callback;
    }
}

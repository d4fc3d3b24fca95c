/*
 * Decides whether a feature marked by a type string may run at once or needs a prompt, and builds
 * that prompt. The server values in Slave give, per feature, either a free-use count or the letter
 * R for rewarded video, plus the rewarded-video status, start day and per-day limit; stored counts
 * come from GCMPreferences. showRewardedAndContinuePrompt calls the static checks, fills a
 * full-screen dialog and wires its buttons to a RewardedPromptHandler, which finally calls the
 * caller's RewardedContinueCallback. Purchasers never see the prompt.
 */
package engine.app;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R;

import engine.app.adshandler.AHandler;
import engine.app.enginev4.LoadAdData;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.Utils;

import java.util.Objects;

public class RewardedUtils {
    /**
     * Told by the prompt flow whether the guarded feature may go ahead or the user backed out.
     */
    public interface RewardedContinueCallback {
        void onContinued();
        void onCancelled();
    }

    /**
     * Button actions of the prompt dialog; RewardedPromptHandler implements it, and the click
     * listeners call it.
     */
    public interface InAppDialog {
        void onWatchAdClicked(Dialog dialog);
        void onPremiumClicked();
        void onContinued();
        void onCancelled();
    }

    public final Activity activity;
    /**
     * Built from the activity at construction; holds the per-feature counts and the per-day
     * watched count.
     */
    public final GCMPreferences preferences;

    public RewardedUtils(Activity activity) {
        this.activity = activity;
        this.preferences = new GCMPreferences(activity);
    }

    // following 3 method are functionality checking for in app dailog
    public static String getFreeUseCount(String type) {
        // Picks this feature's entry from a '#'-separated server string; for example, "5#R#0" with
        // REWARDED_FEATURE_2 gives "R". A value without '#' is returned whole for every type,
        // including null, and an unknown type also gets the whole string.
        String freeusecount;
        freeusecount = Slave.REWARDED_VIDEO_freeusecount;
        if(freeusecount != null && freeusecount.contains("#")){

            try {
                // A missing position throws and is caught, returning the empty string, so "5#R"
                // with REWARDED_FEATURE_4 gives "". A string of only separators splits into an
                // empty array and also returns "".
                String[] freecountArray = freeusecount.split("#" );
                if(freecountArray.length > 0){
                    switch( type ){
                        case "REWARDED_FEATURE_1":
                            freeusecount = freecountArray[0];
                            break;
                        case "REWARDED_FEATURE_2":
                            freeusecount = freecountArray[1];
                            break;
                        case "REWARDED_FEATURE_3":
                            freeusecount = freecountArray[2];
                            break;
                        case "REWARDED_FEATURE_4":
                            freeusecount = freecountArray[3];
                            break;
                        case "REWARDED_FEATURE_5":
                            freeusecount = freecountArray[4];
                            break;
                        case "REWARDED_FEATURE_6":
                            freeusecount = freecountArray[5];
                            break;
                        case "REWARDED_FEATURE_7":
                            freeusecount = freecountArray[6];
                            break;
                        case "REWARDED_FEATURE_8":
                            freeusecount = freecountArray[7];
                            break;
                    }
                }
                else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }

        return freeusecount;
    }

    /**
     * True when the prompt must be shown: the user has not purchased, and either the entry is R
     * with the rewarded video eligible, or the entry parses as an integer other than -1, such as
     * "0" or "3".
     */
    public static boolean isShowIAPPrompt(Activity activity, String type) {
        try {
            if (Slave.hasPurchased( activity )) {
                return false;
            }

            String freeusecount = getFreeUseCount( type );

            System.out.println("Robin RewardedUtils.isShowIAPPrompt " + freeusecount);

            // A null entry throws here, and the outer catch returns false.
            if (freeusecount.equals("R") && isRewardedVideoEligible( activity )) {
                return true;
            }

            // Non-numeric entries fail to parse and fall through to false; this includes F, and R
            // when the video is not eligible.
            try {
                int freeusecountInt = Integer.parseInt(freeusecount);
                if (freeusecountInt != -1) {
                    return true;
                }
            }catch (Exception ignored){

            }


            if (freeusecount.equals("F")) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;

    }

    /**
     * True only when the user has not purchased, the status string is exactly "true", the day
     * count has reached the start day and the per-day limit parses to an integer other than -1. A
     * zero limit still counts as eligible.
     */
    public static boolean isRewardedVideoEligible(Activity activity) {
        if (Slave.hasPurchased(activity)) return false;

        try {
            int perdaylimit = -1;
            if (Slave.REWARDED_VIDEO_status.equals("true")) {
                if (Utils.getDaysCount(activity) >= Utils.toInt(Slave.REWARDED_VIDEO_start_date)) {
                    try {
                        // An unparsable limit leaves -1, which makes the result false.
                        perdaylimit = Integer.parseInt(Slave.REWARDED_VIDEO_perdaylimit);
                    }catch (Exception ignored){

                    }

                    if (perdaylimit != -1) {
                       return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Either calls callback.onContinued at once or shows a blocking prompt dialog whose buttons
     * lead to onContinued or onCancelled later.
     */
    public final void showRewardedAndContinuePrompt(String type, RewardedContinueCallback callback) {
        // checking for feature limit
        int featureLimit = -1;
        // Uses the same type-to-index mapping as the handler uses when counting; an unknown type
        // leaves -1, and countLimit then stays -1.
        switch (type) {
            case "REWARDED_FEATURE_1":
                featureLimit = 0;
                break;

            case "REWARDED_FEATURE_2":
                featureLimit = 1;
                break;

            case "REWARDED_FEATURE_3":
                featureLimit = 2;
                break;

            case "REWARDED_FEATURE_4":
                featureLimit = 3;
                break;

            case "REWARDED_FEATURE_5":
                featureLimit = 4;
                break;

            case "REWARDED_FEATURE_6":
                featureLimit = 5;
                break;

            case "REWARDED_FEATURE_7":
                featureLimit = 6;
                break;

            case "REWARDED_FEATURE_8":
                featureLimit = 7;
                break;
        }




        // Holds the stored use count of this feature, which is compared below with its free-use
        // limit.
        int countLimit = -1;

        //feature
        switch (featureLimit) {
            case 0:
                countLimit = preferences.getRemainingInAppCountFeature1();
                break;
            case 1:
                countLimit = preferences.getRemainingInAppCountFeature2();
                break;
            case 2:
                countLimit = preferences.getRemainingInAppCountFeature3();
                break;
            case 3:
                countLimit = preferences.getRemainingInAppCountFeature4();
                break;

            case 4:
                countLimit = preferences.getRemainingInAppCountFeature5();
                break;

            case 5:
                countLimit = preferences.getRemainingInAppCountFeature6();
                break;
            case 6:
                countLimit = preferences.getRemainingInAppCountFeature7();
                break;
            case 7:
                countLimit = preferences.getRemainingInAppCountFeature8();
                break;
        }


        System.out.println("Robin RewardedUtils.showRewardedAndContinuePrompt " + isShowIAPPrompt(activity,type) + " " + isRewardedVideoEligible(activity));

        // checking for prompt screen
        if (isShowIAPPrompt(activity, type)) {
            RewardedPromptHandler inAppDialog = new RewardedPromptHandler(this, type, callback);

            // Show Dialog
            Dialog quitSchemeDialog = new Dialog( activity );
            // The dialog is non-cancelable and full screen, so it only closes through its own
            // buttons or the ad listener.
            quitSchemeDialog.setContentView( R.layout.inapp_binding_dialog );
            Objects.requireNonNull( quitSchemeDialog.getWindow() ).setBackgroundDrawable( new ColorDrawable( Color.BLACK ) );
            quitSchemeDialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            quitSchemeDialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            quitSchemeDialog.setCancelable( false );
            RelativeLayout rlWatchAds = quitSchemeDialog.findViewById( R.id.rlWatchAds );
            View disableView = quitSchemeDialog.findViewById( R.id.disableView );
            RelativeLayout rlContinue = quitSchemeDialog.findViewById( R.id.rlContinue );
            LinearLayout rlPremium = quitSchemeDialog.findViewById( R.id.rlPremium );
            LinearLayout llOr = quitSchemeDialog.findViewById( R.id.llOr );
            ImageView crossIcon = quitSchemeDialog.findViewById( R.id.cross_icon );
            ImageView iv = quitSchemeDialog.findViewById( R.id.iv );
            TextView tvSubText = quitSchemeDialog.findViewById( R.id.tv_subtext );
            TextView tvButton = quitSchemeDialog.findViewById( R.id.tvButton );
            TextView tvButtonLimit = quitSchemeDialog.findViewById( R.id.tvButtonLimit );
            ProgressBar progressBar = quitSchemeDialog.findViewById( R.id.progress_bar );
            ProgressBar progressBarLimit = quitSchemeDialog.findViewById( R.id.progress_bar_limit );

            TextView tvSubText0 = quitSchemeDialog.findViewById( R.id.btnSubtext );

            iv.setImageDrawable( ContextCompat.getDrawable(activity,R.drawable.ic_iap_crown) );
            LinearLayout adsLayout = quitSchemeDialog.findViewById( R.id.adsLayout );

            // An ad view for the INAPP_PROMPT_ placement is added to the dialog, whichever branch
            // follows.
            View adLayout = AHandler.getInstance().getAdView(activity, "INAPP_PROMPT_");

            adsLayout.addView( adLayout );

            System.out.println("Robin AHandler.showRemoveAdsDialog " + isRewardedVideoEligible(activity));

            // In the rewarded branch, the watch button replaces continue, and disableView stays
            // visible until a rewarded video is loaded.
            if (getFreeUseCount(type).equals("R") && isRewardedVideoEligible(activity)) {
                rlContinue.setVisibility(View.GONE);
                rlWatchAds.setVisibility(View.VISIBLE);

                AdMobRewardedAds admobrewarded = AdMobRewardedAds.getInstance(activity);
                // An AdMob rewarded ad that is already loaded hides the view at once; otherwise a
                // load is started and RewardedViewHider hides the view when it is done. If the
                // user has purchased or the status is not "true", no load is started and the view
                // stays.
                if (admobrewarded.rewardedAd != null && admobrewarded.isLoaded) {
                    disableView.setVisibility(View.GONE);
                } else {
                    // preload the rewarded video and hide the disable overlay once it is ready
                    AHandler handler = AHandler.getInstance();
                    RewardedViewHider viewHider = new RewardedViewHider(disableView);
                    if (!Slave.hasPurchased(activity) && Slave.REWARDED_VIDEO_status.equals("true")) {
                        LoadAdData loadAdData = new LoadAdData();
                        loadAdData.position = 0;
                        handler.loadRewardedVideo(activity, loadAdData, viewHider);
                    }
                }

                // A per-day limit of "0" hides the watch button and the divider and shows only the
                // free-use text.
                if(Slave.REWARDED_VIDEO_perdaylimit.equals("0")){
                    llOr.setVisibility(View.GONE);
                    rlWatchAds.setVisibility(View.GONE);
                    String msg = activity.getResources().getString(R.string.you_are_using_the_free);
                    tvSubText.setText(msg);
                } else {
                    // total watch count
                    int limit = preferences.getLastPerDayCount();
                    if(limit >= Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit)){
                        llOr.setVisibility(View.GONE);
                        rlWatchAds.setVisibility(View.GONE);
                        String msg = activity.getResources().getString(R.string.you_are_using_the_free);
                        tvSubText.setText(msg);
                    }
                    else {
                        String msg = activity.getResources().getString(R.string.you_are_using_per_day_limit, Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit));
                        tvSubText.setText(msg);
                        progressBar.setMax(Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit));
                        progressBar.setProgress(preferences.getLastPerDayCount());
                        tvButton.setText(preferences.getLastPerDayCount() + "/" + Slave.REWARDED_VIDEO_perdaylimit);
                    }
                }
            } else {
                // In the free-use branch, the watch button is hidden, and the continue button
                // depends on the stored count against the entry's number.
                rlWatchAds.setVisibility(View.GONE);
                String limit = RewardedUtils.getFreeUseCount(type);
                int toUserLimit = Utils.toInt(limit);
                // A limit of 0 hides continue and the divider, leaving only premium and the close
                // icon.
                if (toUserLimit == 0) {
                    llOr.setVisibility(View.GONE);
                    rlContinue.setVisibility(View.GONE);
                    String msg = activity.getResources().getString(R.string.you_are_using_the_free);
                    tvSubText.setText(msg);
                } else if (countLimit >= toUserLimit) {
                    llOr.setVisibility(View.GONE);
                    rlContinue.setVisibility(View.GONE);
                    String msg = activity.getResources().getString(R.string.you_are_using_the_free);
                    tvSubText.setText(msg);
                } else {
                    rlContinue.setVisibility(View.VISIBLE);
                    String msg = activity.getResources().getString(R.string.you_are_using_count_limit, toUserLimit);
                    tvSubText.setText(msg);
                    progressBarLimit.setMax(toUserLimit);
                    progressBarLimit.setProgress(countLimit);
                    tvButtonLimit.setText(countLimit + "/" + toUserLimit);
                }
            }
            // Watch gets action 0, continue gets 1 and the cross gets 2, which
            // DialogButtonListener treats as cancel; the listeners are set even on hidden buttons.
            rlWatchAds.setOnClickListener(new DialogButtonListener(inAppDialog, quitSchemeDialog));
            rlContinue.setOnClickListener(new DialogButtonListener(quitSchemeDialog, inAppDialog, 1));
            crossIcon.setOnClickListener(new DialogButtonListener(quitSchemeDialog, inAppDialog, 2));
            rlPremium.setOnClickListener(new PremiumClickListener(inAppDialog));

            // Being offline only triggers a warning; the dialog still opens.
            if (!Utils.isNetworkConnected(activity)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
            }
            quitSchemeDialog.show();

        } else {
            // No prompt needed, continue directly
            callback.onContinued();
        }
    }
}

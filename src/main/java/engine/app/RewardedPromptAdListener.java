/*
 * Receives rewarded-ad events for one open prompt dialog; only the dismissal event acts, and the
 * others just log.
 */
package engine.app;

import android.app.Dialog;
import android.util.Log;

import engine.app.fcm.GCMPreferences;
import engine.app.listener.OnRewardedEarnedItem;

class RewardedPromptAdListener implements OnRewardedEarnedItem {
    public final RewardedPromptHandler parentListener;

    public final Dialog dialog;

    @Override
    public void onRewardedFailed(String message) {
        Log.d("RewardedUtils", "onRewardedFailed: " + message);
    }

    @Override
    public void onRewardedDismissed() {
        Log.d("RewardedUtils", "onRewardedDismiss: ");

        // Dismiss the dialog
        dialog.dismiss();
        // After the ad closes, the prompt is dismissed, the per-day watched count in preferences
        // goes up by one, and the caller's callback is told to continue directly, so the handler's
        // per-feature count is left unchanged.
        GCMPreferences preferences = parentListener.rewardedUtils.preferences;
        preferences.setLastPerDayCount(preferences.getLastPerDayCount() + 1);
        parentListener.callback.onContinued();
    }

    @Override
    public void onUserEarnedReward() {
        Log.d("RewardedUtils", "onUserEarnedReward: ");
    }

    @Override
    public void onRewardedLoaded() {
        Log.d("RewardedUtils", "onRewardedLoaded: ");
    }

    public RewardedPromptAdListener(RewardedPromptHandler parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }
}

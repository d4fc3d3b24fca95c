// Stand-in for the engine ad SDK's rewarded-ad show callback (not in this project).
package engine.app.listener;

public interface OnRewardedEarnedItem {
    void onRewardedFailed(String message);
    void onRewardedDismissed();
    void onUserEarnedReward();
    void onRewardedLoaded();
}

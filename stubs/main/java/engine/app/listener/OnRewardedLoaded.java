// Stand-in for the engine ad SDK's rewarded-ad preload callback (not in this project).
package engine.app.listener;

public interface OnRewardedLoaded {
    void hideView();
}

// Stand-in for the engine ad SDK's full-ad preload callback (not in this project).
package engine.app.listener;

public interface OnCacheFullAdLoaded {
    void onCacheFullAdLoaded();
    void onCacheFullAdFailed();
}

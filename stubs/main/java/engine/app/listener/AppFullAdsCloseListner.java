// Stand-in for the engine ad SDK's full-ad close callback (not in this project).
package engine.app.listener;

public interface AppFullAdsCloseListner {
    void onFullAdsClosed();
}

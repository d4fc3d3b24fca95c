// Stand-in for the engine ad SDK's native-ad listener (not in this project); the app's fragments
// implement it without overriding anything.
package engine.app.listener;

public interface NativeAdsListener {
}

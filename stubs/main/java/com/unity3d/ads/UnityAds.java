// Compile-only stand-in for a Unity Ads SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.unity3d.ads;

/**
 * Only the completion-state enum exists here, while Unity Ads also has initialize, load and show.
 */
public class UnityAds {
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}

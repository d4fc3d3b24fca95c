// Compile-only stand-in for a Unity Ads SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void b(ShowOperationState state, String value) {
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
    }
}

// Compile-only stand-in for a Unity Ads SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {
    }
}

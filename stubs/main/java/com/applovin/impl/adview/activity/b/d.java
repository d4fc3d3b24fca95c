// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged
// SDK click listener names it; only the member it calls, doing nothing.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n_2;

public class d {
    public static void w(d target, Activity activity, n_2 sdk, View view) {
    }
}

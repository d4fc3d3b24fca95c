// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged
// SDK click listener names it; only the member it calls, doing nothing.
package com.applovin.impl.a.a.b.a;

import android.view.View;

public class c_2 {
    public static void a(c_2 target, View view) {
    }
}

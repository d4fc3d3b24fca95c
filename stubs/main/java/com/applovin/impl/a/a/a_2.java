// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged
// SDK click listener names it; only the member it calls, doing nothing.
package com.applovin.impl.a.a;

import android.view.View;

public class a_2 {
    public static void g(a_2 target, View view) {
    }
}

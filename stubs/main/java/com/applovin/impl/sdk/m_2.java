// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged SDK
// runnables name it; only the members they call, doing nothing.
package com.applovin.impl.sdk;

import android.app.Activity;

public class m_2 {
    public static void d(m_2 target, String value) {
    }

    public static void c(m_2 target, Activity activity) {
    }
}

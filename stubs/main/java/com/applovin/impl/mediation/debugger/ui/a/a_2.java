// Compile-only stand-in for an AppLovin SDK internal (not in this project): the project's merged
// SDK dismiss listener names it; only the member it calls, doing nothing.
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.content.DialogInterface;

public class a_2 extends Activity {
    public static void b(a_2 activity, DialogInterface dialog) {
    }
}

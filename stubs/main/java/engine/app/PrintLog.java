// Stand-in for the engine SDK's debug logger (not in this project): writes to the Android log.
package engine.app;

import android.util.Log;

public class PrintLog {
    public static void print(String msg) {
        Log.d("PrintLog", String.valueOf(msg));
    }
}

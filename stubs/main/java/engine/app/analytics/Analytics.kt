// Stand-in for the engine SDK's analytics functions (not in this project): each logs the event.
// a(...) is the name one app file calls logEvent by.
package engine.app.analytics

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment

private const val TAG = "Analytics"

fun logAnalyticsEvent(context: Context?, event: String) {
    Log.d(TAG, event)
}

fun logEvent(context: Context?, event: String) {
    Log.d(TAG, event)
}

fun logEvent(fragment: Fragment, event: String) {
    Log.d(TAG, event)
}

fun analyticsEvent(context: Context?, event: String) {
    Log.d(TAG, event)
}

fun trackEvent(context: Context?, event: String) {
    Log.d(TAG, event)
}

fun trackScreen(context: Context?, screen: String) {
    Log.d(TAG, "screen $screen")
}

fun a(context: Context?, event: String) {
    Log.d(TAG, event)
}

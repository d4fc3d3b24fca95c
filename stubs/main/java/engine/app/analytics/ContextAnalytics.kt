// Stand-in for the engine SDK's analytics extension (not in this project): logs the event.
package engine.app.analytics

import android.content.Context
import android.util.Log

fun Context.logEvent(event: String) {
    Log.d("Analytics", event)
}

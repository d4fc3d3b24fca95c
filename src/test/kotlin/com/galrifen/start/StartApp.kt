/*
 * The launch loop runs in start(). Over up to 30 one-second looper idles it prints each new screen
 * once via show and does the user's part via act. When a screen finishes with RESULT_OK it hands
 * the result back to the screen that started it, then follows whatever activity was started next.
 * caller and callerIntent hold one level of that start-for-result chain. show also saves a PNG of
 * each screen under target/screens, which needs real drawing, hence the native graphics mode.
 */
package com.galrifen.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start, with Robolectric as Android's host (README: the start command). Not a test of
 * jobs: it starts the replacement servers, launches the launcher activity of the manifest as
 * Android would, lets the app run for a while, and prints each activity that comes up with the
 * texts it shows. Where a first run waits for the user it does the user's part: it ticks the
 * privacy box and presses Start, and keeps the language the language screen offers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("START servers (flight, weather) on ports ${stubserver.Servers.start()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val name = launch?.component?.className
        println("START launcher activity: $name")
        // An unknown or null class name gives null here, and the run ends early without failing.
        val cls = try { Class.forName(name!!) } catch (e: Throwable) { null }
        if (cls == null) { println("START $name is not in the build yet: nothing to launch"); return }
        @Suppress("UNCHECKED_CAST")
        var activity: Activity? = Robolectric.buildActivity(cls as Class<Activity>, launch).setup().get()
        var caller: Activity? = null
        var callerIntent: Intent? = null
        val seen = mutableSetOf<Class<*>>()
        // Thirty one-second idles bound the whole run, however many screens come up.
        repeat(30) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            val current = activity ?: return@repeat
            // seen holds activity classes, so each screen is printed and pictured only the first
            // time it appears.
            if (seen.add(current.javaClass)) show(current)
            act(current)
            // Only a finishing screen with RESULT_OK is returned to its caller. The caller
            // receives the intent that started the screen plus the screen's result intent, and
            // becomes current again.
            if (current.isFinishing && caller != null && shadowOf(current).resultCode == Activity.RESULT_OK) {
                shadowOf(caller).receiveResult(callerIntent, Activity.RESULT_OK, shadowOf(current).resultIntent)
                activity = caller; caller = null
            }
            // This reads from activity, which may now be the caller that just got its result back.
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return@repeat
            // An intent with no component is implicit, meant for another app, so it is printed and
            // not followed.
            if (next.component == null) { println("START asks Android: ${next.action}"); return@repeat }
            val nextCls = Class.forName(next.component!!.className)
            // A screen that keeps running becomes the caller for any result; one that is
            // finishing, such as a screen that forwards and closes, is simply replaced.
            if (!activity!!.isFinishing) { caller = activity; callerIntent = next }
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(nextCls as Class<Activity>, next).setup().get()
        }
        // Prints the airport file path that the run left in Prefs.
        println("START reference data: " + com.tools.flighttracker.utils.Prefs(app).getAirportPath())
    }

    private fun act(activity: Activity) {
        val privacy = activity.findViewById<CheckBox?>(R.id.cbPrivacy)
        val start = activity.findViewById<View?>(R.id.layoutStart)
        // The visibility check keeps the box from being ticked and Start pressed again on later
        // rounds, once that panel has gone.
        if (privacy != null && start?.visibility == View.VISIBLE) {
            println("USER ticks the privacy box and presses Start")
            privacy.isChecked = true; start.performClick()
        }
        // The language button is pressed on every round in which it is found.
        activity.findViewById<View?>(R.id.select_language)?.let {
            println("USER keeps the offered language"); it.performClick()
        }
    }

    private fun show(activity: Activity) {
        println("SCREEN ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        // The decor view has no size until it has been laid out. Any failure in drawing or writing
        // the picture is printed as "no picture" instead of ending the run.
        if (root.width > 0 && root.height > 0) try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Named by simple class name, so a later run overwrites the same file.
            val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  picture: $file")
        } catch (e: Throwable) { println("  no picture: $e") }
    }

    /**
     * Depth-first over the view tree. Invisible views cut off their whole subtree, blank texts are
     * dropped, and views that are neither TextView nor ViewGroup add nothing. Buttons and edit
     * fields count, as they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

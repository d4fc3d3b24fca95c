package com.galrifen.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start, with Robolectric as Android's host (README: the start command). Not a test of
 * jobs: it launches the launcher activity of the manifest as Android would, lets the app run for a
 * while, and prints each activity that comes up with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val name = launch?.component?.className
        println("START launcher activity: $name")
        val cls = try { Class.forName(name!!) } catch (e: Throwable) { null }
        if (cls == null) { println("START $name is not in the build yet: nothing to launch"); return }
        @Suppress("UNCHECKED_CAST")
        var activity: Activity? = Robolectric.buildActivity(cls as Class<Activity>, launch).setup().get()
        val seen = mutableSetOf<Class<*>>()
        repeat(30) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            activity?.let { if (seen.add(it.javaClass)) show(it) }
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return@repeat
            val nextCls = Class.forName(next.component!!.className)
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(nextCls as Class<Activity>, next).setup().get()
        }
    }

    private fun show(activity: Activity) {
        println("SCREEN ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Shared setup and polling steps for the airport and route UI tests under Robolectric.
 * `startServersAndAirports` must run first. It starts the stub flight and weather servers and
 * parses a bundled airports file into the `AirportsAllData` singleton, which `airport` then
 * searches by IATA code. `waitFor` and `settle` repeatedly run the main looper while background
 * work finishes, and `io` moves Room calls off the main thread. `rows` forces a RecyclerView
 * through measure and layout so that tests can click its child views.
 */
package com.galrifen.aviationstack

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.FlightServer
import stubserver.WeatherServer

/** Shared steps of the airport and route tests: servers, airport list, waiting, list rows. */
object AirportTestSupport {
    val context get() = RuntimeEnvironment.getApplication()

    /** Starts the replacement servers and loads the airports file the app downloads. */
    fun startServersAndAirports() {
        // The manifest's Picasso provider, as the system would create it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // Clears the static service field before the stub servers start, so no client from an
        // earlier test is reused.
        com.tools.flighttracker.helper.controller.APIClient.service = null
        FlightServer.start()
        WeatherServer.start()
        // The `!!` fails the test at once if the resource is missing. The bytes are decoded with
        // the platform's default charset.
        val text = javaClass.getResourceAsStream("/stubserver/airports.txt")!!.use { String(it.readBytes()) }
        FlightDataHandler(context).parseAirportsData(text)
    }

    fun airport(iata: String): AirportData = AirportsAllData.getInstance().airports!!.first { it.iataCode == iata }

    /**
     * Polls every 20 ms for up to 20 s, running the main looper each time. After the loop it runs
     * the looper once more and checks the condition again, so work that finishes in that last run
     * still passes.
     */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out", condition())
    }

    /** Runs a database call off the main thread, as Room requires. */
    fun <T> io(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(java.util.concurrent.Callable(block)).get()

    /** Lets background work and the main looper run for a while. */
    fun settle(millis: Long = 1500) {
        // Unlike `waitFor`, this waits for the full time with no condition. The default is 1.5 s.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** A plain host activity with the app theme, for the search dialogs. */
    fun hostActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before `setup` runs `onCreate`, so the AppCompat views in the dialogs
        // can be inflated.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** Lays the list out so its rows exist, and returns them. */
    fun rows(list: RecyclerView): List<View> {
        // The list is exactly 1080 px wide and up to 20000 px tall, so most of a short list is
        // laid out at once. Only rows that were laid out become children, so off-screen rows are
        // not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { (list as ViewGroup).getChildAt(it) }
    }
}

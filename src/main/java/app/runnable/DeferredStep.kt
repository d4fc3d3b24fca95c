/*
 * Runs one deferred action chosen by type against an untyped target. Type 25 asks the
 * WorldMapFragment's child map fragment for its map, and does nothing when no such child is found.
 * Every other type counts down a CountDownLatch.
 */
package app.runnable

import com.galrifen.aviationstack.ui.fragments.WorldMapFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.google.android.gms.maps.SupportMapFragment
import java.util.concurrent.CountDownLatch

/**
 * Merged deferred actions, chosen by type. 25: the home map's delayed start, which asks the map
 * fragment R.id.map of the WorldMapFragment target for its map, the fragment being the
 * OnMapReadyCallback. 20: counts the CountDownLatch target down.
 */
class DeferredStep(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        // Only 25 is matched, so any other value, not just 20, falls to the latch branch; a target
        // of the wrong class throws ClassCastException at the cast.
        when (type) {
            25 -> {
                val fragment = target as WorldMapFragment
                // After the fragment is gone (view destroyed or detached) there is no map to ask.
                if (!fragment.isAdded) return
                (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
                    ?.getMapAsync(fragment)
            }
            else -> (target as CountDownLatch).countDown()
        }
    }
}

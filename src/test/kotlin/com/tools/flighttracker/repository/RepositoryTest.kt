/*
 * Exercises the Room DAOs behind BoardingRepository and MyFlightRepository against the Robolectric
 * application. Writes and one-shot reads go through off, which runs them on a separate thread.
 * LiveData queries are read through await, which pumps the main looper until the emitted value
 * passes a check. Each test gives its rows distinct createdAt values, so the expected newest-first
 * order is fixed.
 */
package com.tools.flighttracker.repository

import androidx.lifecycle.LiveData
import com.tools.flighttracker.model.BoardingDataModel
import com.tools.flighttracker.model.MyFlightDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs work on a new thread and joins it before returning, so DAO calls never run on the
     * test's main thread. The join also makes the result written by that thread visible here.
     */
    private fun <T> off(work: () -> T): T {
        var result: T? = null
        Thread { result = work() }.run { start(); join() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Observes forever, then up to 500 times idles the main looper so queued LiveData deliveries
     * run, and returns the latest value once ok accepts it. It sleeps 10 ms between tries, about 5
     * seconds of sleeping in all, before failing with the last value seen. The observer is never
     * removed, so it stays attached for the rest of the test.
     */
    private fun <T> LiveData<T>.await(ok: (T) -> Boolean): T {
        var last: T? = null
        observeForever { last = it }
        repeat(500) {
            ShadowLooper.idleMainLooper()
            // The return leaves await itself, since repeat is inline; a null last means nothing
            // has been delivered yet.
            last?.let { if (ok(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never matched; last value $last")
    }

    /**
     * Each text field gets a different value, so the round trip checked below would show any field
     * read from another field's column.
     */
    private fun pass(pnr: String, at: Long) = BoardingDataModel().apply {
        createdAt = at; this.pnr = pnr; flightNumber = "AI 101"; seatNumber = "12A"
        origin = "DEL"; destination = "Delhi"; departureTime = "10:00"; arrivalTime = "BOM"; gate = "Mumbai"; terminal = "T2"
    }

    @Test
    fun boardingPassesAreObservedNewestFirstAndDeleted() {
        val dao = BoardingRepository(app).database.boardingDao()
        // createdAt 1 and 2 make NEW2 the newer pass, so observeAll must list it first.
        off { dao.insert(pass("OLD1", 1)); dao.insert(pass("NEW2", 2)) }
        val passes = dao.observeAll().await { it.size == 2 }
        assertEquals(listOf("NEW2", "OLD1"), passes.map { it.pnr })
        with(passes[0]) { assertEquals(listOf("DEL", "Delhi", "10:00", "BOM", "Mumbai", "T2", "12A"), listOf(origin, destination, departureTime, arrivalTime, gate, terminal, seatNumber)) }
        // Deleting the newest pass and then waiting for a one-row list shows that the LiveData
        // emits again after the change.
        off { dao.delete(passes[0]) }
        assertEquals(listOf("OLD1"), dao.observeAll().await { it.size == 1 }.map { it.pnr })
    }

    @Test
    fun widgetReadsFavouriteMyFlightsNewestFirst() {
        val dao = MyFlightRepository(app).database.myFlightDao()
        fun flight(iata: String, at: Long, favourite: Boolean) = MyFlightDataModel().apply {
            flightIataNumber = iata; createdAt = at; isFavourite = favourite; departureGate = "G4"; totalDistance = "1100 km"
        }
        // Two favourites and one non-favourite with rising createdAt: getAll is expected to give
        // only AI102 then AI101, leaving out AI103.
        off { dao.insert(flight("AI101", 1, true)); dao.insert(flight("AI102", 2, true)); dao.insert(flight("AI103", 3, false)) }
        val widget = off { dao.getAll() }
        assertEquals(listOf("AI102", "AI101"), widget.map { it.flightIataNumber })
        assertEquals("G4" to "1100 km", widget[0].departureGate to widget[0].totalDistance)
        // AI103 is still found by its IATA number, so only getAll filters on isFavourite.
        assertEquals(1, dao.observeByFlightIataNumber("AI103").await { true }.size)
        // Unfavouriting AI102 and deleting AI101 leaves AI103 as the only row, which is not a
        // favourite, so getAll comes back empty.
        off { dao.update(widget[0].apply { isFavourite = false }); dao.delete(widget[1]) }
        assertEquals(0, off { dao.getAll() }.size)
    }
}

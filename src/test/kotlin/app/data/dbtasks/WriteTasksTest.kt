/*
 * Tests the flight, airport, route and reminder write tasks against the Room database. Each task
 * runs to completion on its own thread, and the tests then read back through the DAO LiveData
 * queries or the blocking finders. The integer given to each task picks the operation, and the
 * tests show the numbering differs by task. Flights use 0 to store, 1 to update and 2 to delete.
 * Airports use 1 to store, 0 to update and 2 to delete. Reminders use 0 to store, 2 to update and
 * 1 to delete.
 */
package app.data.dbtasks

import androidx.lifecycle.LiveData
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.NotificationDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.NotificationRepository
import com.tools.flighttracker.repository.RouteRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Writes go through the write tasks on a worker thread, reads through the DAO queries the screens observe. */
@RunWith(RobolectricTestRunner::class)
class WriteTasksTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * `run` here is Kotlin's scope function, not `Thread.run`. The task therefore runs on a new
     * thread while the caller blocks in `join` until it ends, so its writes are finished before
     * the next line.
     */
    private fun write(task: Runnable) = Thread(task).run { start(); join() }

    /** Blocking DAO reads, like the app's, run off the main thread. */
    private fun <T> off(read: () -> T): T {
        // The read runs on the worker thread, and `join` in `write` makes the assigned result
        // visible here. The cast is unchecked because `T` may itself be nullable.
        var result: T? = null
        write { result = read() }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    /**
     * Observes the LiveData and drives the main looper so that values Room posts are delivered. It
     * returns the first value that satisfies `ok`. After 500 polls of 10 ms it fails and reports
     * the last value seen. A null receiver fails at once on `!!`, and the observer is never
     * removed.
     */
    private fun <T> LiveData<T>?.await(ok: (T) -> Boolean): T {
        var last: T? = null
        this!!.observeForever { last = it }
        repeat(500) {
            ShadowLooper.idleMainLooper()
            last?.let { if (ok(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never matched; last value $last")
    }

    @Test
    fun searchedFlightIsHistoryThenFavouriteThenDeleted() {
        val repository = FlightRepository(app)
        val dao = repository.database.getFlightDao()!!
        val flight = FlightDataModel().apply {
            createdAt = 1; flightIataCode = "AI101"; flightNumber = "101"; airlineIataCode = "AI"
            departureIataCode = "DEL"; arrivalIataCode = "JFK"; departureTime = "2026-12-15T10:00"; isHistory = true
        }
        // Code 0 stores a history flight. It must then show in the full list but not in the active
        // list, because it is not a favourite.
        write(FlightWriteTask(repository, flight, 0))
        val history = dao.observeAllFlights().await { it.size == 1 }[0]
        assertEquals("AI101" to "JFK", history.flightIataCode to history.arrivalIataCode)
        assertEquals("2026-12-15T10:00", history.departureTime)
        assertTrue(dao.observeActiveFlights().await { true }.isEmpty())

        // Code 1 writes the same row with the favourite flag flipped. The row joins the active
        // list while the flag is true and leaves it when the flag is cleared, and its id stays the
        // same.
        history.isFavourite = true
        write(FlightWriteTask(repository, history, 1))
        assertEquals(history.id, dao.observeActiveFlights().await { it.size == 1 }[0].id)
        history.isFavourite = false
        write(FlightWriteTask(repository, history, 1))
        dao.observeActiveFlights().await { it.isEmpty() }

        // Code 2 deletes the row. Both the observed list and the lookup by IATA code must come
        // back empty.
        write(FlightWriteTask(repository, history, 2))
        dao.observeAllFlights().await { it.isEmpty() }
        assertTrue(off { dao.findFlights("AI101") }.isEmpty())
    }

    @Test
    fun airportHistoryFavouriteAndDelete() {
        val repository = AirportRepository(app)
        val dao = repository.database.getAirportDao()!!
        val airport = AirportDataModel().apply { airportIata = "DEL"; countryIso2 = "IN"; timestamp = 5 }
        // For airports, code 1 stores the row. A lookup by its IATA code finds the same
        // `airportId`, and an unknown code finds nothing.
        write(AirportWriteTask(repository, airport, 1))
        val stored = dao.observeAllAirports().await { it.size == 1 }[0]
        assertEquals("IN", stored.countryIso2)
        assertEquals(stored.airportId, off { dao.findAirports("DEL") }[0].airportId)
        assertTrue(off { dao.findAirports("XXX") }.isEmpty())

        stored.favorite = true
        // Code 0 updates the stored airport. With `favorite` set, the row must appear in
        // `observeAirportUpdates`.
        write(AirportWriteTask(repository, stored, 0))
        assertEquals("DEL", dao.observeAirportUpdates().await { it.size == 1 }[0].airportIata)
        write(AirportWriteTask(repository, stored, 2))
        dao.observeAllAirports().await { it.isEmpty() }
    }

    @Test
    fun routeSavedAsHistoryThenFavouriteThenDeleted() {
        val repository = RouteRepository(app)
        val dao = repository.database.getRouteDao()!!
        val route = RouteDataModel().apply {
            createdAt = 2; depIataArrIata = "DEL_BOM"; departureIata = "DEL"; arrivalIata = "BOM"
            departureCityName = "Delhi"; arrivalCountryIso2 = "IN"
        }
        // Code 0 stores the route. `findRoutes` must match the whole `DEL_BOM` key, so the
        // departure code alone finds nothing.
        write(RouteWriteTask(repository, route, 0))
        val stored = dao.observeAllRoutes().await { it.size == 1 }[0]
        assertEquals("Delhi" to "IN", stored.departureCityName to stored.arrivalCountryIso2)
        assertEquals(1, off { dao.findRoutes("DEL_BOM") }.size)
        assertTrue(off { dao.findRoutes("DEL") }.isEmpty())

        stored.isFavourite = true
        write(RouteWriteTask(repository, stored, 1))
        assertEquals("DEL_BOM", dao.observeRouteList().await { it.size == 1 }[0].depIataArrIata)
        write(RouteWriteTask(repository, stored, 2))
        dao.observeAllRoutes().await { it.isEmpty() }
    }

    @Test
    fun reminderIsSavedFoundByFlightUpdatedAndDeleted() {
        val repository = NotificationRepository(app)
        val dao = repository.database.getNotificationDao()!!
        val reminder = NotificationDataModel().apply {
            flightIataCode = "AI101"; departureScheduled = "10:00"; departureTimezone = "Asia/Kolkata"
            departureReminderTime = 1_000L; departureReminder = "30"; isNotificationEnabled = true
        }
        // Code 0 stores the reminder. Only the departure reminder is set, so its arrival time is
        // read back as null, and a query for another flight code finds no rows.
        write(NotificationWriteTask(repository, reminder, 0))
        val stored = dao.observeNotifications("AI101").await { it.size == 1 }[0]
        assertEquals(1_000L, stored.departureReminderTime)
        assertNull(stored.arrivalReminderTime)
        assertEquals("30" to "Asia/Kolkata", stored.departureReminder to stored.departureTimezone)
        assertTrue(dao.observeNotifications("ZZ1").await { true }.isEmpty())

        stored.departureReminder = null; stored.departureReminderTime = null
        // Code 2 updates the row in place, so the cleared departure reminder is stored and there
        // is still exactly one row. Code 1 then removes it.
        write(NotificationWriteTask(repository, stored, 2))
        assertNull(off { dao.findNotificationById(stored.id) }!!.departureReminder)
        assertEquals(1, off { dao.getAllNotifications() }.size)
        write(NotificationWriteTask(repository, stored, 1))
        assertNull(off { dao.findNotificationById(stored.id) })
    }
}

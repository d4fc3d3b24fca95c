/*
 * Drives the boarding-pass screens end to end under Robolectric. The history list, the scanner and
 * the pass screen are built one after another, and results are handed between them by hand through
 * the shadows, because no real activity stack runs. A barcode image is fed in through CameraFeed.
 * The pass screen is checked against the airline and airport tables that referenceData installs,
 * and saves are confirmed by reading the Room table through stored. Database writes and list
 * reloads happen asynchronously, so every check that depends on them polls through waitFor, which
 * keeps the main looper turning while it waits.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.galrifen.aviationstack.scanner.ParserTest
import com.galrifen.aviationstack.scanner.ScannerActivity
import com.galrifen.aviationstack.scanner.ScannerActivityTest
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.model.BoardingDataModel
import com.tools.flighttracker.repository.BoardingRepository
import device.camera.CameraFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BoardingPassTest {
    /**
     * Read through a getter, so each use asks Robolectric for the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Polls condition until it holds and fails with an IllegalStateException naming what after ten
     * seconds. Each round lets the main looper run 20 ms of queued work, then sleeps 10 ms so
     * background threads such as the database's can progress.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Reads every stored pass through the DAO's LiveData. observeForever needs no lifecycle owner,
     * only the first emission is kept, and the observer is removed again so repeated calls leave
     * no listeners behind. An empty table still ends the wait, because the emitted list is empty
     * rather than null.
     */
    private fun stored(): List<BoardingDataModel> {
        var rows: List<BoardingDataModel>? = null
        val live = BoardingRepository(app).database.boardingDao().observeAll()
        val observer = Observer<List<BoardingDataModel>> { rows = it }
        live.observeForever(observer)
        waitFor("the stored passes") { rows != null }
        live.removeObserver(observer)
        return rows!!
    }

    /**
     * Installs one airline and two airports in the shared lookup singletons, so the pass screen
     * can turn the scanned codes into the airline name, departure city and arrival airport name
     * asserted below.
     */
    private fun referenceData() {
        AirlinesAllData.getInstance().airlines = listOf(AirlineData().apply { iataCode = "AC"; airlineName = "Air Canada" })
        AirportsAllData.getInstance().airports = listOf(
            AirportData().apply { iataCode = "YUL"; airportName = "Montreal Trudeau"; cityName = "Montreal" },
            AirportData().apply { iataCode = "FRA"; airportName = "Frankfurt Main"; cityName = "Frankfurt" })
    }

    @Test
    fun scanFromHistoryShowsThePassAndSavesIt() {
        referenceData()
        val history = Robolectric.buildActivity(BoardingHistoryActivity::class.java).setup().get()
        // The empty-list message must show before the scan, which also confirms that the table
        // starts empty.
        waitFor("the empty list") { history.binding!!.tvNoData.visibility == View.VISIBLE }

        history.binding!!.btnScan.performClick()
        val scan = shadowOf(history).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, scan.component!!.className)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scan).setup().get()
        // Without a calling activity, the scanner's result would have no recipient to be read from
        // below.
        shadowOf(scanner).setCallingActivity(ComponentName(history, BoardingHistoryActivity::class.java))
        // show returns true once the image is taken, and the scanner must then be finishing with
        // its result set.
        assertTrue(CameraFeed.show(ScannerActivityTest.barcodeImage(ParserTest.ONE_LEG)))
        assertTrue(scanner.isFinishing)

        // Delivering the scanner's result under the scan request makes the history start the pass
        // screen for a result.
        shadowOf(history).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val open = shadowOf(history).nextStartedActivityForResult.intent
        val pass = Robolectric.buildActivity(BoardingPassActivity::class.java, open).setup().get()
        waitFor("the pass on screen") { pass.isReady }
        with(pass.binding!!) {
            assertEquals("LUC DESMARAIS", tvPassenger.text.toString())
            assertEquals("ABC123", tvPNR.text.toString())
            assertEquals("Air Canada", tvAirline.text.toString())
            assertEquals("AC 834", tvFlightNo.text.toString())
            assertEquals("YUL", departureIata.text.toString())
            assertEquals("Montreal", departureCity.text.toString())
            assertEquals("Frankfurt Main", tvArrivalAirport.text.toString())
            assertEquals("1A", tvSeat.text.toString())
            assertEquals("25", tvSequence.text.toString())
            assertEquals("FIRST", tvClass.text.toString())
            // btnFlight stores the pass. The write is asynchronous, so the test waits for exactly
            // one row.
            btnFlight.performClick()
        }
        waitFor("the saved pass") { stored().size == 1 }
        pass.finish()
        // After the cancelled result, the history reloads and shows two rows: the Today header and
        // the new pass.
        shadowOf(history).receiveResult(open, Activity.RESULT_CANCELED, null)
        waitFor("the list") { history.adapter?.displayedItems?.size == 2 }
        assertEquals("Today", history.adapter!!.displayedItems!![0]!!.parentTitle)
        val saved = history.adapter!!.displayedItems!![1]!!.subList.first()
        // The saved row's terminal field holds the arrival code.
        assertEquals("FRA", saved.terminal)
        assertEquals(pass.binding!!.tvDate.text.toString(), saved.date)
    }

    /**
     * Builds an exact MeasureSpec, used to force the RecyclerView to a fixed size.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Builds a pass created millisAgo before now. The other fields are fixed strings whose values
     * the assertions below trace back to the screen.
     */
    private fun pass(flight: String, millisAgo: Long) = BoardingDataModel().apply {
        createdAt = System.currentTimeMillis() - millisAgo
        flightNumber = flight
        airlineIata = "XX"; date = "01-02-2026"
        origin = "A"; destination = "B"; departureTime = "AAA"; arrivalTime = "C"; gate = "D"; terminal = "DDD"
    }

    @Test
    fun historyGroupsByDateAndDeletesTheSelectedPasses() {
        val dao = BoardingRepository(app).database.boardingDao()
        // The inserts run on a thread that is joined before the screen opens, so the rows exist
        // when it first loads. Passes 2 and 3 are 2 ms and 1 ms old and fall under Today, while
        // pass 1 is three days old.
        thread { listOf(pass("1", 3 * 86_400_000L), pass("2", 2), pass("3", 1)).forEach { dao.insert(it) } }.join()
        val history = Robolectric.buildActivity(BoardingHistoryActivity::class.java).setup().get()
        val list = history.binding!!.mRecyclerView
        // A screen tall enough to show every row.
        val tall = { list.measure(exactly(1080), exactly(6000)); list.layout(0, 0, 1080, 6000) }
        // The list is measured and laid out on every poll, because view holders only exist after
        // layout. Five rows means Today, two passes, a dated header and the old pass.
        waitFor("the expanded list") { tall(); history.adapter?.displayedItems?.size == 5 }
        val rows = history.adapter!!.displayedItems!!
        assertEquals("Today", rows[0]!!.parentTitle)
        // Within a day the newest pass comes first, so pass 3 (1 ms old) precedes pass 2 (2 ms
        // old).
        assertEquals(listOf("3", "2"), rows.subList(1, 3).map { it!!.subList.first().flightNumber })
        // Older groups are headed by their creation day in day-month-year form.
        assertEquals(SimpleDateFormat("dd-MM-yyyy", Locale.US).format(System.currentTimeMillis() - 3 * 86_400_000L), rows[3]!!.parentTitle)

        // Queued work is run and the list laid out again so that position 4 has a view holder.
        ShadowLooper.idleMainLooper()
        tall()
        // A tap opens the stored pass.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val stored = Robolectric.buildActivity(BoardingPassActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        // The flight number joins the airline code and the number with a space. The stored gate
        // value shows in arrivalCity, the departureTime value shows in departureIata, and
        // flightDate reorders the stored day-month-year date as year-month-day.
        assertEquals("XX 1", stored.binding!!.tvFlightNo.text.toString())
        assertEquals("D", stored.binding!!.arrivalCity.text.toString())
        assertEquals("AAA", stored.binding!!.departureIata.text.toString())
        assertEquals("2026-02-01", stored.flightDate)

        // The long click starts selection with pass 3. In selection mode, the later tap on
        // position 4 adds pass 1 instead of opening it, so the title counts two.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        tall()
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(app.getString(R.string.selected) + ": 2", history.binding!!.toolbar.title.toString())
        assertEquals(View.VISIBLE, history.binding!!.btnDelete.visibility)
        history.binding!!.btnDelete.performClick()
        // btnAdd is the confirm button of the delete dialog. After the delete, only pass 2
        // remains.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAdd).performClick()
        waitFor("the deletion") { stored().size == 1 }
        assertEquals("2", stored()[0].flightNumber)
        assertEquals(app.getString(R.string.image_delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPassScannedFromAnOpenedPassIsListedInTheOpenHistory() {
        referenceData()
        // One three-day-old pass is stored, so the list starts as a dated header followed by that
        // pass.
        thread { BoardingRepository(app).database.boardingDao().insert(pass("1", 3 * 86_400_000L)) }.join()
        val history = Robolectric.buildActivity(BoardingHistoryActivity::class.java).setup().get()
        val list = history.binding!!.mRecyclerView
        val tall = { list.measure(exactly(1080), exactly(6000)); list.layout(0, 0, 1080, 6000) }
        waitFor("the list") { tall(); history.adapter?.displayedItems?.size == 2 }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tap = shadowOf(history).nextStartedActivityForResult.intent
        val opened = Robolectric.buildActivity(BoardingPassActivity::class.java, tap).setup().get()
        opened.binding!!.btnScan.performClick()
        val scan = shadowOf(opened).nextStartedActivity
        // The opened pass starts the scanner with FLAG_ACTIVITY_FORWARD_RESULT, so the scan's
        // result goes to the history rather than to the opened pass.
        assertTrue(scan.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)

        // the platform hands the scan's result on to the history, which opens the new pass
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scan).setup().get()
        shadowOf(scanner).setCallingActivity(ComponentName(history, BoardingHistoryActivity::class.java))
        assertTrue(CameraFeed.show(ScannerActivityTest.barcodeImage(ParserTest.ONE_LEG)))
        // The forwarded result arrives under the request that opened the stored pass, which is why
        // it is delivered with tap.
        shadowOf(history).receiveResult(tap, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val open = shadowOf(history).nextStartedActivityForResult.intent
        val pass = Robolectric.buildActivity(BoardingPassActivity::class.java, open).setup().get()
        waitFor("the pass on screen") { pass.isReady }
        pass.binding!!.btnFlight.performClick()
        waitFor("the saved pass") { stored().size == 2 }
        shadowOf(history).receiveResult(open, Activity.RESULT_CANCELED, null)
        // Four rows are expected: Today with the new pass, above the dated header and the old
        // pass.
        waitFor("the new pass under Today") { history.adapter?.displayedItems?.size == 4 }
        assertEquals("Today", history.adapter!!.displayedItems!![0]!!.parentTitle)
    }

    @Test
    fun passScreenWithoutAPassSaysSomethingWentWrong() {
        // An empty Intent carries no pass, and the screen answers with a toast.
        Robolectric.buildActivity(BoardingPassActivity::class.java, Intent()).setup()
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
    }
}

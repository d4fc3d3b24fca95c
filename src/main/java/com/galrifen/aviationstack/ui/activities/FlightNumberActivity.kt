/*
 * Looks up flights by a code and number from the launching intent and lists them in two
 * RecyclerViews, one for today's flights and one for earlier ones. onCreate reads the extras and
 * calls fetchFlightData, which shows the loading view and passes a FlightNumberRequest to
 * FlightApiController with the activity itself as the FlightFoundData listener. Each callback
 * posts a Runnable to the UI thread that fills the lists, shows an empty state or raises a dialog.
 * The retry path runs fetchFlightData again with the stored code and number.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.galrifen.aviationstack.databinding.ActivityFlightNumberBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.controller.FlightApiController
import com.tools.flighttracker.helper.request.FlightNumberRequest
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.utils.Utils
import com.tools.weather.view.hide
import com.tools.weather.view.show

import engine.app.analytics.trackScreen

class FlightNumberActivity : BaseActivity(), FlightFoundData {

    /**
     * Set in onCreate; view code reaches it mostly through safe calls.
     */
    var binding: ActivityFlightNumberBinding? = null
    /**
     * Created in onCreate; InsertAndUpdateDataTask skips its database work while this is null.
     */
    var flightRepository: FlightRepository? = null
    var manageHistory: Boolean = false
    /**
     * Read from the "flightStatus" extra; it picks the empty-state text and is sent with every
     * request.
     */
    var flightStatus: String? = null
    /**
     * Kept so the retry paths can repeat the search; null when the intent lacks the extra, and
     * then onCreate starts no search.
     */
    var flightCode: String? = null
    var flightNo: String? = null
    val previousFlightList: ArrayList<Data> = ArrayList()
    val todayFlightList: ArrayList<Data> = ArrayList()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Puts the screen into the loading state first, so a retry also hides nl and noData again. The
     * "flightDate" extra may be null and is passed on as it is. Offline, it shows a toast and goes
     * straight to the error callback instead of calling the API.
     */
    fun fetchFlightData(code: String, no: String) {
        binding?.llLoading?.let { it.show() }
        binding?.nl?.let { it.hide() }
        binding?.noData?.let { it.hide() }
        if (Utils.isNetworkAvailable(this)) {
            val request = FlightNumberRequest(
                this,
                code,
                no,
                null,
                null,
                flightStatus,
                intent.getStringExtra("flightDate")
            )
            // The outcome comes back through one of this activity's FlightFoundData callbacks.
            FlightApiController(this).callFlightDetails(request, this)
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.check_internet_connections),
                Toast.LENGTH_LONG
            ).show()
            // Reuses the error callback so being offline ends on the same path as a failed API
            // call.
            onFlightNetworkError()
        }
    }

    /**
     * Each callback posts its work with runOnUiThread because it touches views. The top-level
     * runnables are used (the inner classes of the same names are another version): action 1 of
     * FlightNumberNetworkTask shows the no-data view with the status's empty text.
     */
    override fun onNoFlightFound() {
        this.runOnUiThread(com.galrifen.aviationstack.ui.activities.FlightNumberNetworkTask(this, 1))
    }

    override fun onFlightsFound(flights: List<Data>) {
        this.runOnUiThread(com.galrifen.aviationstack.ui.activities.ActivityDataRunnable(this, flights, 0))
    }

    /**
     * Action 0 shows the network error prompt, whose retry searches again.
     */
    override fun onFlightNetworkError() {
        this.runOnUiThread(com.galrifen.aviationstack.ui.activities.FlightNumberNetworkTask(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlightNumberBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        trackScreen(this, "FLIGHT_LIST")
        flightRepository = FlightRepository(this)
        binding?.mRecycleViewToday?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.mRecycleViewPrevious?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // A missing string extra gives null and a missing flag gives false.
        flightStatus = intent.getStringExtra("flightStatus")
        flightCode = intent.getStringExtra("keyFlightCode")
        flightNo = intent.getStringExtra("keyFlightNo")
        manageHistory = intent.getBooleanExtra("manageHistory", false)

        // Matches by substring, so "cancelled" is found anywhere in the status and wins if both
        // words occur; any other status, or none, keeps the layout's own text.
        flightStatus?.let {
            when {
                it.contains("cancelled") -> {
                    binding?.tvNoData?.apply {
                        text = resources.getString(R.string.no_flights_for_cancelled)
                    }
                }

                else -> {
                    if (it.contains("scheduled"))
                        binding?.tvNoData?.apply {
                            text = resources.getString(R.string.no_flights_for_scheduled)

                        }
                }
            }
        }

        // Without both values no request is made.
        if (flightCode != null && flightNo != null)
            fetchFlightData(flightCode!!, flightNo!!)
        binding?.adsBanner?.addView(loadBannerHeader("FLIGHT_LIST"))

    }

    /**
     * Dialog runnable for failure outcomes: flag 0 shows the no-flight dialog whose OK closes the
     * activity, any other flag shows the network error dialog with retry and close. Neither dialog
     * can be cancelled, so the user must press a button.
     */
    inner class FlightNumberNetworkTask(
        activity: FlightNumberActivity, private val flag: Int = 0
    ) : Runnable {
        override fun run() {
            binding?.llLoading?.let { it.hide() }
            binding?.nl?.let { it.show() }
            binding?.noData?.let { it.hide() }
            if (flag == 0) {
                AlertDialog.Builder(this@FlightNumberActivity, R.style.MyDialogTheme)
                    .setTitle(R.string.no_flight_found_title)
                    .setMessage(R.string.no_flight_found_desc)
                    .setNegativeButton(R.string.txt_ok) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        finish()
                    }.setCancelable(false)
                    .show()
            } else {
                AlertDialog.Builder(this@FlightNumberActivity, R.style.MyDialogTheme)
                    .setTitle(R.string.network_error)
                    .setMessage(R.string.network_failed)
                    .setPositiveButton(R.string.retry) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()

                        // Retry needs a non-empty code and number; otherwise the dialog only
                        // closes.
                        if (!flightCode.isNullOrEmpty() && !flightNo.isNullOrEmpty())
                            fetchFlightData(flightCode!!, flightNo!!)
                    }.setNegativeButton(R.string.close) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        finish()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * FlightParser splits the callback items into today's and earlier flights; each non-empty half
     * gets a FlightNumberListingAdapter, while an empty half has its RecyclerView and one header
     * view set to GONE.
     */
    inner class ActivityDataRunnable(
        private val activityRef: FlightNumberActivity, private val flights: List<Any>?, flag: Int
    ) : Runnable {

        override fun run() {
            val activity = activityRef
            activity.binding?.llLoading?.let { it.hide() }
            activity.binding?.nl?.let { it.hide() }

            val defaultFlag = 0
            flights?.let {
                val parserObject = FlightParser()

                // toList gives the adapters their own lists; the casts below are unchecked, so the
                // parser output must hold FlightDataModel items.
                val flightData = parserObject.parseData(it, 0, defaultFlag)
                val todayFlightData = flightData.todayFlightList.toList()
                val previousFlightData = flightData.previousFlightList.toList()

                if (todayFlightData.isNotEmpty()) {
                    val flightDataAdapter = FlightNumberListingAdapter(
                        this@FlightNumberActivity, todayFlightData as List<FlightDataModel>
                    )

                    binding?.mRecycleViewToday?.apply {
                        adapter = flightDataAdapter
                        scheduleLayoutAnimation()
                    }
                } else {
                    binding?.tvPrevious?.visibility = View.GONE
                    binding?.mRecycleViewToday?.visibility = View.GONE
                }

                if (previousFlightData.isNotEmpty()) {
                    val flightDataAdapter = FlightNumberListingAdapter(
                        this@FlightNumberActivity, previousFlightData as List<FlightDataModel>
                    )

                    binding?.mRecycleViewPrevious?.apply {
                        adapter = flightDataAdapter
                        scheduleLayoutAnimation()
                    }
                } else {
                    binding?.tvTodayData?.visibility = View.GONE
                    binding?.mRecycleViewPrevious?.visibility = View.GONE
                    // With no earlier flights, fillViewport lets nl stretch its content to the
                    // full height.
                    binding?.nl?.apply {
                        isFillViewport = true
                    }
                }

                // This step uses !!, so binding must be set by the time the runnable runs.
                if (todayFlightData.isEmpty() && previousFlightData.isEmpty()) {
                    binding?.noData!!.hide()
                    binding?.nl!!.show()
                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate just finishes the activity.
            android.R.id.home -> {
                finish()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }
}

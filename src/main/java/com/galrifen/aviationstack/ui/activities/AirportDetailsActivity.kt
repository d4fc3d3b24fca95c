/*
 * Shows one airport's arriving or departing flights in a single list, along with the city's
 * weather, the local time and links to airport and weather screens. onCreate reads the airport and
 * an optional status from the launching Intent, starts the weather request and loads arrivals
 * first. The two tab layouts switch between requestForArrival and requestForDeparture. Each
 * request fills the list through setArrivalAdapter or setDepartureAdapter; when no status was
 * passed in, these also rebuild the airline, airport, status and schedule filter fields. The
 * selected state of the tab layouts decides whether a finished request may replace the list on
 * screen.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.ActivityAirportDetailsBinding
import com.galrifen.aviationstack.filter.FilterItem
import com.galrifen.aviationstack.ui.adapter.AirportDetailsAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.utils.Utils
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import com.tools.weather.utils.Utils as WeatherUtils
import com.squareup.picasso.Picasso
import engine.app.adshandler.AHandler
import engine.app.analytics.logAnalyticsEvent
import java.text.SimpleDateFormat

class AirportDetailsActivity : BaseActivity() {

    /**
     * Assigned first in onCreate, so every later view access goes through safe calls on this
     * field.
     */
    var binding: ActivityAirportDetailsBinding? = null

    var airportData: AirportData? = null
    /**
     * Empty after onCreate. While it is empty, both request methods query the network instead of
     * reusing it.
     */
    var flights: List<Data>? = null
    var filteredFlights: List<Data>? = null
    /**
     * Last result of each request, stored even when its tab is no longer selected at the time it
     * arrives.
     */
    var arrivals: List<Data>? = null
    var departures: List<Data>? = null
    /**
     * Optional status from the Intent, passed to every search and to the flight and retry screens.
     * When it is non-null, the filter lists are not rebuilt and the filter icon is not shown by
     * this class.
     */
    var flightStatus : String? = null
    var arrivalAdapter: AirportDetailsAdapter? = null
    var departureAdapter: AirportDetailsAdapter? = null

    /**
     * Six four-hour buckets covering the whole day. The last one wraps past midnight, which is why
     * findTimeFilter has a wrap branch.
     */
    val timeRanges = listOf(
        FilterItem("00:00-04:00"), FilterItem("04:00-08:00"), FilterItem("08:00-12:00"),
        FilterItem("12:00-16:00"), FilterItem("16:00-20:00"), FilterItem("20:00-00:00")
    )
    /**
     * These are null until the first list load with no flightStatus, then replaced, not merged, on
     * every such load.
     */
    var airlineFilters: ArrayList<FilterItem>? = null
    var airportFilters: ArrayList<FilterItem>? = null
    var statusFilters: ArrayList<FilterItem>? = null
    // The filter sheet's time tab offers the fixed four-hour buckets; scheduleFilters keeps the
    // raw scheduled times of the shown flights.
    var timeFilters: ArrayList<FilterItem> = ArrayList(timeRanges)
    var scheduleFilters: ArrayList<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set before the toolbar, click listeners or any binding
        // access below.
        binding = ActivityAirportDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logAnalyticsEvent(this@AirportDetailsActivity, "AIRPORT_DETAILS")

        // The cast allows null, so a launch without this extra leaves airportData null and every
        // field read from it null too.
        airportData = intent.getSerializableExtra("airportData") as AirportData?
        flightStatus = intent.getStringExtra("flightStatus")

        flights = arrayListOf()
        filteredFlights = arrayListOf()

        // The title and weather request happen only when a city name exists; otherwise both stay
        // at their defaults.
        airportData?.cityName?.let { cityName ->
            // Through the action bar, so the window title set after onCreate does not replace it.
            supportActionBar?.title = airportData?.cityName
            requestForWeather(cityName) {
                // The callback reads the shared WeatherReportData singleton rather than a value
                // handed to it, so it shows whatever weather was stored last.
                WeatherReportData.getInstance().weatherData.let { data ->
                    binding?.tvWeather?.text = WeatherUtils.formatTemperatureLabeled(data?.current?.tempC, this)
                    data?.current?.condition?.icon.let { icon ->
                        if (WeatherUtils.isHttpUrl(icon.toString())) {
                            Picasso.get().load(icon).into(binding?.ivWeather)
                        } else {
                            Picasso.get().load("https:$icon").into(binding?.ivWeather)
                        }
                    }
                }
            }
        }

        binding?.tvAirport?.text = airportData?.airportName

        binding?.tvAirport?.setOnClickListener {
            val intent = Intent(this@AirportDetailsActivity, AirportInfoActivity::class.java)
            intent.putExtra("airportData", airportData)
            startActivity(intent)
        }

        binding?.llWeather?.setOnClickListener {
            val intent = Intent(this@AirportDetailsActivity, WeatherInfoActivity::class.java)
            intent.putExtra("airportData", airportData)
            intent.putExtra("capital", airportData?.cityName)
            startActivity(intent)
        }


        // Computed once at creation from the airport's timezone and not refreshed while the screen
        // stays open.
        binding?.tvTime?.text = getString(R.string.local_time, WeatherUtils.formatTimeInZone(this, airportData?.timezone))


        binding?.mRecycleView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Arrivals is the default tab: its request starts and its views are marked selected before
        // any user click.
        requestForArrival(airportData?.iataCode)
        selectViews(binding?.llArrival, binding?.ivArrival, binding?.tvArrival)
        BaseActivity.deselectViews(binding?.llDeparture, binding?.ivDeparture, binding?.tvDeparture)

        binding?.llArrival?.setOnClickListener {
            // A click on the tab that is already selected does nothing, so the list is not
            // reloaded.
            if (binding?.llArrival?.isSelected == false) {
                opsSelectionHandler(binding?.llArrival, binding?.ivArrival, binding?.tvArrival)
                requestForArrival(airportData?.iataCode)
            }
        }

        binding?.llDeparture?.setOnClickListener {
            if (binding?.llDeparture?.isSelected == false) {
                opsSelectionHandler(binding?.llDeparture, binding?.ivDeparture, binding?.tvDeparture)
                requestForDeparture(airportData?.iataCode)
            }
        }

        // The filter sheet with airline, time, airport and status tabs (AirportClickListener's
        // else branch) narrows the list of the selected tab.
        binding?.ivFilter?.setOnClickListener(AirportClickListener(this@AirportDetailsActivity, 4))

        binding?.adsBanner?.addView(loadBannerHeader("AIRPORT_PAGE"))

    }

    /**
     * Puts the airport code in the first code argument of searchFlights and null in the second;
     * requestForDeparture swaps the two.
     */
    fun requestForArrival(iataCode: String?) {
        if (flights?.isEmpty() == true) {
            // The spinner shows and both the list and the empty view stay hidden until one of the
            // three callbacks runs.
            binding?.llLoading?.show()
            binding?.mRecycleView?.hide()
            binding?.noData?.hide()
            Utils.searchFlights(this@AirportDetailsActivity, iataCode, null, flightStatus, object : FlightFoundData {
                override fun onNoFlightFound() {
                    // Callbacks may arrive off the main thread, so every view change is posted
                    // with runOnUiThread.
                    runOnUiThread {
                        binding?.llLoading?.hide()
                        binding?.noData?.show()
                    }
                }

                override fun onFlightsFound(flightsList: List<Data>) {
                    runOnUiThread {
                        arrivals = flightsList
                        // If the user switched to departures while this request ran, the result is
                        // only stored in arrivals, so a late reply cannot overwrite the departures
                        // list.
                        if (binding?.llArrival?.isSelected == true) {
                            binding?.llLoading?.hide()
                            setArrivalAdapter(flightsList)
                        }
                    }
                }

                override fun onFlightNetworkError() {
                    runOnUiThread {
                        // Closing the dialog ends the screen. The other button ends it and
                        // relaunches it with the same airport and status, which restarts loading
                        // from scratch.
                        BaseActivity.showDialogRetry1(this@AirportDetailsActivity,
                            object : BaseActivity.ADialogClicked {
                                override fun onCloseClicked(d: DialogInterface) {
                                    finish()
                                }

                                override fun onPremiumClicked(d: DialogInterface) {
                                    finish()
                                    AppUtils.openAirportDetails(this@AirportDetailsActivity, airportData!!, flightStatus)
                                }
                            })
                    }
                }
            })
        } else {
            setArrivalAdapter(flights!!)
        }
    }

    /**
     * Rebuilds the filter lists from the given flights, then installs a fresh adapter.
     * Deduplication keeps first-seen order and skips nulls: airlines X, Y, X and null give two
     * items, X then Y.
     */
    fun setArrivalAdapter(flights: List<Data>) {
        if (flightStatus == null) {
            collectAirlineFilters(flights)

            airportFilters = arrayListOf()
            val airports: ArrayList<String> = arrayListOf()
            flights.forEach { flight ->
                if (!airports.contains(flight.departure?.airportName) && flight.departure?.airportName != null) {
                    airports.add(flight.departure?.airportName as String)
                    airportFilters?.add(FilterItem(title = flight.departure?.airportName.toString()))
                }
            }

            collectStatusFilters(flights)

            scheduleFilters = arrayListOf()
            val scheduleTime: ArrayList<String> = arrayListOf()
            flights.forEach { flight ->
                if (!scheduleTime.contains(flight.arrival?.scheduled) && flight.arrival?.scheduled != null) {
                    scheduleTime.add(flight.arrival?.scheduled as String)
                    scheduleFilters?.add(flight.arrival?.scheduled.toString())
                }
            }

            binding?.ivFilter?.show()
        }

        binding?.mRecycleView?.show()

        // A new adapter replaces the previous one on every call. The false flag marks the arrival
        // list; setDepartureAdapter passes true.
        arrivalAdapter = AirportDetailsAdapter(this@AirportDetailsActivity, false, flights, object : RecyclerViewClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The position is resolved against the adapter's own items, not against the list
                // passed in here.
                val flight = arrivalAdapter?.items?.get(position)
                AppUtils.openFlightNumber(this@AirportDetailsActivity, flight?.airline?.iataCode.toString(), flight?.flight?.number.toString(),false, flightStatus)
                // The full-screen ad is requested after the flight screen has been started.
                AHandler.getInstance().showFullAds(this@AirportDetailsActivity, "WholeApp", "searchflight")
            }
        })
        binding?.mRecycleView?.adapter = arrivalAdapter
    }

    /**
     * Mirrors requestForArrival with the airport code in the second code argument, and stores
     * results in departures.
     */
    fun requestForDeparture(iataCode: String?) {
        if (flights?.isEmpty() == true) {
            binding?.llLoading?.show()
            binding?.mRecycleView?.hide()
            binding?.noData?.hide()
            Utils.searchFlights(this@AirportDetailsActivity, null, iataCode, flightStatus, object : FlightFoundData {
                override fun onNoFlightFound() {
                    runOnUiThread {
                        binding?.llLoading?.hide()
                        binding?.noData?.show()
                    }
                }

                override fun onFlightsFound(flightsList: List<Data>) {
                    runOnUiThread {
                        departures = flightsList
                        // A reply that lands after the user returned to arrivals is stored but not
                        // shown.
                        if (binding?.llDeparture?.isSelected == true) {
                            binding?.llLoading?.hide()
                            setDepartureAdapter(flightsList)
                        }
                    }
                }

                override fun onFlightNetworkError() {
                    runOnUiThread {
                        BaseActivity.showDialogRetry1(this@AirportDetailsActivity,
                            object : BaseActivity.ADialogClicked {
                                override fun onCloseClicked(d: DialogInterface) {
                                    finish()
                                }

                                override fun onPremiumClicked(d: DialogInterface) {
                                    finish()
                                    AppUtils.openAirportDetails(this@AirportDetailsActivity, airportData!!, flightStatus)
                                }
                            })
                    }
                }
            })
        } else {
            setDepartureAdapter(flights!!)
        }
    }

    /**
     * Same steps as setArrivalAdapter, but airports and schedule times come from the opposite side
     * of each flight.
     */
    fun setDepartureAdapter(flights: List<Data>) {
        if (flightStatus == null){
            collectAirlineFilters(flights)

            airportFilters = arrayListOf()
            val airports: ArrayList<String> = arrayListOf()
            flights.forEach { flight ->
                if (!airports.contains(flight.arrival?.airportName) && flight.arrival?.airportName != null) {
                    airports.add(flight.arrival?.airportName as String)
                    airportFilters?.add(FilterItem(title = flight.arrival?.airportName.toString()))
                }
            }

            collectStatusFilters(flights)

            scheduleFilters = arrayListOf()
            val scheduleTime: ArrayList<String> = arrayListOf()
            flights.forEach { flight ->
                if (!scheduleTime.contains(flight.departure?.scheduled) && flight.departure?.scheduled != null) {
                    scheduleTime.add(flight.departure?.scheduled as String)
                    scheduleFilters?.add(flight.departure?.scheduled.toString())
                }
            }

            binding?.ivFilter?.show()
        }

        binding?.mRecycleView?.show()

        departureAdapter = AirportDetailsAdapter(this@AirportDetailsActivity, true, flights, object : RecyclerViewClickListener {
            override fun onItemClick(position: Int, view: View) {
                val flight = departureAdapter?.items?.get(position)
                AppUtils.openFlightNumber(this@AirportDetailsActivity, flight?.airline?.iataCode.toString(), flight?.flight?.number.toString(),false, flightStatus)
                AHandler.getInstance().showFullAds(this@AirportDetailsActivity, "WholeApp", "searchflight")
            }
        })
        binding?.mRecycleView?.adapter = departureAdapter
    }

    /**
     * Replaces airlineFilters with one item per distinct non-null airline name, in first-seen
     * order.
     */
    private fun collectAirlineFilters(flights: List<Data>){
        airlineFilters = arrayListOf()
        val airlines: ArrayList<String> = arrayListOf()
        flights.forEach { flight ->
            if (!airlines.contains(flight.airline?.airlineName) && flight.airline?.airlineName != null) {
                airlines.add(flight.airline?.airlineName as String)
                airlineFilters?.add(FilterItem(title = flight.airline?.airlineName.toString()))
            }
        }
    }

    /**
     * Works like collectAirlineFilters, except that each item is typed "Status" so it can be told
     * apart from the title-only airline and airport items.
     */
    private fun collectStatusFilters(flights: List<Data>){
        statusFilters = arrayListOf()
        val statuses: ArrayList<String> = arrayListOf()
        flights.forEach { flight ->
            if (!statuses.contains(flight.flightStatus) && flight.flightStatus != null) {
                statuses.add(flight.flightStatus as String)
                statusFilters?.add(FilterItem(title = flight.flightStatus.toString(), type = "Status"))
            }
        }
    }

    /**
     * Selects the given trio and deselects the other tab's trio, chosen by comparing the text view
     * id with tvArrival's id. For example, passing the tvDeparture trio deselects llArrival,
     * ivArrival and tvArrival.
     */
    private fun opsSelectionHandler(
        layout: LinearLayoutCompat?, icon: AppCompatImageView?, text: AppCompatTextView?) {
        selectViews(layout, icon, text)
        deselectViews(
            if (text?.id == binding?.tvArrival?.id)
                binding?.llDeparture else binding?.llArrival,
            if (text?.id == binding?.tvArrival?.id)
                binding?.ivDeparture else binding?.ivArrival,
            if (text?.id == binding?.tvArrival?.id)
                binding?.tvDeparture else binding?.tvArrival
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow just closes this screen instead of navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Leaves exactly one of four text views selected; a null argument is skipped.
         */
        fun selectOnly(
            selected: AppCompatTextView?, unselected1: AppCompatTextView?,
            unselected2: AppCompatTextView?, unselected3: AppCompatTextView?
        ) {
            selected?.isSelected = true
            unselected1?.isSelected = false
            unselected2?.isSelected = false
            unselected3?.isSelected = false
        }

        // Returns the "HH:mm-HH:mm" range item that contains the time of the given timestamp.
        fun findTimeFilter(time: String, filterItems: List<FilterItem>): FilterItem? {
            // Both formats use the default locale and time zone and are built on each call. Input
            // must match the pattern, or parse throws.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat = SimpleDateFormat("HH:mm")

            val date = inputFormat.parse(time)
            val formattedTime = outputFormat.format(date)

            // The first matching range in list order is returned, so overlapping ranges resolve to
            // the earlier one.
            for (filter in filterItems) {
                // Each title must hold exactly one dash with an HH:mm value on each side, or the
                // destructuring fails.
                val (startTime, endTime) = filter.title.split("-")

                // Zero-padded HH:mm strings compare in time order. A time of 03:15 with
                // 00:00-04:00 takes this branch and matches. A time of 21:30 with 20:00-00:00 goes
                // to the wrap branch, since 20:00 is not below 00:00, and matches because 21:30 is
                // at least 20:00.
                val isInCrossMidnight = if (startTime < endTime) {
                    formattedTime >= startTime && formattedTime < endTime
                } else { // Handling time ranges that cross midnight
                    formattedTime >= startTime || formattedTime < endTime
                }

                if (isInCrossMidnight) {
                    return filter
                }
            }
            // Returned when no range contains the time. With the six timeRanges every minute of
            // the day falls in exactly one range.
            return null
        }
    }
}

/*
 * Shows the flights between the two airports passed in the intent, with a flight count, filter
 * lists and a favourite toggle. onCreate reads the airports, observes the stored route for the
 * pair to learn its favourite state, and starts Utils.searchFlights once the rewarded prompt
 * continues. The search reports back through the FlightFoundData callbacks, each of which moves to
 * the UI thread and then either builds the list through showRoutes, shows the empty view or opens
 * an error dialog. The favourite flag lives in memory while the screen is open, drives the menu
 * icon through invalidateOptionsMenu, and is written to the stored route in onStop.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.a.a.ActionClickListener
import com.galrifen.aviationstack.databinding.ActivityDetailsRoutesBinding
import com.galrifen.aviationstack.filter.FilterItem
import com.galrifen.aviationstack.ui.adapter.RouteDetailsAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.listener.FlightFoundData
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.RouteRepository
import com.tools.flighttracker.utils.Utils
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.show
import engine.app.RewardedUtils
import engine.app.adshandler.AHandler
import engine.app.analytics.logAnalyticsEvent
import engine.app.server.v2.Slave
import java.util.concurrent.Executors

class RoutesDetailsActivity : BaseActivity(), RecyclerViewClickListener,FlightFoundData {

    /**
     * Set in onCreate before any view access; every later view use goes through safe calls.
     */
    var binding: ActivityDetailsRoutesBinding? = null
    /**
     * Read from the "departureData" extra; if it is absent, the header text and search codes
     * become the string "null" through toString.
     */
    var departureAirport: AirportData? = null
    var arrivalAirport: AirportData? = null

    private var routeRepository: RouteRepository? = null
    /**
     * Starts false, is replaced by the stored route's flag when the observer fires, is flipped by
     * the menu, and is saved in onStop.
     */
    private var isFavorite = false
    var adapter: RouteDetailsAdapter? = null

    /**
     * First row delivered by the route observer; stays null when no stored route matches, and
     * onStop then saves nothing.
     */
    private var routeDataModel: RouteDataModel? = null

    var flights: List<Data>? = null

    /**
     * Rebuilt on every showRoutes call, with one entry per distinct non-null airline name in the
     * order first seen. For example, airlines A, B, A give the filters A and B.
     */
    var airlineFilters: ArrayList<FilterItem>? = null
    /**
     * Same dedup as the airline list, but each status item carries "Status" as its second
     * argument.
     */
    var statusFilters: ArrayList<FilterItem>? = null
    /**
     * Distinct scheduled departure strings from the last result; this class only writes the list.
     */
    private var departureFilters: ArrayList<String>? = null

    /**
     * Six fixed four-hour ranges that together cover the whole day.
     */
    val timeFilters = listOf(
        FilterItem("00:00-04:00", null),
        FilterItem("04:00-08:00", null),
        FilterItem("08:00-12:00", null),
        FilterItem("12:00-16:00", null),
        FilterItem("16:00-20:00", null),
        FilterItem("20:00-00:00", null)
    )
    companion object {
        val defaultIndex = 0

        // Selects the first view and clears the selection of the others
        @JvmStatic
        fun selectOnly(
            selected: AppCompatTextView,
            other1: AppCompatTextView,
            other2: AppCompatTextView,
            other3: AppCompatTextView
        ) {
            selected.isSelected = true
            other1.isSelected = false
            other2.isSelected = false
            other3.isSelected = false
        }
    }

    /**
     * Takes only non-null flights, as passed by onFlightsFound. It sets the count and the three
     * filter lists, then replaces the adapter with one that holds a copy of the items.
     */
    fun showRoutes(items: List<Data>) {
        updateFlightCount(items)
        airlineFilters = ArrayList()
        val airlineNames = ArrayList<String>()
        // A null airline name never enters airlineNames, so contains returns false for it and the
        // let below skips it.
        items.forEach { item ->
            if (!airlineNames.contains(item.airline?.airlineName)) {
                item.airline?.airlineName?.let { name ->
                    airlineNames.add(name)
                    airlineFilters?.add(FilterItem(item.airline?.airlineName.toString(), null))
                }
            }
        }
        statusFilters = ArrayList()
        val statuses = ArrayList<String>()
        items.forEach { item ->
            if (!statuses.contains(item.flightStatus)) {
                item.flightStatus?.let { status ->
                    statuses.add(status)
                    statusFilters?.add(FilterItem(item.flightStatus.toString(), "Status"))
                }
            }
        }
        departureFilters = ArrayList()
        val departureTimes = ArrayList<String>()
        items.forEach { item ->
            if (!departureTimes.contains(item.departure?.scheduled)) {
                item.departure?.scheduled?.let { scheduled ->
                    departureTimes.add(scheduled)
                    departureFilters?.add(item.departure?.scheduled.toString())
                }
            }
        }
        binding?.ivFilter?.show()
        binding?.mRecycleView?.show()
        // A fresh adapter is built on each call, so earlier filtering or padding is dropped.
        adapter = RouteDetailsAdapter().apply {
            context = this@RoutesDetailsActivity
            clickListener = this@RoutesDetailsActivity
            this.items = ArrayList(items)
        }
        if (!Slave.hasPurchased(this)) {
            // Insert empty items into the list for users without a purchase
            var i = 0
            // Each index i where AppUtils.isSevenDayMultiple holds gets a blank Data inserted
            // before the item at that index. The size is read again on each pass, so inserted
            // entries shift later indices and extend the loop end.
            while (i < adapter!!.items!!.size) {
                if (AppUtils.isSevenDayMultiple(i))
                    adapter!!.items!!.add(i, Data())
                i++
            }
        }
        binding?.mRecycleView?.adapter = adapter
    }

    /**
     * Exactly one item uses the singular word; any other size, including zero, reads as "N
     * Flights".
     */
    private fun updateFlightCount(items: List<Data>) {
        binding?.ll?.show()

        if (items.size == 1) {
            binding?.let {
                binding?.tvFlight?.text=items.size.toString() + " Flight"
            }
        } else {
            binding?.tvFlight?.text=items.size.toString() + " Flights"

        }

    }
    /**
     * Shows the count of the flights the filter sheet kept; the adapter gets them from the sheet.
     */
    fun onRoutesFiltered(items: List<Data>) {
        updateFlightCount(items)
    }

    override fun onItemClick(position: Int, view: View) {
        // position indexes the adapter's list, which includes any inserted blank entries. The
        // full-screen ad is requested after the details screen is opened.
        AppUtils.openFlightDetails(this, adapter?.let { it.items!![position] })
        AHandler.getInstance().showFullAds(this, "FLIGHT_DETAILS", "DEFAULT")
    }

    override fun onNoFlightFound() {
        // The search may report from a background thread, so all view changes are posted to the UI
        // thread.
        runOnUiThread {
            binding?.let {
                binding?.ll?.visibility = View.GONE
                binding?.mRecycleView?.visibility = View.GONE
                binding?.noData?.show()
            }
        }
    }

    override fun onFlightsFound(flightList: List<Data>) {
        runOnUiThread {
            // The loading view is hidden even when the list is null.
            binding?.llLoading?.visibility = View.GONE
            // Null entries are dropped. A null list only hides the loading view and shows nothing
            // else. The fetched list is kept for the filter sheet.
            flightList?.let { flights = it.filterNotNull(); showRoutes(flights!!) }
        }
    }

    override fun onFlightNetworkError() {
        // Hides the loading view and the list, then asks the user to close the screen or retry
        // through FlightNetworkErrorDialogClicked.
        runOnUiThread {
            binding?.let {
                binding?.llLoading?.visibility = View.GONE
                binding?.mRecycleView?.visibility = View.GONE
                showDialogATTENTION(
                    FlightNetworkErrorDialogClicked(
                        this@RoutesDetailsActivity
                    ), "Data failed"
                )
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come first, because every later step reads views through binding.
        binding = ActivityDetailsRoutesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logAnalyticsEvent(this@RoutesDetailsActivity, "ROUTES_DETAILS")
        departureAirport =
            intent.getSerializableExtra("departureData") as AirportData?
        arrivalAirport = intent.getSerializableExtra("arrivalData") as AirportData?
        flights= ArrayList<Data>()
        routeRepository = RouteRepository(this@RoutesDetailsActivity)
        binding?.tvArrivalCode?.text = arrivalAirport?.iataCode.toString()
        binding?.tvArrivalCity?.text = arrivalAirport?.cityName.toString()
        binding?.tvDepartureCode?.text = departureAirport?.iataCode.toString()
        binding?.tvDepartureCity?.text = departureAirport?.cityName.toString()
        binding?.mRecycleView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The route key is the departure code, an underscore and the arrival code, e.g. "JFK_LHR".
        // A missing airport puts "null" in the key.
        routeRepository?.let { repository ->
            val routesLiveData = repository.database.getRouteDao()
                ?.observeRoutes(departureAirport?.iataCode+"_"+ arrivalAirport?.iataCode)

            routesLiveData?.observe(this@RoutesDetailsActivity) { routes ->
                if (routes?.size != 0) {
                    routeDataModel=routes!![0]
                    isFavorite= routeDataModel?.isFavourite!!
                    invalidateOptionsMenu()
                }
            }
        }

        // The search starts only after the rewarded prompt continues; cancelling the prompt closes
        // the screen.
        RewardedUtils(this).showRewardedAndContinuePrompt("REWARDED_FEATURE_6",
            object : RewardedUtils.RewardedContinueCallback {
                override fun onContinued() {
                    Utils.searchFlights(
                        this@RoutesDetailsActivity,
                        arrivalAirport?.iataCode.toString(),
                        departureAirport?.iataCode.toString(),
                        null,
                        this@RoutesDetailsActivity
                    )
                }

                override fun onCancelled() {
                    finish()
                }
            }
        )
        // The filter sheet (airline, time and status tabs) is ActionClickListener type 5.
        binding?.ivFilter?.setOnClickListener(ActionClickListener(this@RoutesDetailsActivity, 5))
        binding?.adsBanner?.addView(loadBannerHeader("ROUTE_PAGE"));

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The share item is hidden, and the star icon follows isFavorite in the same way as
        // onPrepareOptionsMenu.
        this.menuInflater.inflate(R.menu.menu_fav_share, menu)
        menu?.findItem(R.id.actionShare)?.isVisible = false

        if (isFavorite) {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav_yellow)
        } else {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the screen instead of navigating to a parent.
            android.R.id.home -> finish()

            R.id.actionFav -> {
                // The toggle changes only the in-memory flag; it is persisted in onStop.
                isFavorite = !isFavorite
                invalidateOptionsMenu()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (isFavorite) {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav_yellow)
        } else {
            menu?.findItem(R.id.actionFav)?.icon =
                ContextCompat.getDrawable(this, R.drawable.ic_main_fav)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStop() {
        // The flag is copied into the observed row, and the update runs on a new single-thread
        // executor so the database write stays off the main thread.
        val model = routeDataModel
        model?.isFavourite=isFavorite
        routeRepository?.let { repository ->
            // Only a route stored by the search dialog is updated.
            model?.let {
                Executors.newSingleThreadExecutor().execute {
                    repository.database.getRouteDao()?.updateRoute(it)
                }
            }
        }
        super.onStop()
    }

}

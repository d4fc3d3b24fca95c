/*
 * Shows the user's favourite flights, airports and routes in one shared RecyclerView, with a tab
 * row that decides which list and adapter are on screen. The lists are filled by observers on each
 * repository's DAO, started in onCreate with this activity as the lifecycle owner. historyType
 * records the active tab, and the select button, delete button and adapter callbacks branch on it
 * instead of on their own arguments. Selection mode is shown by the bottom bar being visible;
 * deleting the selected rows clears each item's favourite flag, removes it from the local list and
 * writes the item back through its DAO on a background thread.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.ActivityFavouriteBinding
import com.galrifen.aviationstack.ui.adapter.HistoryAirportAdapter
import com.galrifen.aviationstack.ui.adapter.HistoryFlightAdapter
import com.galrifen.aviationstack.ui.adapter.HistoryRouteAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.dialogs.ConfirmationAppDialog
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.repository.RouteRepository
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.analytics.logEvent
import java.util.concurrent.Executors

class FavouriteActivity : BaseActivity(), View.OnClickListener, HistoryClickListener {

    /**
     * Inflated in onCreate; every other access goes through ?. so calls made before that do
     * nothing.
     */
    var binding: ActivityFavouriteBinding? = null
    var airportRepository: AirportRepository? = null
    var flightRepository: FlightRepository? = null
    var routeRepository: RouteRepository? = null
    /**
     * Local copies of the observed data. The delete handlers remove rows from them, and the select
     * button compares their sizes with the adapters' selected counts.
     */
    var flightList: ArrayList<FlightDataModel>? = null
    var airportList: ArrayList<AirportDataModel>? = null
    var routeList: ArrayList<RouteDataModel>? = null
    /**
     * Each adapter is built the first time its tab has data to show, then reused and fed new
     * lists.
     */
    private var airportAdapter: HistoryAirportAdapter? = null
    private var routeAdapter: HistoryRouteAdapter? = null
    private var flightAdapter: HistoryFlightAdapter? = null
    /**
     * Starts as Flight to match the tab highlighted in onCreate, and is switched whenever a tab's
     * content is shown.
     */
    var historyType: HistoryEnum = HistoryEnum.Flight

    /**
     * Opposite of showRecycler: with no rows the list and the select button are hidden and only
     * the no-data text remains.
     */
    private fun showEmptyState() {
        binding?.btnSelect?.let {
            it.hide()
        }
        binding?.mRecyclerView?.let {
            it.hide()
        }
        binding?.tvNoData?.let {
            it.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before any of the view setup below,
        // which all reads it.
        binding = ActivityFavouriteBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logEvent(this, "DASHBOARD_FAV")
        // Set once here; switching tabs only swaps the adapter on this RecyclerView.
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        flightList = ArrayList()
        airportList = ArrayList()
        routeList = ArrayList()
        flightRepository = FlightRepository(this@FavouriteActivity)
        airportRepository = AirportRepository(this@FavouriteActivity)
        routeRepository = RouteRepository(this@FavouriteActivity)

        // Every flight emission replaces the list and calls showFlights. That sets historyType to
        // Flight and attaches the flight adapter, or shows the empty state, even while another tab
        // is selected.
        flightRepository?.database?.getFlightDao()?.observeActiveFlights()?.observe(this) {
            // Copied into a new ArrayList so removals made by the delete handler change this list
            // and not the emitted one.
            flightList = ArrayList(it as ArrayList<FlightDataModel>)
            showFlights(flightList!!)
        }
        // Airport and route lists are only kept here; they are shown when their tab is picked
        airportRepository?.database?.getAirportDao()?.observeAirportUpdates()?.observe(this) {
            // An emission with zero rows is ignored, so the previous airport list stays in place.
            // The route observer below behaves the same way.
            if (it?.size != 0) {
                airportList = ArrayList(it as ArrayList<AirportDataModel>)
            }
        }
        routeRepository?.database?.getRouteDao()?.observeRouteList()?.observe(this) {
            if (it?.size != 0) {
                routeList = ArrayList(it as ArrayList<RouteDataModel>)
            }
        }

        // The flight tab is highlighted at start; its rows arrive through the flight observer
        // above.
        selectViews(binding?.llFlight, binding?.ivFlight, binding?.tvFlight)

        binding?.btnSelect?.setOnClickListener(this)
        binding?.btnDelete?.setOnClickListener(this)

        binding?.llFlight?.setOnClickListener(this)
        binding?.llAirport?.setOnClickListener(this)
        binding?.llRoute?.setOnClickListener(this)

        // The banner view returned for the "FAV_PAGE" key is added to the adsBanner container.
        binding?.adsBanner?.addView(loadBannerHeader("FAV_PAGE"))

    }

    /**
     * Undoes enterSelectionMode and also restores the title, which onHistoryItemDelete replaced
     * with a count. It clears the selection on every adapter that exists, not only the one for the
     * active tab.
     */
    private fun exitSelectionMode() {
        binding?.toolbar?.title = resources.getString(R.string.favourite)
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this@FavouriteActivity, R.drawable.ic_home_back)

        binding?.btnSelect?.text = resources.getString(R.string.select)
        binding?.llBottom?.let {
            it.hide()
        }
        binding?.cv?.let {
            it.show()
        }
        // The airport adapter is reset through its own exitSelectionMode, while the flight and
        // route adapters only have their selections cleared here.
        flightAdapter?.clearSelection()
        routeAdapter?.clearSelection()
        airportAdapter?.exitSelectionMode()
        invalidateOptionsMenu()
    }

    /**
     * The title is left unchanged here; onHistoryItemDelete writes the selected count into it once
     * the adapter reports a change. The bottom bar shown here is the flag that onBackPressed
     * tests.
     */
    private fun enterSelectionMode() {
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this@FavouriteActivity, R.drawable.ic_home_back)

        binding?.btnSelect?.text = resources.getString(R.string.select_all)

        binding?.llBottom?.let {
            it.show()
        }
        binding?.cv?.let {
            it.hide()
        }

        invalidateOptionsMenu()
    }

    /**
     * Always makes the flight tab the active type. With rows, it creates the adapter on the first
     * call or hands it the new list, then attaches it. With zero rows, it shows the empty state
     * and attaches no adapter.
     */
    fun showFlights(flights: ArrayList<FlightDataModel>) {
        historyType = HistoryEnum.Flight
        if (flights.size != 0) {
            if (flightAdapter == null) {
                flightAdapter =
                    HistoryFlightAdapter(
                        this@FavouriteActivity,
                        flights, this
                    )
            } else {
                flightAdapter?.updateItems(flights)
            }
            showRecycler()
            binding?.mRecyclerView?.adapter = flightAdapter
        } else {
            showEmptyState()
        }
    }

    /**
     * Used whenever a tab has rows: hides the no-data text and shows the list together with its
     * select button.
     */
    private fun showRecycler() {
        binding?.tvNoData?.let {
            it.hide()
        }
        binding?.btnSelect?.let {
            it.show()
        }
        binding?.mRecyclerView?.let {
            it.show()
        }
    }

    override fun onHistoryItemClick(type: HistoryEnum, position: Int) {

    }

    /**
     * Adapter callback that switches the screen into selection mode.
     */
    override fun onHistoryClear(type: HistoryEnum) {
        enterSelectionMode()
    }

    /**
     * Called by the adapters with the current number of selected rows. The branch is chosen by
     * historyType, not by type. Example: 3 favourite routes with all 3 selected give the title
     * "Selected: 3" and the deselect_all label; with 2 selected the label becomes select_all.
     */
    override fun onHistoryItemDelete(type: HistoryEnum, count: Int) {
        when (historyType) {
            HistoryEnum.Airport -> {
                binding?.toolbar?.title = "Selected: $count"
                // The list size is compared with the selected count. If the adapter is null, both
                // sides cannot match an Int, so the label falls to select_all.
                if (airportList?.size == airportAdapter?.selectedItems?.size) {
                    binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                } else {
                    binding?.btnSelect?.text = resources.getString(R.string.select_all)
                }
            }

            HistoryEnum.Flight -> {
                binding?.toolbar?.title = "Selected: $count"
                if (flightList?.size == flightAdapter?.selectedItems?.size) {
                    binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                } else {
                    binding?.btnSelect?.text = resources.getString(R.string.select_all)
                }
            }

            HistoryEnum.Route -> {
                binding?.toolbar?.title = "Selected: $count"
                if (routeList?.size == routeAdapter?.selectedItems?.size) {
                    binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                } else {
                    binding?.btnSelect?.text = resources.getString(R.string.select_all)
                }
            }
        }
    }

    override fun onHistoryItemEdit(type: HistoryEnum, position: Int) {

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A visible bottom bar means selection mode, so back leaves that mode instead of closing
        // the screen.
        if (binding?.llBottom != null && binding?.llBottom?.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow follows the same path as the back key, so it also exits
            // selection mode first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A single listener serves the delete and select buttons and the three tab rows, dispatched by
     * view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // All three delete branches have the same shape. If the active adapter is in selection
            // mode with at least one row selected, a confirmation dialog opens. Otherwise a
            // please_select_image toast is shown.
            R.id.btnDelete -> {
                when (historyType) {
                    HistoryEnum.Airport -> {
                        if (airportAdapter != null && airportAdapter!!.selectionMode) {
                            if (airportAdapter!!.selectedItems != null && airportAdapter!!.selectedItems!!.size > 0) {
                                ConfirmationAppDialog(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.delete_flight_history),
                                    resources.getString(R.string.are_you_sure_you_want_to_delete)
                                ) { used ->
                                    if (used) {
                                        // Selection mode is switched off before the loop. The
                                        // selection flags are still read by the loop, and
                                        // exitSelectionMode clears them afterwards.
                                        airportAdapter!!.selectionMode = false
                                        // Captured before any removal, so the loop bounds and the
                                        // all-selected check below use the original row count.
                                        val itemCount = airportAdapter!!.itemCount
                                        // Walk backwards so removals do not shift the positions still to check
                                        for (i in itemCount - 1 downTo 0) {
                                            // selectedFlags is indexed by adapter position, so
                                            // index i refers to the row at position i in the
                                            // adapter's list.
                                            if (airportAdapter != null && airportAdapter!!.selectedFlags != null && airportAdapter!!.selectedFlags!![i]) {
                                                val airport = airportAdapter!!.getItem(i)
                                                airport.favorite = false
                                                // Removal matches on airportId, so every entry
                                                // sharing that id leaves airportList, not just one
                                                // instance.
                                                airportList?.removeAll { it.airportId == airport.airportId }
                                                if (airportRepository != null) {
                                                    val repository = airportRepository!!
                                                    // Store the cleared favourite flag off the main thread
                                                    Executors.newSingleThreadExecutor().execute {
                                                        repository.database?.getAirportDao()?.updateAirport(airport)
                                                    }
                                                }
                                                airportAdapter!!.notifyDataSetChanged()
                                            }
                                        }
                                        // The adapter shows its own copy, so it is handed the
                                        // shortened list.
                                        airportList?.let { airportAdapter!!.updateList(it) }
                                        // If every row was selected, nothing is left to show.
                                        // Example: 4 rows with 4 selected gives 4 == 4 and the
                                        // empty state; with 2 selected the list stays visible.
                                        if (airportAdapter!!.selectedItems != null && airportAdapter!!.selectedItems!!.size == itemCount) {
                                            showEmptyState()
                                        }
                                        Toast.makeText(
                                            this@FavouriteActivity,
                                            resources.getString(R.string.image_delete),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // Called last, after the empty-state check, because it
                                        // clears the selection that the check reads.
                                        exitSelectionMode()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.please_select_image),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@FavouriteActivity,
                                resources.getString(R.string.please_select_image),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Same flow as the airport branch, but the rows come from the adapter's items
                    // and checkedStates.
                    HistoryEnum.Flight -> {
                        if (flightAdapter != null && flightAdapter!!.selectionMode) {
                            if (flightAdapter!!.selectedItems != null && flightAdapter!!.selectedItems!!.size > 0) {
                                ConfirmationAppDialog(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.delete_flight_favourite),
                                    resources.getString(R.string.are_you_sure_you_want_to_delete_fav)
                                ) { used ->
                                    if (used) {
                                        flightAdapter?.selectionMode = false
                                        val itemCount = flightAdapter!!.itemCount
                                        for (i in itemCount - 1 downTo 0) {
                                            // checkedStates is read by position here, while the
                                            // guard above decided on selectedItems.
                                            if (flightAdapter != null && flightAdapter!!.checkedStates != null && flightAdapter!!.checkedStates!![i]) {
                                                val airport = flightAdapter!!.items[i]
                                                airport.isFavourite = false
                                                // remove() drops only the first element equal to
                                                // this item, unlike the airport and route branches,
                                                // which remove every entry with a matching id.
                                                flightList?.remove(airport)

                                                if (flightRepository != null) {
                                                    val repository = flightRepository!!
                                                    Executors.newSingleThreadExecutor().execute {
                                                        repository.database?.getFlightDao()?.updateFlight(airport)
                                                    }
                                                }
                                                flightAdapter!!.notifyDataSetChanged()
                                            }
                                        }
                                        // Same all-selected test as the airport branch: the
                                        // original itemCount is compared with the selected count.
                                        if (flightAdapter!!.selectedItems != null && flightAdapter!!.selectedItems!!.size == itemCount) {
                                            showEmptyState()
                                        }
                                        Toast.makeText(
                                            this@FavouriteActivity,
                                            resources.getString(R.string.image_delete),
                                            Toast.LENGTH_SHORT
                                        ).show()

                                        exitSelectionMode()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.please_select_image),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@FavouriteActivity,
                                resources.getString(R.string.please_select_image),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Same flow as the airport branch. Routes are matched by id, and their flags
                    // are read from checkedStates.
                    HistoryEnum.Route -> {
                        if (routeAdapter != null && routeAdapter!!.selectionMode) {
                            if (routeAdapter!!.selectedItems != null && routeAdapter!!.selectedItems!!.size > 0) {
                                ConfirmationAppDialog(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.delete_flight_history),
                                    resources.getString(R.string.are_you_sure_you_want_to_delete)
                                ) { used ->
                                    if (used) {
                                        routeAdapter?.selectionMode = false
                                        val itemCount = routeAdapter!!.itemCount
                                        for (i in itemCount - 1 downTo 0) {
                                            if (routeAdapter != null && routeAdapter!!.checkedStates != null && routeAdapter!!.checkedStates!![i]) {
                                                val airport = routeAdapter!!.getItem(i)
                                                airport.isFavourite = false
                                                // Removal matches on id, so every route entry
                                                // sharing that id leaves routeList.
                                                routeList?.removeAll { it.id == airport.id }
                                                if (routeRepository != null) {
                                                    val repository = routeRepository!!
                                                    Executors.newSingleThreadExecutor().execute {
                                                        repository.database?.getRouteDao()?.updateRoute(airport)
                                                    }
                                                }
                                                routeAdapter!!.notifyDataSetChanged()
                                            }
                                        }
                                        // Here the empty-state check runs before the adapter
                                        // receives the shortened list. The airport branch does
                                        // those two steps the other way round.
                                        if (routeAdapter!!.selectedItems != null && routeAdapter!!.selectedItems!!.size == itemCount) {
                                            showEmptyState()
                                        }
                                        // The adapter is given the shortened routeList so its rows
                                        // match what is left.
                                        routeList?.let { routeAdapter!!.updateItems(it) }
                                        Toast.makeText(
                                            this@FavouriteActivity,
                                            resources.getString(R.string.image_delete),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        exitSelectionMode()
                                    }
                                }
                            } else {
                                Toast.makeText(
                                    this@FavouriteActivity,
                                    resources.getString(R.string.please_select_image),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@FavouriteActivity,
                                resources.getString(R.string.please_select_image),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // The first press on a tab turns its adapter's selection mode on. Later presses toggle
            // between selecting all rows and clearing the selection, by comparing the list size
            // with the selected count. Example: 5 routes with 2 selected differ, so selectAll runs
            // and the label shows deselect_all; with 5 of 5 selected, deselectAll runs and the
            // label shows select_all.
            R.id.btnSelect -> {
                when (historyType) {
                    HistoryEnum.Airport -> {
                        // notifyDataSetChanged after setting selectionMode makes the rows rebind
                        // so they reflect the new mode.
                        if (airportAdapter != null && !airportAdapter!!.selectionMode) {
                            enterSelectionMode()
                            airportAdapter!!.selectionMode = true
                            airportAdapter!!.notifyDataSetChanged()
                        } else {
                            // This also runs when airportAdapter is null. The sizes then differ,
                            // so only the label changes, and the ?. calls do nothing.
                            if (airportList?.size != airportAdapter?.selectedItems?.size) {
                                binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                                airportAdapter?.selectAll()
                            } else {
                                binding?.btnSelect?.text = resources.getString(R.string.select_all)
                                // Airport uses clearSelection here, while the flight and route
                                // branches call deselectAll.
                                airportAdapter?.clearSelection()
                            }
                        }
                    }

                    HistoryEnum.Flight -> {
                        if (flightAdapter != null && !flightAdapter!!.selectionMode) {
                            enterSelectionMode()
                            flightAdapter!!.selectionMode = true
                            flightAdapter!!.notifyDataSetChanged()
                        } else {
                            if (flightList?.size != flightAdapter?.selectedItems?.size) {
                                binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                                flightAdapter?.selectAll()
                            } else {
                                binding?.btnSelect?.text = resources.getString(R.string.select_all)
                                flightAdapter?.deselectAll()
                            }
                        }
                    }

                    HistoryEnum.Route -> {
                        if (routeAdapter != null && !routeAdapter!!.selectionMode) {
                            enterSelectionMode()
                            routeAdapter!!.selectionMode = true
                            routeAdapter!!.notifyDataSetChanged()
                        } else {
                            if (routeList?.size != routeAdapter?.selectedItems?.size) {
                                binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                                routeAdapter?.selectAll()
                            } else {
                                binding?.btnSelect?.text = resources.getString(R.string.select_all)
                                routeAdapter?.deselectAll()
                            }
                        }
                    }
                }
            }


            // Highlights the flight tab, un-highlights the other two, and redraws from the current
            // flightList through showFlights.
            R.id.llFlight -> {
                selectViews(binding?.llFlight, binding?.ivFlight, binding?.tvFlight)
                deselectViews(binding?.llAirport, binding?.ivAirport, binding?.tvAirport)
                deselectViews(binding?.llRoute, binding?.ivRoute, binding?.tvRoute)
                showFlights(flightList!!)
            }

            R.id.llAirport -> {
                selectViews(binding?.llAirport, binding?.ivAirport, binding?.tvAirport)
                deselectViews(binding?.llFlight, binding?.ivFlight, binding?.tvFlight)
                deselectViews(binding?.llRoute, binding?.ivRoute, binding?.tvRoute)
                // airportList is built in onCreate, so the !! relies on onCreate having run first.
                var airportModel = airportList!!
                // Set before the size check, so the airport tab is active even when it shows the
                // empty state.
                historyType = HistoryEnum.Airport
                if (airportModel.size != 0) {
                    // First visit builds the adapter with the current list; later visits pass the
                    // list to updateList.
                    if (airportAdapter == null) {
                        airportAdapter =
                            HistoryAirportAdapter(
                                this@FavouriteActivity, false,
                                airportModel, this
                            )
                    } else {
                        airportAdapter?.updateList(airportModel)
                    }
                    showRecycler()
                    binding?.mRecyclerView?.adapter = airportAdapter
                } else {
                    showEmptyState()
                }

            }

            R.id.llRoute -> {
                deselectViews(binding?.llFlight, binding?.ivFlight, binding?.tvFlight)
                deselectViews(binding?.llAirport, binding?.ivAirport, binding?.tvAirport)
                selectViews(binding?.llRoute, binding?.ivRoute, binding?.tvRoute)
                // This local name shadows the routeList field for the rest of this branch. It
                // holds the same list the field refers to at this moment.
                val routeList = routeList!!
                // Set before the size check, so the select and delete buttons act on routes from
                // now on, even when the route list is empty.
                historyType = HistoryEnum.Route
                if (routeList.size != 0) {
                    // As with airports, the adapter is created on the first visit and given the
                    // fresh list on later ones.
                    if (routeAdapter == null) {
                        routeAdapter =
                            HistoryRouteAdapter(
                                this@FavouriteActivity, false,
                                routeList, this
                            )
                    } else {
                        routeAdapter?.updateItems(routeList)
                    }
                    showRecycler()
                    binding?.mRecyclerView?.adapter = routeAdapter
                } else {
                    showEmptyState()
                }

            }
        }
    }
}

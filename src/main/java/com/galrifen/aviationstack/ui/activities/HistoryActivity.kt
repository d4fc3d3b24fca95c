/*
 * Shows the saved flight, airport and route history in a single RecyclerView, switching between
 * the three with tab-like buttons, and lets the user multi-select rows and delete them. Each
 * repository's DAO exposes observable data that is watched for the activity's lifetime; every
 * emission replaces a private list copy, and only the emission matching the current tab is
 * rendered. The show*List methods set `currentType`, which the select, delete and adapter
 * callbacks then branch on. Selection mode is a UI state driven by
 * `enterSelectionMode`/`exitSelectionMode`, and the visibility of `llBottom` is what back
 * navigation checks to decide whether to leave that mode or close the screen.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.ActivityHistoryBinding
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
import app.data.dbtasks.AirportWriteTask
import app.data.dbtasks.FlightWriteTask
import app.data.dbtasks.RouteWriteTask
import engine.app.analytics.trackEvent
import java.util.concurrent.Executors

/**
 * Acts as its own click listener for the tab and action buttons, and as the `HistoryClickListener`
 * handed to every adapter it creates.
 */
class HistoryActivity : BaseActivity(), View.OnClickListener, HistoryClickListener {

    private lateinit var binding: ActivityHistoryBinding
    /**
     * Repositories are nullable but assigned in onCreate; their `database` DAOs feed the
     * observers, and they are passed to the write tasks on delete.
     */
    private var airportRepository: AirportRepository? = null
    private var flightRepository: FlightRepository? = null
    private var routeRepository: RouteRepository? = null

    /**
     * Lists are assigned empty in onCreate and then replaced by a fresh copy on every DAO
     * emission, so the `!!` uses in onClick rely on onCreate having run first.
     */
    private var flightList: ArrayList<FlightDataModel>? = null
    private var airportList: ArrayList<AirportDataModel>? = null
    private var routeList: ArrayList<RouteDataModel>? = null

    /**
     * Adapters are created lazily, the first time their list is shown non-empty, then reused;
     * until then every `?.` call on them does nothing.
     */
    private var airportAdapter: HistoryAirportAdapter? = null
    private var routeAdapter: HistoryRouteAdapter? = null
    private var flightAdapter: HistoryFlightAdapter? = null
    /**
     * Tab whose data is on screen; it drives the branches in onClick and onHistoryItemDelete and
     * is reassigned by each show*List call.
     */
    private var currentType = HistoryEnum.Flight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        trackEvent(this@HistoryActivity, "DASHBOARD_HISTORY")
        // The launching intent must carry a HistoryEnum under this key, because the cast is not
        // null-safe and fails on a missing extra.
        currentType = intent.getSerializableExtra("arrivalData") as HistoryEnum
        binding.mRecyclerView.setLayoutManager(
            LinearLayoutManager(this@HistoryActivity, LinearLayoutManager.VERTICAL, false)
        )

        flightList = ArrayList()
        airportList = ArrayList()
        routeList = ArrayList()

        flightRepository = FlightRepository(this)
        airportRepository = AirportRepository(this)
        routeRepository = RouteRepository(this)

        // Only highlights the starting tab; nothing is rendered here, because the first observer
        // emission for that type calls the matching show*List.
        when (currentType) {
            HistoryEnum.Flight -> selectViews(binding.llFlight, binding.ivFlight, binding.tvFlight)
            HistoryEnum.Airport -> selectViews(binding.llAirport, binding.ivAirport, binding.tvAirport)
            HistoryEnum.Route -> selectViews(binding.llRoute, binding.ivRoute, binding.tvRoute)
        }


        // Registered with the activity as lifecycle owner, so callbacks arrive on the main thread
        // while the screen is active; each one rebuilds the list into a new ArrayList, so the
        // removals in the delete flow act on the copy and not on the emitted list.
        flightRepository?.database?.getFlightDao()?.observeAllFlights()?.observe(
            this@HistoryActivity
        ) { flightModels ->
            flightList = java.util.ArrayList(
                flightModels as ArrayList<FlightDataModel>
            )
            // Data for the other tabs is still stored on emission, so switching tabs later shows
            // the newest list without waiting for another emission.
            if (currentType == HistoryEnum.Flight) {
                showFlightList(flightList!!)
            }
        }
        // Same pattern as flights: copy the emitted list, and render it only when the airport tab
        // is current.
        airportRepository?.database?.getAirportDao()?.observeAllAirports()
            ?.observe(this@HistoryActivity) { airportModels: List<AirportDataModel> ->
                airportList = java.util.ArrayList(airportModels as ArrayList<AirportDataModel>)
                if (currentType == HistoryEnum.Airport) {
                    showAirportList(airportList!!)
                }
            }
        // Same pattern for routes; the lambda parameter is typed as a mutable list but is copied
        // before use.
        routeRepository?.database?.getRouteDao()?.observeAllRoutes()
            ?.observe(this@HistoryActivity) { routeModels: MutableList<RouteDataModel> ->
                routeList = java.util.ArrayList(routeModels as ArrayList<RouteDataModel>)
                if (currentType == HistoryEnum.Route) {
                    showRouteList(routeList!!)
                }
            }

        binding.btnSelect.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.llFlight.setOnClickListener(this)
        binding.llAirport.setOnClickListener(this)
        binding.llRoute.setOnClickListener(this)

        // Inserts the banner view returned by the inherited `loadBannerHeader` for this page's key
        // into the ad container.
        binding.adsBanner.addView(loadBannerHeader("HISTORY_PAGE"))
    }

    /**
     * Empty counterpart of showListView: hides the select button and list and shows the no-data
     * text, so selection cannot start on an empty tab.
     */
    private fun showEmptyState() {
        binding.btnSelect.hide()
        binding.mRecyclerView.hide()
        binding.tvNoData.show()
    }

    /**
     * Restores the normal toolbar and bottom area and clears selection on every adapter that
     * exists, not only the current tab's; the airport adapter uses its own `exitSelectionMode`
     * instead of `clearSelection`.
     */
    private fun exitSelectionMode() {
        binding.toolbar.title = resources.getString(R.string.history)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(this@HistoryActivity, R.drawable.ic_home_back)
        binding.btnSelect.text = resources.getString(R.string.select)
        binding.llBottom.hide()
        binding.cv.show()

        if (flightAdapter != null) flightAdapter!!.clearSelection()
        if (routeAdapter != null) routeAdapter!!.clearSelection()
        if (airportAdapter != null) airportAdapter!!.exitSelectionMode()

        // Asks the framework to rebuild the options menu so it matches the new mode.
        invalidateOptionsMenu()
    }

    /**
     * Switches to selection UI: the select button now offers "select all", the bottom bar with
     * delete appears and `cv` is hidden; setting `selectionMode` on the adapter is left to the
     * caller.
     */
    private fun enterSelectionMode() {
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(this@HistoryActivity, R.drawable.ic_home_back)
        binding.btnSelect.text = resources.getString(R.string.select_all)
        binding.llBottom.show()
        binding.cv.hide()

        invalidateOptionsMenu()
    }

    /**
     * `llBottom` is visible only between enterSelectionMode and exitSelectionMode, so back first
     * leaves selection mode and only a second back closes the screen.
     */
    override fun onBackPressed() {
        if (binding.llBottom.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar up arrow through onBackPressed so it follows the same two-step
            // rule as the system back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each tab button highlights itself, un-highlights the other two and renders its
            // cached list; the show*List call is what changes `currentType`.
            R.id.llFlight -> {
                selectViews(binding.llFlight, binding.ivFlight, binding.tvFlight)
                deselectViews(binding.llAirport, binding.ivAirport, binding.tvAirport)
                deselectViews(binding.llRoute, binding.ivRoute, binding.tvRoute)
                showFlightList(flightList!!)
            }

            R.id.llAirport -> {
                selectViews(binding.llAirport, binding.ivAirport, binding.tvAirport)
                deselectViews(binding.llFlight, binding.ivFlight, binding.tvFlight)
                deselectViews(binding.llRoute, binding.ivRoute, binding.tvRoute)
                showAirportList(airportList!!)
            }

            R.id.llRoute -> {
                deselectViews(binding.llFlight, binding.ivFlight, binding.tvFlight)
                deselectViews(binding.llAirport, binding.ivAirport, binding.tvAirport)
                selectViews(binding.llRoute, binding.ivRoute, binding.tvRoute)
                showRouteList(routeList!!)
            }

            // The select button has two roles: outside selection mode it enters it; inside, it
            // toggles between selecting all rows and none.
            R.id.btnSelect -> when (currentType) {
                HistoryEnum.Flight -> {
                    // A null adapter also takes the toggle branch, where the `?.` calls make it a
                    // no-op apart from the button text.
                    if (flightAdapter == null || flightAdapter!!.selectionMode) {
                        // Select-all is chosen when the count of selected items differs from the
                        // list size, e.g. 3 of 5 selected selects all and shows "deselect all",
                        // while 5 of 5 clears them and shows "select all"; with no adapter the
                        // right side is null, so the sizes never match.
                        if (flightList?.size != flightAdapter?.selectedItems?.size) {
                            binding.btnSelect.text = resources.getString(R.string.deselect_all)
                            flightAdapter?.selectAll()
                        } else {
                            binding.btnSelect.text = resources.getString(R.string.select_all)
                            flightAdapter?.deselectAll()
                        }
                    } else {
                        // Turns on the adapter's selection mode and redraws every row so they can
                        // show their selection state.
                        enterSelectionMode()
                        flightAdapter?.selectionMode = true
                        flightAdapter?.notifyDataSetChanged()
                    }
                }

                // Same toggle as flights, except that deselecting calls the airport adapter's
                // `clearSelection`.
                HistoryEnum.Airport -> {
                    if (airportAdapter == null || airportAdapter!!.selectionMode) {
                        if (airportList?.size != airportAdapter?.selectedItems?.size) {
                            binding.btnSelect.text = resources.getString(R.string.deselect_all)
                            airportAdapter?.selectAll()
                        } else {
                            binding.btnSelect.text = resources.getString(R.string.select_all)
                            airportAdapter?.clearSelection()
                        }
                    } else {
                        enterSelectionMode()
                        airportAdapter?.selectionMode = true
                        airportAdapter?.notifyDataSetChanged()
                    }
                }

                // Same toggle as flights for the route adapter.
                HistoryEnum.Route -> {
                    if (routeAdapter == null || routeAdapter!!.selectionMode) {
                        if (routeList?.size != routeAdapter?.selectedItems?.size) {
                            binding.btnSelect.text = resources.getString(R.string.deselect_all)
                            routeAdapter?.selectAll()
                        } else {
                            binding.btnSelect.text = resources.getString(R.string.select_all)
                            routeAdapter?.deselectAll()
                        }
                    } else {
                        enterSelectionMode()
                        routeAdapter?.selectionMode = true
                        routeAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // Deleting needs an adapter in selection mode with at least one selected item;
            // otherwise only a toast is shown and nothing changes.
            R.id.btnDelete -> when (currentType) {
                HistoryEnum.Flight ->
                    if (flightAdapter != null && flightAdapter!!.selectionMode && flightAdapter!!.selectedItems != null && flightAdapter!!.selectedItems!!.size > 0) {
                        ConfirmationAppDialog(
                            this,
                            resources.getString(R.string.delete_flight_history),
                            resources.getString(R.string.are_you_sure_you_want_to_delete)
                        ) { confirmed ->
                            if (confirmed) {
                                // Selection mode is turned off before the loop, but the checked
                                // states read below remain available to it.
                                flightAdapter?.selectionMode = false
                                val originalSize = flightAdapter!!.itemCount
                                // Walk backwards so removals do not shift the indices still to visit
                                for (i in originalSize - 1 downTo 0) {
                                    // A row is removed when its checked flag at that index is set;
                                    // `items[i]` is read from the adapter at the same index before
                                    // the list copy is changed.
                                    if (flightAdapter!=null && flightAdapter!!.checkedStates!=null && flightAdapter!!.checkedStates!![i]) {
                                        val model = flightAdapter!!.items[i]
                                        // Removing from the activity's copy keeps later tab
                                        // switches consistent; the database row is removed
                                        // separately by the write task.
                                        flightList?.remove(model)
                                        if (flightRepository != null) {
                                            // Each removed row gets its own new single-thread
                                            // executor running a FlightWriteTask with the argument
                                            // 2, so the writes run off the main thread and are not
                                            // ordered relative to each other.
                                            val executor = Executors.newSingleThreadExecutor()
                                            executor.execute(
                                                FlightWriteTask(
                                                    flightRepository!!, model, 2
                                                )
                                            )
                                        }
                                        flightAdapter?.notifyDataSetChanged()
                                    }
                                }
                                // The empty state is shown only when the number of selected items
                                // equals the row count captured before the loop, e.g. 4 of 4
                                // selected; deleting 2 of 4 leaves the list visible.
                                if (flightAdapter?.selectedItems?.size == originalSize) {
                                    showEmptyState()
                                }
                                Toast.makeText(
                                    this, resources.getString(R.string.image_delete), Toast.LENGTH_SHORT
                                ).show()
                                // Runs after each confirmed deletion, resetting the toolbar,
                                // buttons and any remaining selection.
                                exitSelectionMode()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.please_select_image),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                // Same delete flow for airports, with the adapter's `selectedFlags` as the
                // per-index checked state and `getItem` to fetch the row.
                HistoryEnum.Airport ->
                    if (airportAdapter != null && airportAdapter!!.selectionMode && airportAdapter!!.selectedItems != null && airportAdapter!!.selectedItems!!.size > 0) {
                        ConfirmationAppDialog(
                            this,
                            resources.getString(R.string.delete_flight_history),
                            resources.getString(R.string.are_you_sure_you_want_to_delete)
                        ) { confirmed ->
                            if (confirmed) {
                                airportAdapter?.selectionMode = false
                                val originalSize = airportAdapter!!.itemCount
                                // Walks indices from last to first for the same reason as in the
                                // flight loop.
                                for (i in originalSize - 1 downTo 0) {
                                    if (airportAdapter!=null && airportAdapter!!.selectedFlags!=null && airportAdapter!!.selectedFlags!![i]) {
                                        val model = airportAdapter!!.getItem(i)
                                        airportList?.remove(model)
                                        if (airportRepository != null) {
                                            // Each removed airport is written by its own
                                            // AirportWriteTask with the argument 2, on a fresh
                                            // single-thread executor.
                                            val executor = Executors.newSingleThreadExecutor()
                                            executor.execute(
                                                AirportWriteTask(
                                                    airportRepository!!, model, 2
                                                )
                                            )
                                        }
                                        airportAdapter?.notifyDataSetChanged()
                                    }
                                }
                                // Empty state follows the same all-selected comparison against the
                                // starting item count.
                                if (airportAdapter?.selectedItems?.size == originalSize) {
                                    showEmptyState()
                                }
                                Toast.makeText(
                                    this, resources.getString(R.string.image_delete), Toast.LENGTH_SHORT
                                ).show()
                                exitSelectionMode()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.please_select_image),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                // Same delete flow for routes, reading the route adapter's `checkedStates` and
                // `getItem`.
                HistoryEnum.Route ->
                    if (routeAdapter != null && routeAdapter!!.selectionMode && routeAdapter!!.selectedItems != null && routeAdapter!!.selectedItems!!.size > 0) {
                        ConfirmationAppDialog(
                            this,
                            resources.getString(R.string.delete_flight_history),
                            resources.getString(R.string.are_you_sure_you_want_to_delete)
                        ) { confirmed ->
                            if (confirmed) {
                                routeAdapter?.selectionMode = false
                                val originalSize = routeAdapter!!.itemCount
                                // Walks indices from last to first so that removing earlier
                                // entries does not affect the indices still to be checked.
                                for (i in originalSize - 1 downTo 0) {
                                    if (routeAdapter!=null && routeAdapter!!.checkedStates!=null && routeAdapter!!.checkedStates!![i]) {
                                        val model = routeAdapter!!.getItem(i)
                                        routeList?.remove(model)
                                        if (routeRepository != null) {
                                            // Each removed route is written by its own
                                            // RouteWriteTask with the argument 2, on a fresh
                                            // single-thread executor.
                                            val executor = Executors.newSingleThreadExecutor()
                                            executor.execute(
                                                RouteWriteTask(
                                                    routeRepository!!, model, 2
                                                )
                                            )
                                        }
                                        routeAdapter?.notifyDataSetChanged()
                                    }
                                }
                                // Same all-selected check as the other tabs before exiting
                                // selection mode.
                                if (routeAdapter?.selectedItems?.size == originalSize) {
                                    showEmptyState()
                                }
                                Toast.makeText(
                                    this, resources.getString(R.string.image_delete), Toast.LENGTH_SHORT
                                ).show()
                                exitSelectionMode()
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.please_select_image),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }
    }

    override fun onHistoryItemClick(type: HistoryEnum, position: Int) {

    }

    override fun onHistoryItemEdit(type: HistoryEnum, position: Int) {

    }

    /**
     * Called through HistoryClickListener when an item's selection changes; it branches on
     * `currentType`, not on the `type` argument, puts the given position into the toolbar title
     * and syncs the select button's label.
     */
    override fun onHistoryItemDelete(type: HistoryEnum, position: Int) {
        when (currentType) {
            HistoryEnum.Flight -> {
                binding.toolbar.title = "Selected: $position"
                // Labels the button "deselect all" when every row in the current list is selected,
                // so its next press in onClick clears the selection.
                if (flightList?.size == flightAdapter?.selectedItems?.size) {
                    binding.btnSelect.text = resources.getString(R.string.deselect_all)
                } else {
                    binding.btnSelect.text = resources.getString(R.string.select_all)
                }
            }
            HistoryEnum.Airport -> {
                binding.toolbar.title = "Selected: $position"
                if (airportList?.size == airportAdapter?.selectedItems?.size) {
                    binding.btnSelect.text = resources.getString(R.string.deselect_all)
                } else {
                    binding.btnSelect.text = resources.getString(R.string.select_all)
                }
            }
            HistoryEnum.Route -> {
                binding.toolbar.title = "Selected: $position"
                if (routeList?.size == routeAdapter?.selectedItems?.size) {
                    binding.btnSelect.text = resources.getString(R.string.deselect_all)
                } else {
                    binding.btnSelect.text = resources.getString(R.string.select_all)
                }
            }
        }
    }

    /**
     * Lets an adapter start selection mode; the adapter's own `selectionMode` flag is not set
     * here.
     */
    override fun onHistoryClear(type: HistoryEnum) {
        enterSelectionMode()
    }

    /**
     * Counterpart of showEmptyState, used whenever a non-empty list is rendered.
     */
    private fun showListView() {
        binding.tvNoData.hide()
        binding.btnSelect.show()
        binding.mRecyclerView.show()
    }
    /**
     * Sets `currentType` even when the list is empty, so the select and delete buttons act on the
     * tab the user last chose.
     */
    private fun showFlightList(flightList: ArrayList<FlightDataModel>) {
        currentType = HistoryEnum.Flight
        if (flightList!!.size != 0) {
            // The adapter is built once with this activity as its listener; later calls pass the
            // new list to `updateItems` instead of creating a new adapter, which keeps its
            // selection state.
            if (flightAdapter == null) {
                flightAdapter = HistoryFlightAdapter(
                    this@HistoryActivity, flightList, this@HistoryActivity
                )
            } else {
                flightAdapter!!.updateItems(flightList)
            }

            showListView()
            // The adapter is reattached on every call because the RecyclerView is shared by all
            // three tabs.
            binding.mRecyclerView.adapter = flightAdapter
        } else {
            // With no rows the adapter is left untouched, and the previous tab's adapter may
            // remain attached behind the hidden list.
            showEmptyState()
        }
    }

    /**
     * Same lazy create-or-update flow for airports; the adapter is created with `false` as its
     * second argument and refreshed through `updateList`.
     */
    private fun showAirportList(airportList: java.util.ArrayList<AirportDataModel>) {
        currentType = HistoryEnum.Airport
        if (airportList!!.size != 0) {
            if (airportAdapter == null) {
                airportAdapter = HistoryAirportAdapter(
                    this@HistoryActivity, false, airportList, this@HistoryActivity
                )
            } else {
                airportAdapter!!.updateList(airportList)
            }

            showListView()
            binding.mRecyclerView.adapter = airportAdapter
        } else {
            showEmptyState()
        }
    }

    /**
     * Same lazy create-or-update flow for routes; the adapter is created with `false` and
     * refreshed through `updateItems`.
     */
    private fun showRouteList(routeList: java.util.ArrayList<RouteDataModel>) {
        currentType = HistoryEnum.Route
        if (routeList!!.size != 0) {
            if (routeAdapter == null) {
                routeAdapter =
                    HistoryRouteAdapter(this@HistoryActivity, false, routeList, this@HistoryActivity)
            } else {
                routeAdapter!!.updateItems(routeList)
            }

            showListView()
            binding.mRecyclerView.adapter = routeAdapter
        } else {
            showEmptyState()
        }
    }
}

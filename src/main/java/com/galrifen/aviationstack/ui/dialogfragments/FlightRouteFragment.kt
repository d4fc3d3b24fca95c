/*
 * Shows the route search dialog, where the user picks a departure and an arrival airport and sees
 * routes searched before. onAttach keeps the context, and onViewCreated then builds the binding,
 * preferences and repository and wires each control. When the airports are not in memory yet,
 * onViewCreated also loads them from their stored file off the main thread, then runs
 * DialogSearchSetupTask on the UI thread. The search watchers and click listeners in this package
 * read and write the public binding, airport and adapter fields directly. Stored routes are
 * observed to fill the recent list; tapping a row opens that route's details, and its close icon
 * deletes it.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.FragmentFlightRouteBinding
import com.galrifen.aviationstack.ui.adapter.HistoryRouteAdapter
import com.galrifen.aviationstack.ui.adapter.RouteAirportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.RouteDataModel
import com.tools.flighttracker.repository.RouteRepository
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.view.hide
import com.tools.weather.view.show
import app.data.dbtasks.RouteWriteTask
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightRouteFragment : BaseDialogFragment(),
    HistoryClickListener {
    var binding: FragmentFlightRouteBinding? = null
    var fragmentContext: Context? = null

    /**
     * These are the airports picked from the lists; the search watchers set them back to null when
     * the input text no longer matches them.
     */
    var departureAirport: AirportData? = null
    var arrivalAirport: AirportData? = null

    /**
     * This class never assigns these; while they are null, the watchers skip their filter and
     * refill steps.
     */
    var departureAdapter: RouteAirportAdapter? = null
    var arrivalAdapter: RouteAirportAdapter? = null
    var repository: RouteRepository? = null

    var historyAdapter: HistoryRouteAdapter? = null

    var prefs: Prefs? = null

    override fun onAttach(context: Context) {
        // Only the first attached context is kept; every !! on fragmentContext below relies on
        // this having run first.
        if (this.fragmentContext == null) {
            this.fragmentContext = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding made here only supplies the root view; the binding field is built again from
        // the same view in onViewCreated.
        val rootView: View = inflater.inflate(R.layout.fragment_flight_route, container, false)
        return FragmentFlightRouteBinding.bind(rootView).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFlightRouteBinding.bind(view)

        // Both need the context from onAttach, which the framework calls before onViewCreated.
        prefs = Prefs(fragmentContext!!)
        repository = RouteRepository(fragmentContext!!)

        val llRoute =
            binding?.featureLayout?.llRoute
        val ivRoute =
            binding?.featureLayout?.ivRoute
        val tvRoute =
            binding?.featureLayout?.tvRoute
        selectViews(llRoute, ivRoute, tvRoute)

        // Every control shares FlightRouteClickListener, told apart only by the integer code
        // passed with the fragment.
        binding?.closeButton?.setOnClickListener(FlightRouteClickListener(this, 1))
        binding?.secondCloseButton?.setOnClickListener(FlightRouteClickListener(this, 2))
        binding?.viewAllText?.setOnClickListener(FlightRouteClickListener(this, 3))
        binding?.featureLayout?.llFlight?.setOnClickListener(FlightRouteClickListener(this, 4))
        binding?.featureLayout?.llAirport?.setOnClickListener(FlightRouteClickListener(this, 5))

        binding?.recyclerView2?.layoutManager =
            LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        binding?.departureRecyclerView?.layoutManager =
            LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        binding?.arrivalRecyclerView?.layoutManager =
            LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)

        if (fragmentContext != null) {
            // Loads the stored airport file when the airports are not in memory yet, then sets up the search on the UI thread
            CoroutineScope(Dispatchers.Default).launch {
                // Parsing runs only when the shared airport holder is empty and a stored file path
                // exists; a failed read or parse is printed, and the setup still follows.
                if (AirportsAllData.getInstance().airports == null) {
                    if (prefs?.getAirportPath() != null) {
                        try {
                            val downloadFileFromURL = DownloadFileFromURL(
                                fragmentContext!!
                            )
                            val readFile = downloadFileFromURL.readFile(File(prefs?.getAirportPath().toString()))
                            if (readFile != null) {
                                FlightDataHandler(fragmentContext!!).parseAirportsData(
                                    readFile
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // If the fragment has left its activity by this point, activity is null and the
                // search setup never runs.
                activity?.runOnUiThread(
                    DialogSearchSetupTask(
                        this@FlightRouteFragment,
                        3
                    )
                )
            }
            // The submit button gets its listener only when a context was attached.
            binding?.submitButton?.setOnClickListener(
                FlightRouteClickListener(
                    this,
                    0
                )
            )
        }

        binding?.dismissButton?.setOnClickListener(FlightRouteClickListener(this, 6))

        binding?.adsBannerLayout?.addView(getBannerView("ROUTES_PROMPT"))

        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        repository?.database?.getRouteDao()?.observeAllRoutes()?.observe(
            viewLifecycleOwner
        ) { routes ->
            val airportDataModels = routes as ArrayList<RouteDataModel>
            // An empty table hides the whole recent section rather than showing an empty list.
            if (airportDataModels.size != 0) {
                // The adapter is built for the first non-empty list and reused after that, so
                // later changes only swap its items.
                if (historyAdapter == null) {
                    historyAdapter = HistoryRouteAdapter(
                        fragmentContext!!,
                        true,
                        airportDataModels,
                        this@FlightRouteFragment
                    )
                } else {
                    historyAdapter!!.updateItems(airportDataModels)
                }
                binding?.recentLayout?.let { it.show() }
                binding?.recyclerView2?.adapter = historyAdapter
            } else {
                binding?.recentLayout?.let { it.hide() }
            }
        }
    }

    /**
     * Editing and clearing history do nothing in this dialog; a row tap reopens the route.
     */
    override fun onHistoryItemEdit(historyEnum: HistoryEnum, position: Int) {
    }

    override fun onHistoryItemClick(historyEnum: HistoryEnum, position: Int) {
        val model = historyAdapter?.getItem(position)
        // Only the city name and IATA code are copied from the stored route into new AirportData
        // objects before opening the details.
        val departureData = AirportData()
        val arrivalData = AirportData()
        departureData.cityName = model?.departureCityName
        departureData.iataCode = model?.departureIata
        arrivalData.cityName = model?.arrivalCityName
        arrivalData.iataCode = model?.arrivalIata
        AppUtils.openRoutesDetails(fragmentContext!!, departureData, arrivalData)
        showAd("ROUTE_PAGE", "DEFAULT")
    }

    /**
     * The close icon removes the route: the write runs off the main thread with RouteWriteTask
     * mode 2 (delete).
     */
    override fun onHistoryItemDelete(historyEnum: HistoryEnum, position: Int) {
        if (repository != null) {
            // Each delete makes its own single-thread executor to run the write.
            Executors.newSingleThreadExecutor()
                .execute(RouteWriteTask(repository!!, historyAdapter!!.getItem(position), 2))
        }
    }

    override fun onHistoryClear(historyEnum: HistoryEnum) {
    }

    companion object
}

/*
 * Drives a dashboard with three search modes (flight, airport and route), each tied to a feature
 * tab, a title string and a search dialog. Tapping a tab opens that mode's dialog and then calls
 * the matching show method, which sets the title, stores the mode in searchType and highlights
 * only that tab. When the view is created, the flight tab is preselected, a Timer starts repeating
 * SlideTimerTask, and a "click_value" extra on the host activity's intent can open a mode straight
 * away. The timer lives only as long as the view and is cancelled in onDestroyView.
 */
package com.galrifen.aviationstack.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrifen.aviationstack.databinding.FragmentDashboardBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.ui.base.BaseFragment
import com.galrifen.aviationstack.ui.dialogfragments.AirportSearchFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightRouteFragment
import com.galrifen.aviationstack.ui.dialogfragments.FlightSearchFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.HistoryEnum
import java.util.Timer

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    /**
     * Holds the first context this fragment is attached to and keeps it on later attaches; the
     * show methods read title strings through it, so the title text is set to null while it is
     * still unset.
     */
    var attachedContext: Context? = null
    /**
     * A new Timer is made for each view and is cancelled and cleared when that view is destroyed.
     */
    var timer: Timer? = null

    /**
     * Stays null until onViewCreated, so the show methods change no views if they run before then.
     */
    var binding: FragmentDashboardBinding? = null

    /**
     * Starts in flight mode, matching the tab highlighted in onViewCreated.
     */
    var searchType = HistoryEnum.Flight.name

    override fun onAttach(context: Context) {
        if (this.attachedContext == null) {
            this.attachedContext = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; this binding only supplies the root, and
        // onViewCreated makes a second binding from the same view.
        return FragmentDashboardBinding.bind(inflater.inflate(R.layout.fragment_dashboard, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDashboardBinding.bind(view)
        // Highlights the flight tab at startup; selectViews is an instance method of the host, so
        // nothing is highlighted if the activity is not a BaseActivity.
        val feature = binding?.featureBinding
        (activity as? BaseActivity)?.selectViews(feature?.llFlight, feature?.ivFlight, feature?.tvFlight)

        binding?.scheduleLayout?.setOnClickListener {

        }

        binding?.cancelLayout?.setOnClickListener {

        }

        binding?.searchLayout?.setOnClickListener {

        }

        // Opens the dialog first and then updates the title and highlight behind it.
        binding?.featureBinding?.llFlight?.setOnClickListener {
            loadFlightResults()
            showFlightSearch()
        }

        binding?.featureBinding?.llAirport?.setOnClickListener {
            loadAirportResults()
            showAirportSearch()
        }

        binding?.featureBinding?.llRoute?.setOnClickListener {
            loadRouteResults()
            showRouteSearch()
        }

        binding?.moreText?.setOnClickListener {

        }

        binding?.closeIcon?.setOnClickListener {

        }

        binding?.widgetLayout?.setOnClickListener {

        }

        binding?.boardingLayout?.setOnClickListener {

        }

        binding?.ongoingCard?.setOnClickListener {

        }

        timer = Timer()
        // Runs first after SlideTimerTask.initialDelay (0 ms) and then every 3000 ms on the
        // timer's own thread.
        timer?.schedule(SlideTimerTask(this), SlideTimerTask.initialDelay.toLong(), 3000)

        val intent = activity?.intent
        // A missing or unknown value leaves flight mode selected and opens no dialog; for example
        // "DL_BY_AIRPORT" selects the airport tab and opens the airport dialog.
        when (intent?.getStringExtra("click_value")) {
            "DL_BY_ROUTES" -> {
                showRouteSearch()
                loadRouteResults()
            }

            "DL_BY_FLIGHT" -> {
                showFlightSearch()
                loadFlightResults()
            }

            "DL_BY_AIRPORT" -> {
                showAirportSearch()
                loadAirportResults()
            }
        }

    }

    override fun onDestroyView() {
        // Stops further ticks so the task posts nothing after the view is gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * Selects one tab and deselects the other two, so exactly one stays highlighted; deselectViews
     * is static and runs even when selectViews is skipped.
     */
    fun showFlightSearch() {
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_flight)

        searchType = HistoryEnum.Flight.name

        val feature = binding?.featureBinding
        (activity as? BaseActivity)?.selectViews(feature?.llFlight, feature?.ivFlight, feature?.tvFlight)
        BaseActivity.deselectViews(feature?.llAirport, feature?.ivAirport, feature?.tvAirport)
        BaseActivity.deselectViews(feature?.llRoute, feature?.ivRoute, feature?.tvRoute)
    }

    fun showAirportSearch() {
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_airport)

        searchType = "Airport"

        val feature = binding?.featureBinding
        BaseActivity.deselectViews(feature?.llFlight, feature?.ivFlight, feature?.tvFlight)
        (activity as? BaseActivity)?.selectViews(feature?.llAirport, feature?.ivAirport, feature?.tvAirport)
        BaseActivity.deselectViews(feature?.llRoute, feature?.ivRoute, feature?.tvRoute)
    }

    fun showRouteSearch() {
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_routes)

        searchType = "Route"

        val feature = binding?.featureBinding
        BaseActivity.deselectViews(feature?.llFlight, feature?.ivFlight, feature?.tvFlight)
        BaseActivity.deselectViews(feature?.llAirport, feature?.ivAirport, feature?.tvAirport)
        (activity as? BaseActivity)?.selectViews(feature?.llRoute, feature?.ivRoute, feature?.tvRoute)
    }

    /**
     * Each opens its mode's search dialog, as the home screen's feature tabs do.
     */
    fun loadFlightResults() {
        // requireActivity throws if the fragment is not attached; each call shows a new dialog
        // instance under a fixed tag.
        FlightSearchFragment().show(requireActivity().supportFragmentManager, "FlightSearchFragment")
    }

    fun loadAirportResults() {
        AirportSearchFragment().show(requireActivity().supportFragmentManager, "AirportSearchFragment")
    }

    fun loadRouteResults() {
        FlightRouteFragment().show(requireActivity().supportFragmentManager, "FlightRouteFragment")
    }
}

package com.galrifen.aviationstack.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrifen.aviationstack.databinding.FragmentDashboardBinding
import com.galrifen.aviationstack.ui.base.BaseFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.HistoryEnum
import java.util.Timer

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    var attachedContext: Context? = null
    var timer: Timer? = null

    var binding: FragmentDashboardBinding? = null

    var searchType = HistoryEnum.Flight.name

    override fun onAttach(context: Context) {
        // Only the first attached context is kept; a later onAttach does not replace it.
        if (this.attachedContext == null) {
            this.attachedContext = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This binding is thrown away; onViewCreated binds the returned view again.
        return FragmentDashboardBinding.bind(inflater.inflate(R.layout.fragment_dashboard, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentDashboardBinding.bind(view)
        val feature = binding?.featureBinding
        // Flight is highlighted at start, matching the default searchType.
        applyFeatureStyle(feature?.flightLayout, feature?.flightIcon, feature?.flightLabel)

        binding?.scheduleLayout?.setOnClickListener {

        }

        binding?.cancelLayout?.setOnClickListener {

        }

        binding?.searchLayout?.setOnClickListener {

        }

        binding?.featureBinding?.flightLayout?.setOnClickListener {
            loadFlightResults()
            showFlightSearch()
        }

        binding?.featureBinding?.airportLayout?.setOnClickListener {
            loadAirportResults()
            showAirportSearch()
        }

        binding?.featureBinding?.routeLayout?.setOnClickListener {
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

        // Runs SlideTimerTask on the timer's own thread, first after initialDelay (0 ms), then
        // every 3000 ms.
        timer = Timer()
        timer?.schedule(SlideTimerTask(this), SlideTimerTask.initialDelay.toLong(), 3000)

        val intent = activity?.intent
        // A missing or unrecognised click_value leaves the Flight default in place.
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

    /**
     * Each show method styles its own tab with applyFeatureStyle and the other two with
     * applyFeatureSelection, so only one tab looks selected.
     */
    fun showFlightSearch() {
        // With no attached context this sets null, so the title shows empty.
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_flight)

        // searchType records which mode is highlighted.
        searchType = HistoryEnum.Flight.name

        val feature = binding?.featureBinding
        applyFeatureStyle(feature?.flightLayout, feature?.flightIcon, feature?.flightLabel)
        applyFeatureSelection(feature?.airportLayout, feature?.airportIcon, feature?.airportLabel)
        applyFeatureSelection(feature?.routeLayout, feature?.routeIcon, feature?.routeLabel)
    }

    fun showAirportSearch() {
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_airport)

        searchType = "Airport"

        val feature = binding?.featureBinding
        applyFeatureSelection(feature?.flightLayout, feature?.flightIcon, feature?.flightLabel)
        applyFeatureStyle(feature?.airportLayout, feature?.airportIcon, feature?.airportLabel)
        applyFeatureSelection(feature?.routeLayout, feature?.routeIcon, feature?.routeLabel)
    }

    fun showRouteSearch() {
        binding?.titleText?.text = attachedContext?.resources?.getString(R.string.search_by_routes)

        searchType = "Route"

        val feature = binding?.featureBinding
        applyFeatureSelection(feature?.flightLayout, feature?.flightIcon, feature?.flightLabel)
        applyFeatureSelection(feature?.airportLayout, feature?.airportIcon, feature?.airportLabel)
        applyFeatureStyle(feature?.routeLayout, feature?.routeIcon, feature?.routeLabel)
    }
}

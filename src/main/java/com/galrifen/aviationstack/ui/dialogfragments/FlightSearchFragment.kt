/*
 * A full-screen dialog for looking up a flight by airline and flight number, with a list of
 * recently stored flights. onViewCreated binds the views and routes the buttons to
 * FlightSearchClickListener by action code. It also loads the airline list on an IO coroutine and
 * then posts DialogSearchSetupTask to the UI thread, and it observes stored flights to fill the
 * recent list. The watchers and click listener share the public fields: binding, selectedAirline,
 * airlineCode, flightNumber and airlineAdapter. validateSearchInput splits the flight number field
 * into airlineCode and flightNumber, which onFeatureAccess then uses to open the flight.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.FragmentFlightSearchBinding
import com.galrifen.aviationstack.ui.adapter.AirlineAdapter
import com.galrifen.aviationstack.ui.adapter.RecentFlightAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import app.data.dbtasks.FlightWriteTask
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.FlightDataModel
import com.tools.flighttracker.repository.FlightRepository
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.RewardedUtils
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FlightSearchFragment : BaseDialogFragment(), RecyclerViewClickListener, HistoryClickListener {

    /**
     * Only the first attached context is kept. onDestroy uses it to unregister the receiver that
     * onViewCreated registered.
     */
    var mContext: Context? = null
    /**
     * Null until onViewCreated runs, so this class and the helper classes reach views only through
     * safe calls.
     */
    var binding: FragmentFlightSearchBinding? = null
    private var flightRepository: FlightRepository? = null
    var selectedAirline: AirlineData? = null
    /**
     * Set by onItemClick from the selected airline's IATA code, or by validateSearchInput from the
     * text before the first space.
     */
    var airlineCode: String = ""
    var flightNumber: String = ""
    var airlineAdapter: AirlineAdapter? = null
    private var recentFlightAdapter: RecentFlightAdapter? = null
    private var prefs: Prefs? = null

    override fun onAttach(context: Context) {
        if (this.mContext == null) this.mContext = context
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentFlightSearchBinding.bind(
            inflater.inflate(R.layout.fragment_flight_search, container, false)
        ).root
    }

    override fun onDestroy() {
        super.onDestroy()
        mContext?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(flightReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view returned by onCreateView is bound again here, and this binding is the one the
        // rest of the class keeps.
        binding = FragmentFlightSearchBinding.bind(view)

        // This needs the fragment to be attached, or the !! throws.
        prefs = Prefs(context!!)
        flightRepository = FlightRepository(context!!)

        selectViews(binding?.featureLayout?.llFlight, binding?.featureLayout?.ivFlight, binding?.featureLayout?.tvFlight)

        // FlightSearchClickListener is the fuller version of these handlers: 0 history, 1 airport
        // dialog, 2 route dialog, 3 dismiss, 4 search, 5 clear airline, else clear number.
        binding?.viewAllText?.setOnClickListener(FlightSearchClickListener(this, 0))

        binding?.featureLayout?.llAirport?.setOnClickListener(FlightSearchClickListener(this, 1))

        binding?.featureLayout?.llRoute?.setOnClickListener(FlightSearchClickListener(this, 2))

        binding?.dismissButton?.setOnClickListener(FlightSearchClickListener(this, 3))

        // recyclerView shows the airline suggestions that AirlineSearchWatcher toggles, and
        // recyclerView2 shows the recent flights.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.recyclerView2?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Load the airline list from the cached file when it is not loaded yet
        context?.let {
            // This scope is not tied to the fragment's lifecycle. The file is parsed only when the
            // singleton has no airlines and a stored path exists, and parse errors are only
            // logged.
            CoroutineScope(Dispatchers.IO).launch {
                if (AirlinesAllData.getInstance().airlines == null && prefs?.airlinePath != null) {
                    try {
                        val airportResponse = DownloadFileFromURL(it).readFile(File(prefs?.airlinePath.toString()))
                        if (airportResponse != null) FlightDataHandler(it).parseAirlineData(airportResponse)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // The setup task is posted whether parsing succeeded, failed or was skipped.
                // Nothing is posted once the fragment has no activity.
                activity?.runOnUiThread(DialogSearchSetupTask(this@FlightSearchFragment, 4))
            }
        }

        // The search runs only if the user continues past the rewarded prompt (SearchFlightsCallback).
        binding?.submitButton?.setOnClickListener(FlightSearchClickListener(this, 4))

        // Code 5 clears the chosen airline, and code 6 falls to the branch that clears the flight
        // number.
        binding?.closeButton?.setOnClickListener(FlightSearchClickListener(this, 5))

        binding?.secondCloseButton?.setOnClickListener(FlightSearchClickListener(this, 6))

        binding?.adsBannerLayout?.addView(
            getBannerAdView("FLIGHT_PROMPT")
        )

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. The
        // first non-empty list creates the adapter. Later lists replace its flights with a copy
        // and notify it. For example, an emission of 3 flights creates the adapter, and a
        // following one of 2 swaps in the 2.
        flightRepository?.database?.getFlightDao()?.observeAllFlights()?.observe(viewLifecycleOwner, Observer {
            val flights = it as ArrayList<FlightDataModel>
            if (flights.size != 0) {
                if (recentFlightAdapter == null) {
                    recentFlightAdapter = RecentFlightAdapter(context!!, flights, this)
                } else {
                    recentFlightAdapter?.flights = ArrayList(flights)
                    recentFlightAdapter?.notifyDataSetChanged()
                }
                binding?.recentLayout?.show()
                binding?.recyclerView2?.adapter = recentFlightAdapter
            } else {
                // With no stored flights, the whole recent section is hidden rather than shown
                // empty.
                binding?.recentLayout?.hide()
            }
        })

        // Register Broadcast Receiver for Refresh flight data
        context?.let {
            // Any local broadcast with this action runs flightReceiver until onDestroy unregisters
            // it.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                flightReceiver, IntentFilter("flightRefreshReceiver"))
        }
    }

    /**
     * On each refresh broadcast, the stored flights are observed again with the same
     * create-or-update handling as in onViewCreated.
     */
    private val flightReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            flightRepository?.database?.getFlightDao()?.observeAllFlights()?.observe(viewLifecycleOwner, Observer {
                val flights = it as ArrayList<FlightDataModel>
                if (flights.size != 0) {
                    if (recentFlightAdapter == null) {
                        recentFlightAdapter =
                            RecentFlightAdapter(this@FlightSearchFragment.context!!, flights, this@FlightSearchFragment)
                    } else {
                        recentFlightAdapter?.flights = ArrayList(flights)
                        recentFlightAdapter?.notifyDataSetChanged()
                    }
                    binding?.recentLayout?.show()
                    binding?.recyclerView2?.adapter = recentFlightAdapter
                } else {
                    binding?.recentLayout?.hide()
                }
            })
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // The position indexes the adapter's current, possibly filtered, items.
        selectedAirline = airlineAdapter?.getItem(position)

        // A null selection or code gives the text "null" here.
        airlineCode = selectedAirline?.iataCode.toString()

        // The code is prefixed only into an empty field. With code "AB" and an empty field the
        // result is "AB " with a trailing space, and any typed number is left untouched.
        if (binding?.flightNumberInput?.text?.isEmpty() == true)
            binding?.flightNumberInput?.setText("$airlineCode ${binding?.flightNumberInput?.text}")

        binding?.autoAirportInput?.setText("(${selectedAirline?.iataCode}) ${selectedAirline?.airlineName}")
        // The cursor moves to the end of both fields so typing continues after the inserted text.
        binding?.autoAirportInput?.let { it.setSelection(it.text?.length!!) }
        binding?.flightNumberInput?.let { it.setSelection(it.text?.length!!) }
        hideKeyboard(binding?.autoAirportInput, context!!)
    }

    /**
     * With a space, the text splits into code and number, and "AB 123" gives code "AB", number
     * "123" and true. Tokens after the second are ignored. Otherwise the whole text must parse as
     * a number, so "123" gives true and the field is rewritten as "<airlineCode> 123". An empty
     * airlineCode gives " 123".
     */
    fun validateSearchInput(): Boolean {
        if (binding?.flightNumberInput?.text?.isEmpty() != true && binding?.flightNumberInput?.text?.contains(" ") == true) {
            val array = binding?.flightNumberInput?.text?.split(" ")
            if (!array.isNullOrEmpty() && array.size > 1) {
                airlineCode = array[0]
                flightNumber = array[1]
                // A result of -1 from parseIntSafe marks an invalid number.
                return AppUtils.parseIntSafe(flightNumber) != -1
            } else {
                return false
            }
        }

        // Reached when the field is empty or has no space.
        if (AppUtils.parseIntSafe(binding?.flightNumberInput?.text.toString()) != -1) {
            flightNumber = binding?.flightNumberInput?.text.toString()
            binding?.flightNumberInput?.setText("$airlineCode ${binding?.flightNumberInput?.text}")
            binding?.flightNumberInput?.let { it.setSelection(it.text?.length!!) }
            return true
        } else {
            return false
        }
    }

    /**
     * airlineCode and flightNumber must already be filled, as validateSearchInput does.
     */
    fun onFeatureAccess() {
        AppUtils.openFlightNumber(context!!, airlineCode, flightNumber, true, null)
        showAd("WholeApp", "searchflight")
    }

    override fun onHistoryItemClick(historyEnum: HistoryEnum, position: Int) {
        flightRepository?.let {
            // Both !! throw when no recent adapter exists. The position indexes the adapter's
            // current flights list.
            val flightModel = recentFlightAdapter?.let { adapter -> adapter.flights!![position] }
            val executor = Executors.newSingleThreadExecutor()
            // The row leaves the recent list (is_history = 0) but stays stored, e.g. as a favourite.
            executor.execute(FlightWriteTask(it, flightModel!!.apply { isHistory = false }, 1))
        }
    }

    override fun onHistoryClear(historyEnum: HistoryEnum) {}

    override fun onHistoryItemEdit(historyEnum: HistoryEnum, position: Int) {
        // The flight opens only after the user continues past the rewarded prompt. Cancelling does
        // nothing.
        RewardedUtils(activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_5", object : RewardedUtils.RewardedContinueCallback {
            override fun onCancelled() {}
            override fun onContinued() {
                // The flight is read at the moment the user continues, not when the prompt opens.
                // Null fields give the text "null".
                val flightModel = recentFlightAdapter?.let { adapter -> adapter.flights!![position] }
                AppUtils.openFlightNumber(
                    context!!,
                    flightModel?.airlineIataCode.toString(),
                    flightModel?.flightNumber.toString(),
                    true,
                    null
                )
                showAd("WholeApp", "searchflight")
            }
        })
    }

    override fun onHistoryItemDelete(historyEnum: HistoryEnum, position: Int) {

    }
}

/*
 * Lets the user look up a scheduled flight by picking an airline and typing a flight number.
 * onViewCreated wires click listeners and the banner, then loads airline data on an IO coroutine
 * and posts a setup task back to the UI thread. Picking a list row fills the airline field and may
 * prefix the flight-number field with the IATA code. parseSearchInput splits that field into
 * airlineCode and flightNumber, and the rewarded-continue callback later reads those two fields to
 * open the flight lookup with the scheduled status.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.FragmentScheduledFlightBinding
import com.galrifen.aviationstack.ui.adapter.AirlineAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.FlightStatus
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.RewardedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ScheduledFlightFragment : BaseDialogFragment(), RecyclerViewClickListener {
    /**
     * Kept from the first onAttach only, because the null check stops later attaches from
     * replacing it.
     */
    var mContext: Context? = null
    var binding: FragmentScheduledFlightBinding? = null
    /**
     * Set by onItemClick from the chosen airline and by parseSearchInput from the typed text, then
     * read by SearchScheduledFlights1.
     */
    var airlineCode = ""
    var flightNumber = ""
    private var prefs: Prefs? = null

    var adapter: AirlineAdapter? = null
    var selectedAirline: AirlineData? = null

    override fun onAttach(context: Context) {
        if (this.mContext == null)
            this.mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.ActivityDialogTheme)
    }

    // Callback When data is Clicked
    override fun onItemClick(postion: Int, view: View) {
        // The position indexes the adapter's current, possibly filtered, items, so it is looked up
        // through the adapter rather than the full airline list.
        selectedAirline = adapter?.getItem(postion)
        airlineCode = selectedAirline?.iataCode.toString()
        // The code is prefixed only into an empty field, so code "BA" gives "BA " and leaves room
        // for the number; text the user already typed is left as is.
        if (binding?.flightNumber?.text?.isEmpty() == true) {
            binding?.flightNumber?.setText(airlineCode + " " + binding?.flightNumber?.text)
        }
        binding?.autoAirport?.setText(
            "(" + selectedAirline?.iataCode + ") " + selectedAirline?.airlineName
        )
        // Moves both cursors to the end of the newly set text so further typing appends.
        binding?.autoAirport?.setSelection(binding?.autoAirport?.text?.length!!)
        binding?.flightNumber?.setSelection(binding?.flightNumber?.text?.length!!)
        hideKeyboard(binding?.autoAirport, context!!)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root returned here is bound again in onViewCreated, and that second binding is the
        // one the fragment keeps.
        return FragmentScheduledFlightBinding.bind(
            inflater.inflate(
                R.layout.fragment_scheduled_flight, container, false
            )
        ).getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScheduledFlightBinding.bind(view)
        prefs = Prefs(context!!)

        // Default Tab Selected Flight Number
        selectViews(
            binding?.scheduleCancelLayout?.llFlight, binding?.scheduleCancelLayout?.ivFlight,
            binding?.scheduleCancelLayout?.tvFlight,
        )

        binding?.scheduleCancelLayout?.llAirport?.setOnClickListener(ScheduledFlightClickListener(this, 0))
        binding?.dismiss?.setOnClickListener(ScheduledFlightClickListener(this, 1))
        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        if (context != null) {
            // File reading and parsing run off the main thread. The cached file is read only when
            // the singleton has no airlines and a path is stored. Failures are printed and
            // swallowed, so the UI task below still runs.
            CoroutineScope(Dispatchers.IO).launch {
                val airlineData = AirlinesAllData.getInstance().airlines
                if (airlineData == null) {
                    if (prefs?.getAirlinePath() != null) {
                        try {
                            val downloadFile = DownloadFileFromURL(context!!)
                            val airData = downloadFile.readFile(File(prefs?.getAirlinePath().toString()))
                            if (airData != null) {
                                FlightDataHandler(context!!).parseAirlineData(airData)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // View work must happen on the UI thread. If the fragment is no longer in an
                // activity, the safe call skips the task.
                activity?.runOnUiThread(DialogSearchSetupTask(this@ScheduledFlightFragment, 6))
            }
        }

        binding?.submitButton?.setOnClickListener(ScheduledFlightClickListener(this, 2))
        binding?.close?.setOnClickListener(ScheduledFlightClickListener(this, 3))
        binding?.closeSecondary?.setOnClickListener(ScheduledFlightClickListener(this, 4))
        binding?.adsBanner?.addView(getBannerView("SCHEDULE_PROMPT"))

    }


    class ImplementSearch1(private val fragment: ScheduledFlightFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * An empty airline field clears the selection, hides the list, shows the search hint and
         * restores the full airline list. Any other text shows the list and filters it by that
         * text.
         */
        override fun afterTextChanged(s: Editable) {
            try {
                if (fragment.binding?.autoAirport!!.text.toString().isEmpty()) {
                    fragment.selectedAirline = null
                    fragment.binding?.searchData?.show()
                    fragment.binding?.recyclerView?.hide()
                    fragment.binding?.noDataLayout?.hide()
                    fragment.binding?.close?.hide()
                    fragment.adapter?.setItems(AirlinesAllData.getInstance().airlines)
                } else {
                    fragment.binding?.close?.show()
                    fragment.binding?.recyclerView?.show()
                    fragment.binding?.searchData?.hide()
                    fragment.adapter?.filter?.filter(s.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class ImplementSearch2(private val fragment: ScheduledFlightFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            try {
                // Clearing the flight-number field also clears the stored flightNumber and hides
                // its clear button.
                if (fragment.binding?.flightNumber!!.text.toString().isEmpty()) {
                    fragment.flightNumber = ""
                    fragment.binding?.closeSecondary?.hide()
                } else {
                    fragment.binding?.closeSecondary?.show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when a numeric flight number was found and stored. With a space, "BA 117"
     * sets airlineCode "BA" and flightNumber "117". "BA  117" yields an empty second token, fails
     * the number check and returns false. Without a space, as in "117", the whole text must parse;
     * the field is then rewritten as airlineCode plus " 117". A result of -1 from
     * AppUtils.parseIntSafe counts as not a number.
     */
    fun parseSearchInput(): Boolean {
        if (binding?.flightNumber == null || binding?.flightNumber?.text == null || binding?.flightNumber?.text?.isNotEmpty() == true) {
            if (binding?.flightNumber?.text != null && binding?.flightNumber?.text?.contains(
                    " "
                ) == true
            ) {
                val list: List<String>? = binding?.flightNumber?.text?.split(" ")
                return if (list != null && list.size > 1) {
                    airlineCode = list[0]
                    flightNumber = list[1]
                    AppUtils.parseIntSafe(flightNumber) != -1
                } else {
                    false
                }
            }
        }
        // Runs when the text has no space. It keeps the airlineCode set earlier by onItemClick.
        return if (AppUtils.parseIntSafe(binding?.flightNumber?.text.toString()) != -1) {
            flightNumber = binding?.flightNumber?.text.toString()
            binding?.flightNumber?.setText(airlineCode + " " + binding?.flightNumber?.text)
            binding?.flightNumber?.setSelection(binding?.flightNumber?.text?.length!!)
            true
        } else {
            false
        }
    }
    /**
     * RewardedUtils calls back here once the reward step ends. It relies on airlineCode and
     * flightNumber having been set beforehand. onCancelled does nothing, so no search is opened.
     */
    class SearchScheduledFlights1(private val fragment: ScheduledFlightFragment) :
        RewardedUtils.RewardedContinueCallback {
        override fun onCancelled() {

        }

        /**
         * Opens the flight lookup with the stored code and number, then shows the whole-app ad
         * under the searchflight key.
         */
        override fun onContinued() {
            AppUtils.openFlightNumber(
                fragment.context!!, fragment.airlineCode, fragment.flightNumber,
                false, FlightStatus.scheduled.name
            )
            fragment.showAd("WholeApp","searchflight")
        }
    }

    companion object {

    }
}

/*
 * A dialog screen where the user picks an airline from a searchable list and types a flight
 * number, then starts a cancelled-flight lookup. On view creation, airline data is loaded on an IO
 * coroutine from the file path kept in Prefs if the shared airline holder is empty; back on the UI
 * thread the adapter and both text watchers are attached. Each button gets a click listener built
 * with an int code from the companion object, and the listener picks its action by that code. The
 * fragment's binding, selectedAirline, airlineCode and flightNumber are shared state that the
 * nested watchers, listener and rewarded callback read and write directly.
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
import com.galrifen.aviationstack.databinding.FragmentCancelledFlightBinding
import com.galrifen.aviationstack.ui.adapter.AirlineAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.RewardedUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class CancelledFlightFragment : BaseDialogFragment(), RecyclerViewClickListener {
    /**
     * Assigned in onViewCreated and read by every nested helper class, so those helpers do nothing
     * once it is null.
     */
    var binding: FragmentCancelledFlightBinding? = null
    /**
     * Keeps the first context seen; later attaches do not replace it.
     */
    var mContext: Context? = null
    var adapter: AirlineAdapter? = null
    /**
     * Set by onItemClick and reset to null when the airline search text is emptied.
     */
    var selectedAirline: AirlineData? = null
    private var prefs: Prefs? = null

    /**
     * Filled from the chosen airline in onItemClick or from the typed "CODE NUMBER" text in
     * parseSearchInput, then passed on by SearchCancelledFlightsCallback.
     */
    var airlineCode: String = ""
    var flightNumber: String = ""

    override fun onAttach(context: Context) {
        if (this.mContext == null) {
            this.mContext = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_cancelled_flight, container, false)
        // Only the root view is returned; the binding used elsewhere is created again from this
        // view in onViewCreated.
        return FragmentCancelledFlightBinding.bind(view).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCancelledFlightBinding.bind(view)
        prefs = Prefs(context!!)
        selectViews(
            binding?.featureLayout?.llFlight,
            binding?.featureLayout?.ivFlight,
            binding?.featureLayout?.tvFlight
        )
        // The top-level CancelledFlightClickListener (same codes) is the fuller version of the
        // nested one: it validates the input and gates the search on REWARDED_FEATURE_2.
        binding?.featureLayout?.llAirport?.setOnClickListener(
            com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightClickListener(
                this,
                AirportSearchClick
            )
        )
        binding?.dismissButton?.let {
            it.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightClickListener(this, DismissButtonClick))
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Text watchers and the adapter are attached only after this load finishes, so typing
        // before that point filters nothing.
        if (context != null) {
            CoroutineScope(Dispatchers.IO).launch {
                var allAirlines = AirlinesAllData.getInstance().airlines
                // Reads the file only when the shared holder has no airlines yet; a failed read is
                // logged and the adapter is still built with whatever the holder then contains.
                if (allAirlines == null) {
                    if (prefs?.airlinePath != null) {
                        try {
                            val downloadFileFromURL = DownloadFileFromURL(context!!)
                            val airlineFile = File(prefs?.airlinePath.toString())
                            val airlineData = downloadFileFromURL.readFile(airlineFile)
                            if (airlineData != null) {
                                FlightDataHandler(context!!).parseAirlineData(airlineData)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Sets up the airline list and the search fields once the airline data is available
                activity?.runOnUiThread {
                    adapter = AirlineAdapter(this@CancelledFlightFragment, AirlinesAllData.getInstance().airlines, this@CancelledFlightFragment)
                    binding?.recyclerView?.adapter = adapter
                    binding?.autoAirportInput?.addTextChangedListener(AirportSearchTextWatcher(this@CancelledFlightFragment))
                    binding?.flightNumberInput?.addTextChangedListener(FlightNumberTextWatcher(this@CancelledFlightFragment))
                }
            }
        }

        binding?.submitButton?.let {
            it.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightClickListener(this, SubmitButtonClick))
        }
        binding?.closeButton?.let {
            it.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightClickListener(this, CloseButtonClick))
        }
        binding?.secondCloseButton?.let {
            it.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.CancelledFlightClickListener(this, SecondCloseButtonClick))
        }
        binding?.adsBannerLayout?.addView(getBannerView("CANCEL_PROMPT"))
    }

    /**
     * Example: picking an airline with code XY and name N while the flight field is empty sets the
     * flight field to "XY " and the airline field to "(XY) N", with both cursors placed at the
     * end.
     */
    override fun onItemClick(position: Int, view: View) {
        selectedAirline = adapter?.getItem(position)
        airlineCode = selectedAirline?.iataCode.toString()
        binding?.apply {
            // The code prefix is added only to an empty field, so a number the user already typed
            // is left alone.
            if (flightNumberInput.text?.length == 0) {
                flightNumberInput.setText("$airlineCode " + flightNumberInput.text)
            }
            autoAirportInput.setText("(" + selectedAirline?.iataCode + ") " + selectedAirline?.airlineName)
            autoAirportInput.setSelection(autoAirportInput.text!!.length)
            flightNumberInput.setSelection(flightNumberInput.text!!.length)
        }

        hideKeyboard(binding?.autoAirportInput, context!!)
    }

    /**
     * Returns true when a flight number can be read, storing airlineCode and flightNumber as side
     * effects. Example: "XY 101" splits on spaces into ["XY", "101"], giving airlineCode "XY" and
     * flightNumber "101", valid unless parseIntSafe yields -1. Extra parts such as in "XY 101 A"
     * are ignored.
     */
    fun parseSearchInput(): Boolean {
        if (binding?.flightNumberInput?.text?.length != 0) {
            if (binding?.flightNumberInput?.text?.contains(" ") == true) {
                val splitIds = binding?.flightNumberInput?.text?.split(" ")
                return if (splitIds != null && splitIds.size > 1) {
                    airlineCode = splitIds[0]
                    flightNumber = splitIds[1]
                    AppUtils.parseIntSafe(flightNumber) != -1
                } else {
                    false
                }
            }
        }
        // Text with no space is read as a bare number. Example: "101" with airlineCode "XY" from
        // an earlier pick rewrites the field to "XY 101"; if no airline was picked, the field
        // becomes " 101".
        return if (AppUtils.parseIntSafe(binding?.flightNumberInput?.text.toString()) != -1) {
            flightNumber = binding?.flightNumberInput?.text.toString()
            binding?.apply {
                flightNumberInput.setText("$airlineCode " + flightNumberInput.text)
                flightNumberInput.setSelection(flightNumberInput.text!!.length)
            }
            true
        } else {
            false
        }
    }

    class AirportSearchTextWatcher(private val fragment: CancelledFlightFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        /**
         * Empty text clears the selected airline and shows the full list behind the search layout;
         * any other text shows the list and filters it by the typed string.
         */
        override fun afterTextChanged(s: Editable) {
            try {
                fragment.binding?.apply {
                    if (autoAirportInput.text.toString().isEmpty()) {
                        fragment.selectedAirline = null
                        searchDataLayout.show()
                        recyclerView.hide()
                        noDataLayout.hide()
                        closeButton.hide()
                        fragment.adapter?.setItems(AirlinesAllData.getInstance().airlines)
                    } else {
                        closeButton.show()
                        recyclerView.show()
                        searchDataLayout.hide()
                        fragment.adapter?.let { it.filter.filter(s.toString()) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class FlightNumberTextWatcher(private val fragment: CancelledFlightFragment) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // No implementation required
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // No implementation required
        }

        /**
         * Clearing the field also clears flightNumber, so a stale number is not searched; the
         * clear button is shown only while text is present.
         */
        override fun afterTextChanged(s: Editable) {
            try {
                if (fragment.binding?.flightNumberInput!!.text.toString().isEmpty()) {
                    fragment.flightNumber = ""
                    fragment.binding?.secondCloseButton?.hide()
                } else {
                    fragment.binding?.secondCloseButton?.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class SearchCancelledFlightsCallback(
        private val fragment: CancelledFlightFragment
    ) : RewardedUtils.RewardedContinueCallback {
        /**
         * Opens the flight-number screen with the stored airline code and flight number, the
         * "cancelled" tag, and then requests an ad.
         */
        override fun onContinued() {
            AppUtils.openFlightNumber(
                fragment.context!!,
                fragment.airlineCode,
                fragment.flightNumber,
                false,
                "cancelled"
            )
            fragment.showAd("WholeApp", "searchflight")
        }

        /**
         * Declining the prompt leaves the screen closed and starts nothing.
         */
        override fun onCancelled() {
        }
    }

    private class CancelledFlightClickListener(
        private val fragment: CancelledFlightFragment,
        private val buttonType: Int
    ) : View.OnClickListener {
        /**
         * The action is chosen by the buttonType code given at construction.
         */
        override fun onClick(v: View?) {
            when (buttonType) {
                AirportSearchClick -> {
                    fragment.binding?.apply {
                        // setText("") below fires AirportSearchTextWatcher, which refills the list
                        // with all airlines and shows the search layout; the hide/show calls that
                        // follow then override that layout state.
                        fragment.adapter?.setItems(null)
                        autoAirportInput.setText("")
                        autoAirportInput.show()
                        autoAirportInput.requestFocus()
                        // Posted so the keyboard is requested after the focus change has taken
                        // effect.
                        autoAirportInput.post {
                            showKeyboard(autoAirportInput, v?.context)
                        }
                        searchDataLayout.hide()
                        recyclerView.show()
                    }

                }
                SubmitButtonClick->{
                    // The dialog is closed before the rewarded prompt appears, so the prompt is
                    // shown over the host activity.
                    fragment.dismiss()
                    fragment.mContext?.let {
                        // The flight screen opens only from onContinued of the rewarded prompt.
                        // Cancelling opens nothing.
                        RewardedUtils(fragment.activity).showRewardedAndContinuePrompt("REWARDED_FEATURE_2", SearchCancelledFlightsCallback(fragment))
                    }
                }
                // Returns the airline search to its idle state: empty text, search layout visible,
                // list hidden and reset to all airlines.
                CloseButtonClick -> {
                    fragment.binding?.apply {
                        searchDataLayout.show()
                        autoAirportInput.setText("")
                        autoAirportInput.post {
                            showKeyboard(autoAirportInput, v?.context)
                        }
                        recyclerView.hide()
                        noDataLayout.hide()
                        closeButton.hide()
                    }
                    fragment.adapter?.setItems(AirlinesAllData.getInstance().airlines)
                }
                DismissButtonClick -> {
                    // Ends the whole host activity, not just this dialog.
                    fragment.requireActivity().finish()
                }

                SecondCloseButtonClick -> {
                    // Emptying the field lets FlightNumberTextWatcher clear flightNumber and hide
                    // this button.
                    fragment.binding?.flightNumberInput?.setText("")
                }
            }
        }
    }

    /**
     * Button codes for CancelledFlightClickListener; each must be distinct because the when block
     * runs the first branch that matches.
     */
    companion object {
        private const val AirportSearchClick = 0
        private const val DismissButtonClick = 1
        private const val SubmitButtonClick = 2
        private const val CloseButtonClick = 3
        private const val SecondCloseButtonClick = 4
    }
}

/*
 * Runs a dialog where the user types an airport name, picks one from a filtered list, then
 * submits. onViewCreated binds the views, gives each control a click listener tagged with an
 * integer code, and starts loading airport data on an IO coroutine. That coroutine then posts
 * DialogSearchSetupTask with code 1 to the UI thread. The public fields hold state shared with
 * SearchTextWatcher and CancelledAirportSearchCallback, which read and write binding, adapter and
 * selectedAirport.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.FragmentCancelledAirportBinding
import com.galrifen.aviationstack.ui.adapter.AirportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class CancelledAirportFragment : BaseDialogFragment(), RecyclerViewClickListener {

    var binding: FragmentCancelledAirportBinding? = null
    var prefs: Prefs? = null
    var adapter: AirportAdapter? = null
    /**
     * Stays null until a list row is tapped; SearchTextWatcher clears it whenever the text no
     * longer matches the picked name.
     */
    var selectedAirport: AirportData? = null
    var mContext: Context? = null

    override fun onItemClick(position: Int, view: View) {
        selectedAirport = adapter?.getItem(position)
        binding?.autoAirport?.setText(selectedAirport?.airportName)
        // Moves the cursor to the end of the inserted name; the !! throws if the binding or field
        // is null.
        binding?.autoAirport?.setSelection(binding?.autoAirport?.text?.length!!)
        binding?.mRecyclerView?.hide()
        hideKeyboard(binding?.autoAirport, context!!)
    }

    override fun onAttach(context: Context) {
        // Only the first context seen is kept, so later attaches do not replace it.
        if (this.mContext == null)
            this.mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding made here is not stored; onViewCreated binds the same root view again and
        // keeps that one.
        return FragmentCancelledAirportBinding.bind(
            inflater.inflate(R.layout.fragment_cancelled_airport, container, false)
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCancelledAirportBinding.bind(view)
        prefs = Prefs(context!!)

        selectViews(
            binding?.featureBinding?.llAirport,
            binding?.featureBinding?.ivAirport,
            binding?.featureBinding?.tvAirport
        )

        // One listener class serves every button, told apart by code: 0 close icon, 1 flight tab,
        // 2 dismiss, 3 submit.
        binding?.ivClose?.setOnClickListener(AirportDialogClickListener(this@CancelledAirportFragment, 0))
        binding?.featureBinding?.llFlight?.setOnClickListener(AirportDialogClickListener(this@CancelledAirportFragment, 1))
        binding?.ivDismiss?.setOnClickListener(AirportDialogClickListener(this@CancelledAirportFragment, 2))

        binding?.mRecyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        if (context != null) {
            // Load the airport list from the saved file when it is not in memory yet
            CoroutineScope(Dispatchers.IO).launch {
                // The file is read only when the shared AirportsAllData has no airport list and a
                // saved path exists; any read or parse exception is printed and dropped.
                if (AirportsAllData.getInstance().airports == null) {
                    if (prefs?.airportPath != null) {
                        try {
                            val result = DownloadFileFromURL(context!!).readFile(
                                File(
                                    prefs?.airportPath.toString()
                                )
                            )
                            result?.let { FlightDataHandler(context!!).parseAirportsData(it) }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Posted whether or not loading succeeded; if the fragment has lost its activity
                // by then, nothing is posted.
                activity?.runOnUiThread(DialogSearchSetupTask(this@CancelledAirportFragment, 1))
            }
        }

        binding?.btnSubmit?.setOnClickListener(AirportDialogClickListener(this@CancelledAirportFragment, 3))
        binding?.adsBanner?.addView(getBannerView("CANCEL_PROMPT"))
    }

    companion object

}

/*
 * Lets the user pick an airport from a searchable list and open its scheduled-flight details.
 * onAttach captures the context, and onViewCreated later dereferences it with !!. onViewCreated
 * binds the layout and wires the buttons. It then loads airport data from a stored file on an IO
 * thread when the shared in-memory list is still null, and posts further setup to the UI thread.
 * onItemClick records the picked airport, which the submit path and other classes in this package
 * read through the public fields.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.FragmentScheduledAirportBinding
import com.galrifen.aviationstack.ui.adapter.AirportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ScheduledAirportFragment : BaseDialogFragment(), RecyclerViewClickListener {
    /**
     * Set in onViewCreated and left public so helper classes in this package can reach the views;
     * it stays null until then.
     */
    var binding: FragmentScheduledAirportBinding? = null
    /**
     * Assigned only on the first onAttach, so later attaches keep the first context.
     */
    var mContext: Context? = null
    /**
     * Set by onItemClick and read on submit; a search watcher may clear it when the text no longer
     * matches.
     */
    var selectedAirport: AirportData? = null
    var adapter: AirportAdapter? = null
    var prefs: Prefs? = null

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework attaches the returned root itself.
        return FragmentScheduledAirportBinding.bind(
            inflater.inflate(
                R.layout.fragment_scheduled_airport,
                container,
                false
            )
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the same inflated view again so the binding can be kept in the field.
        binding = FragmentScheduledAirportBinding.bind(view)

        prefs = Prefs(mContext!!)

        selectViews(
            binding?.featureLayout?.llAirport,
            binding?.featureLayout?.ivAirport,
            binding?.featureLayout?.tvAirport
        )

        // The top-level ScheduledAirportClickListener (0 clear, 1 flight tab, 2 dismiss, else rewarded
        // search) is the fuller version of the nested one.
        binding?.closeButton?.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.ScheduledAirportClickListener(this, 0))
        binding?.featureLayout?.llFlight?.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.ScheduledAirportClickListener(this, 1))
        binding?.dismissButton?.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.ScheduledAirportClickListener(this, 2))

        binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // Load the airports from the stored file when they are not in memory yet
        if (mContext != null) CoroutineScope(Dispatchers.IO).launch {
            // A null list means the shared airport data has not been parsed yet, so only then is
            // the file read.
            val list: List<AirportData?>? = AirportsAllData.getInstance().airports
            if (list == null) {
                if (prefs?.getAirportPath() != null) {
                    try {
                        // readFile returning null skips parsing; any read or parse exception is
                        // printed and setup continues.
                        val airportsData = DownloadFileFromURL(mContext!!).readFile(
                            File(prefs?.getAirportPath().toString())
                        )
                        if (airportsData != null) FlightDataHandler(mContext!!).parseAirportsData(airportsData)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // Posted whether or not loading succeeded; if the fragment has no activity, the setup
            // is skipped.
            activity?.runOnUiThread(DialogSearchSetupTask(this@ScheduledAirportFragment, 5))
        }

        binding?.submitButton?.setOnClickListener(com.galrifen.aviationstack.ui.dialogfragments.ScheduledAirportClickListener(this, 3))

        binding?.adsBannerLayout?.addView(getBannerView("SCHEDULE_PROMPT"))
    }

    override fun onItemClick(position: Int, view: View) {
        // Position indexes the adapter's current, possibly filtered, items.
        selectedAirport = adapter?.getItem(position)
        // selectedAirport is assigned before setText, so a watcher comparing the text with the
        // picked name, as ScheduledAirportSearchWatcher does, keeps the pick.
        binding?.autoAirportInput?.setText(selectedAirport?.airportName)
        // Moves the cursor to the end of the filled-in name.
        binding?.autoAirportInput?.apply { setSelection(text!!.length) }

        binding?.recyclerView?.let { it.hide() }

        hideKeyboard(binding?.autoAirportInput, mContext!!)
    }

    private class ScheduledAirportClickListener(private val fragment: ScheduledAirportFragment, private val i: Int) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // Codes 0 and 2 both dismiss, 1 navigates back, 3 submits, and any other code does
            // nothing.
            when (i) {
                0 -> fragment.dismiss()
                1 -> goBack(
                    fragment.mContext!!,
                    fragment.findNavController(),
                    fragment.dialog!!,
                    fragment.binding?.adsBannerLayout
                )
                2 -> fragment.dismiss()
                3 -> {
                    if (fragment.selectedAirport != null) {
                        // A null iataCode makes isEmpty() null, which falls to else. So both ""
                        // and null show the enter-airport toast, and only a non-empty code opens
                        // the details.
                        when (fragment.selectedAirport?.iataCode?.isEmpty()) {
                            false -> AppUtils.openAirportDetails(fragment.mContext!!, fragment.selectedAirport!!, "scheduled")
                            else -> fragment.showToast(fragment.getString(R.string.enter_airport_message))
                        }
                    } else fragment.showToast(fragment.getString(R.string.select_airport_first_prompt))
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach so the context is available from the earliest callbacks.
        if (this.mContext == null) this.mContext = context

        super.onAttach(context)
    }
}

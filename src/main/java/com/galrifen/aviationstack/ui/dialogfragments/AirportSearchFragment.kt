/*
 * A full-screen dialog for searching airports and reopening recent picks. On view creation it
 * loads the airport data on an IO coroutine, but only if the shared AirportsAllData instance has
 * none yet, then posts DialogSearchSetupTask to the UI thread. It also observes the stored airport
 * history and switches between the history list and the search placeholder. Tapping a result or a
 * history row first shows a rewarded prompt, and the action runs only on continue. Binding,
 * adapters and hasHistory are public fields that AirportSearchTextWatcher reads and changes.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.FragmentAirportSearchBinding
import com.galrifen.aviationstack.ui.adapter.AirportAdapter
import com.galrifen.aviationstack.ui.adapter.HistoryAirportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.aviationstack.utils.AppUtils
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirportsAllData
import com.tools.flighttracker.helper.response.AirportData
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.AirportDataModel
import com.tools.flighttracker.repository.AirportRepository
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.flighttracker.utils.Prefs
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.RewardedUtils
import app.data.dbtasks.AirportWriteTask
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AirportSearchFragment : BaseDialogFragment(), RecyclerViewClickListener, HistoryClickListener {
    /**
     * Null until onViewCreated binds the inflated view, so every access goes through a safe call.
     */
    var binding: FragmentAirportSearchBinding? = null
    var airportAdapter: AirportAdapter? = null
    var historyAdapter: HistoryAirportAdapter? = null
    var airportRepository: AirportRepository? = null
    var selectedAirport: AirportData? = null
    /**
     * Only ever set to true, when the observed history list is non-empty; the text watcher reads
     * it to decide whether to show the placeholder when the query is cleared.
     */
    var hasHistory = false
    var prefs: Prefs? = null
    /**
     * Kept from the first onAttach and never replaced, and the !! uses below assume the fragment
     * has been attached.
     */
    private var context: Context? = null

    override fun onItemClick(position: Int, view: View) {
        // The item is looked up inside onContinued, so getItem(position) reads whatever the
        // adapter holds when the user continues, not when they tapped.
        RewardedUtils(activity).showRewardedAndContinuePrompt(
            "REWARDED_FEATURE_4",
            object : RewardedUtils.RewardedContinueCallback {
                override fun onCancelled() {}
                override fun onContinued() {
                    selectedAirport = airportAdapter?.getItem(position)
                    // Clearing the text fires the text watcher's empty branch, which hides the
                    // result list and restores the full airport list.
                    binding?.autoAirport?.setText("")
                    hideKeyboard(binding?.autoAirport, context!!)
                    AppUtils.openAirportDetails(context!!, selectedAirport!!, null)
                    showAd(layoutName = "AIRPORT_PAGE", position = "DEFAULT")
                    // Runs after opening the details; the history write itself happens on an IO
                    // coroutine and an executor, so it does not block this callback.
                    insertData(selectedAirport)
                }
            })
    }

    /**
     * Editing history rows has no effect in this dialog.
     */
    override fun onHistoryItemEdit(historyEnum: HistoryEnum, position: Int) {

    }

    override fun onHistoryItemClick(historyEnum: HistoryEnum, position: Int) {
        RewardedUtils(activity).showRewardedAndContinuePrompt(
            "REWARDED_FEATURE_4",
            object : RewardedUtils.RewardedContinueCallback {
                override fun onCancelled() {}
                override fun onContinued() {
                    // The history row's fields are copied into a fresh AirportData because
                    // openAirportDetails takes that type; nothing is written back, so the row's
                    // timestamp stays as it was.
                    val historyData = historyAdapter?.getItem(position)
                    val airportData = AirportData()
                    airportData.iataCode = historyData?.airportIata
                    airportData.cityIataCode = historyData?.cityIataCode
                    airportData.icaoCode = historyData?.icaoCode
                    airportData.countryIso2 = historyData?.countryIso2
                    airportData.airportName = historyData?.airportName
                    airportData.countryName = historyData?.countryName
                    airportData.cityName = historyData?.cityName
                    airportData.countryFlag = historyData?.countryFlag
                    airportData.timezone = historyData?.timezone
                    airportData.gmt = historyData?.gmt
                    AppUtils.openAirportDetails(context!!, airportData, null)
                    showAd(layoutName = "AIRPORT_PAGE", position = "DEFAULT")
                }
            })
    }

    override fun onHistoryItemDelete(historyEnum: HistoryEnum, position: Int) {
        // Does nothing before onViewCreated has created the repository.
        airportRepository?.let { repository ->
            val model = historyAdapter?.getItem(position)
            val executor = Executors.newSingleThreadExecutor()
            // Each click gets its own single-thread executor. The close icon removes the row
            // (mode 2 deletes), where insertData inserts with mode 1.
            executor.execute(AirportWriteTask(repository, model!!, 2))
        }
    }

    /**
     * Clearing all history has no effect in this dialog.
     */
    override fun onHistoryClear(historyEnum: HistoryEnum) {

    }

    override fun onAttach(context: Context) {
        // A later attach with a different Context does not replace the stored one.
        if (null == this.context) {
            this.context = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the theme is applied to it.
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View =
            inflater.inflate(R.layout.fragment_airport_search, container, false)
        // Only the root is returned, and onViewCreated binds the same view again to keep the
        // binding.
        return FragmentAirportSearchBinding.bind(v).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAirportSearchBinding.bind(view)
        prefs = Prefs(context!!)
        airportRepository = AirportRepository(context!!)
        selectViews(
            binding?.featureBinding?.llAirport,
            binding?.featureBinding?.ivAirport,
            binding?.featureBinding?.tvAirport
        )
        //set listeners
        binding?.ivClose?.setOnClickListener(AirportSearchClickListener(this, 0))
        // One listener class serves all five click targets, and the integer from 0 to 4 tells them
        // apart.
        binding?.featureBinding?.llFlight?.setOnClickListener(AirportSearchClickListener(this, 1))
        binding?.featureBinding?.llRoute?.setOnClickListener(AirportSearchClickListener(this, 2))
        binding?.ivDismiss?.setOnClickListener(AirportSearchClickListener(this, 3))
        binding?.viewAll?.setOnClickListener(AirportSearchClickListener(this, 4))
        //recyclerView dues
        binding?.mRecyclerView?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // mRecyclerView2 gets the history adapter in the observer below; mRecyclerView is shown
        // and filtered by the text watcher.
        binding?.mRecyclerView2?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        if (null != context) {
            CoroutineScope(Dispatchers.IO).launch {
                // The airport map is a shared singleton, so data parsed the first time is reused
                // when the dialog opens again and no file is read.
                val airportMap = AirportsAllData.getInstance().airports
                if (airportMap == null) {
                    // With no saved path nothing is parsed, and the setup task still runs with the
                    // map still null.
                    if (prefs?.getAirportPath() != null) {
                        try {
                            val df = DownloadFileFromURL(context!!)
                            val file = df.readFile(File(prefs?.getAirportPath().toString()))
                            if (file != null) {
                                val fd = FlightDataHandler(context!!)
                                fd.parseAirportsData(file)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Posted through the activity because it touches views from this IO coroutine; if
                // the fragment is already detached, activity is null and nothing is posted.
                activity?.runOnUiThread(DialogSearchSetupTask(this@AirportSearchFragment, 0))
            }
        }
        //Load ads
        binding?.adsBanner?.addView(getBannerView(layoutName = "AIRPORT_PROMPT"));
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. It runs
        // again for each new list, including after the insert and delete writes in this class.
        airportRepository?.let { repository ->
            repository.database?.getAirportDao()?.observeAllAirports()?.observe(viewLifecycleOwner) { list ->
                val data = list as ArrayList
                if (data.size != 0) {
                    hasHistory = true
                    // The adapter is created once and then updated in place, so the list keeps its
                    // state across later emissions.
                    if (historyAdapter == null) {
                        historyAdapter =
                            HistoryAirportAdapter(context!!, true, data, this@AirportSearchFragment)
                    } else {
                        historyAdapter?.updateList(data)
                    }
                    binding?.searchData?.let { it.hide() }
                    binding?.tvNoData?.let { it.hide() }
                    binding?.clRecent?.let { it.show() }
                    binding?.mRecyclerView2?.adapter = historyAdapter
                } else {
                    binding?.searchData?.let { it.show() }
                    binding?.tvNoData?.let { it.hide() }
                    binding?.clRecent?.let { it.hide() }
                }
            }
        }

    }

    //save the selected airport to the history, keeping its favorite flag
    private fun insertData(airportData: AirportData?) {
        // The model is filled before the coroutine starts, and its timestamp records when the
        // airport was picked.
        val airportDataModel = AirportDataModel()
        airportDataModel.apply {
            timestamp = System.currentTimeMillis()
            airportIata = airportData?.iataCode
            icaoCode = airportData?.icaoCode
            cityIataCode = airportData?.cityIataCode
            countryIso2 = airportData?.countryIso2
            airportName = airportData?.airportName
            countryName = airportData?.countryName
            cityName = airportData?.cityName
            countryFlag = airportData?.countryFlag
            timezone = airportData?.timezone
            gmt = airportData?.gmt
        }
        // The lookup runs on Dispatchers.IO to keep the database query off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val tempModel =
                airportRepository?.database?.getAirportDao()
                    ?.findAirports(airportData?.iataCode.toString())
            // Example: if a row with code JFK exists with favorite true and id 7, the new model
            // takes id 7 and favorite true and only gets a newer timestamp and fields.
            if (tempModel?.size != 0) {
                // Copies the id and favorite flag from an existing row with the same IATA code, so
                // picking an airport again replaces that row and keeps its favourite.
                tempModel!![0]?.let { airportDataModel.favorite = it.favorite; airportDataModel.airportId = it.airportId }
            }
            // The write goes to another single-thread executor and runs after the lookup has
            // finished in this coroutine.
            airportRepository?.let { repository ->
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(AirportWriteTask(repository, airportDataModel, 1))
            }
        }
    }

    companion object
}

/*
 * Shows the saved boarding passes grouped by calendar day, and switches between a normal mode and
 * a selection mode used for deleting. onCreate builds the view, wires the three buttons and the
 * banner, then calls loadBoardingPasses. That method observes the DAO and rebuilds the grouped
 * list on every change, with filterListDataByDate turning boardingList into PassDataItem groups
 * that feed the adapter. The adapter's onHistoryClear callback enters selection mode, and
 * exitSelectionMode leaves it. Back navigation treats a visible delete button as the sign that
 * selection mode is on.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.ActivityBoardingHistoryBinding
import com.galrifen.aviationstack.ui.adapter.AddBoardingPassAdapter
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.aviationstack.utils.PassDataItem
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.listener.HistoryClickListener
import com.tools.flighttracker.model.BoardingDataModel
import com.tools.flighttracker.repository.BoardingRepository
import com.tools.flighttracker.utils.HistoryEnum
import com.tools.weather.view.hide
import com.tools.weather.view.show
import engine.app.analytics.logEvent
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

class BoardingHistoryActivity : BaseActivity() {
    var binding: ActivityBoardingHistoryBinding? = null
    var repository: BoardingRepository? = null
    var adapter: AddBoardingPassAdapter? = null
    /**
     * In-memory copy of the latest DAO emission; DeleteBoardingDataCallback removes entries from
     * it directly, which is why these fields are public.
     */
    var boardingList: ArrayList<BoardingDataModel>? = null
    /**
     * Assigned only when an emission is non-empty, so reading it before the first non-empty
     * emission throws.
     */
    lateinit var groupedItems: List<PassDataItem>
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BoardingResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardingHistoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        logEvent(this, "DASHBOARD_BOARDING")
        binding?.mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
        }
        repository = BoardingRepository(this)
        // All three buttons share one listener class, told apart only by the integer passed with
        // it.
        binding?.btnScan?.setOnClickListener(ActionClickListener(this, 1))
        binding?.btnSelect?.setOnClickListener(ActionClickListener(this, 2))
        binding?.btnDelete?.setOnClickListener(ActionClickListener(this, 0))

        binding?.adsBanner?.addView(createBannerView("BOARDING_PAGE"))
        loadBoardingPasses()
    }

    fun loadBoardingPasses() {
        // Observed with this activity as lifecycle owner, so the block reruns whenever the table
        // changes and the activity is at least started, and stops once the activity is destroyed.
        repository?.database?.boardingDao()?.observeAll()?.observe(this) {
            println("BoardingHistoryActivity.fetchBoardingPassData ${it?.size}")
            boardingList = ArrayList(it as ArrayList<BoardingDataModel>)
            // On an empty emission grouping is skipped, and groupedItems keeps whatever value it
            // held before.
            if (boardingList.isNullOrEmpty()) {
                showEmptyState()
                return@observe
            }
            groupedItems = filterListDataByDate()

            // A non-empty boardingList always yields at least one group, so this else branch is
            // not reached after the check above.
            if (groupedItems.size > 0) {
                binding?.tvNoData?.hide()
                binding?.btnSelect?.show()
                binding?.mRecyclerView?.show()
                // The first emission creates the adapter; later ones reuse it, resetting items to
                // an empty list and replacing displayedItems with the new groups.
                if (adapter == null) {
                    adapter = AddBoardingPassAdapter().also {
                        it.context = this
                        it.historyClickListener = initClickListener()
                        it.autoExpand = true
                        it.items = ArrayList()
                        it.displayedItems = ArrayList(groupedItems)
                    }
                } else {
                    adapter!!.autoExpand = true
                    adapter!!.items = ArrayList()
                    adapter!!.displayedItems = ArrayList(groupedItems)
                    adapter!!.notifyDataSetChanged()
                }
                binding?.mRecyclerView?.adapter = adapter
            } else {
                showEmptyState()
            }
        }
    }

    // Groups the passes by their formatted date; passes from the current day go under "Today".
    private fun filterListDataByDate(): MutableList<PassDataItem> {
        val list = boardingList
        if (list.isNullOrEmpty()) return ArrayList()
        val map = LinkedHashMap<String, MutableList<BoardingDataModel>>()
        // The day key is a dd-MM-yyyy string in the default time zone, so two timestamps match
        // exactly when they fall on the same calendar day.
        val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        for (model in list) {
            // For example, one pass from today and two from a single earlier day give two groups:
            // "Today" holding one pass and that day's key holding two.
            if (dayFormat.format(model.createdAt) == dayFormat.format(System.currentTimeMillis())) {
                if (map.containsKey("Today")) {
                    map["Today"]?.add(model)
                } else {
                    map["Today"] = mutableListOf(model)
                }
                continue
            }
            val date = dayFormat.format(model.createdAt)
            if (map.containsKey(date)) {
                map[date]?.add(model)
            } else {
                map[date] = mutableListOf(model)
            }
        }
        // LinkedHashMap keeps keys in first-seen order, so the groups follow the order in which
        // the DAO returned the passes.
        val result = map.map { PassDataItem(it.key, it.value) }.toMutableList()
        println("BoardingHistoryActivity.filterListDataByDate-- ${result.size}")
        return result
    }

    fun showEmptyState() {
        binding?.btnSelect?.hide()
        binding?.mRecyclerView?.hide()
        binding?.tvNoData?.show()
    }

    private fun initClickListener(): HistoryClickListener {
        return object : HistoryClickListener {
            override fun onHistoryItemEdit(historyEnum: HistoryEnum, index: Int) {
            }

            override fun onHistoryItemDelete(historyEnum: HistoryEnum, index: Int) {
                // The toolbar title shows the index argument as the selected count, and the button
                // switches to deselect-all once the adapter's items hold as many entries as there
                // are passes.
                binding?.toolbar?.title = resources.getString(R.string.selected) + ": " + index
                if (boardingList?.size == adapter?.items?.size) {
                    binding?.btnSelect?.text = resources.getString(R.string.deselect_all)
                } else {
                    binding?.btnSelect?.text = resources.getString(R.string.select_all)
                }
            }

            override fun onHistoryClear(historyEnum: HistoryEnum) {
                enterSelectionMode()
            }

            override fun onHistoryItemClick(historyEnum: HistoryEnum, index: Int) {
                // index points into displayedItems, which holds groups, and only the first pass of
                // that group is sent to BoardingPassActivity.
                val data = adapter?.displayedItems?.get(index)
                // Through the result launcher, so a pass scanned from that screen comes back here.
                resultLauncher.launch(
                    Intent(this@BoardingHistoryActivity, BoardingPassActivity::class.java).putExtra(
                        "keyBoardingPassHistory",
                        data!!.subList.first()
                    )
                )
            }
        }
    }

    fun enterSelectionMode() {
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.btnSelect?.text = resources.getString(R.string.select_all)
        binding?.btnDelete?.show()
        binding?.btnScan?.hide()
        // Asks the framework to rebuild the options menu.
        invalidateOptionsMenu()
    }

    fun exitSelectionMode() {
        binding?.toolbar?.title = resources.getString(R.string.history)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.btnSelect?.text = resources.getString(R.string.select)
        binding?.btnScan?.show()
        binding?.btnDelete?.hide()
        // Clears the adapter's selection state and hides its checkboxes, then redraws all rows.
        adapter?.apply {
            allSelected = false
            checkVisible = false
            items?.clear()
            notifyDataSetChanged()
        }
        invalidateOptionsMenu()
    }

    override fun onBackPressed() {
        // The delete button is visible only between enterSelectionMode and exitSelectionMode, so
        // back leaves selection mode first and finishes the activity only on a second press.
        if (binding?.btnDelete?.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

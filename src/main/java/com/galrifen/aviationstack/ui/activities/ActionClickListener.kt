/*
 * One listener class serves three buttons, picked by the type given at construction. It reads and
 * changes the activity's adapter, whose items list holds the selected passes. Scans go out through
 * the activity's resultLauncher, so BoardingResultCallback handles what comes back.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.view.View
import com.galrifen.aviationstack.scanner.ScannerActivity
import com.galrifen.aviationstack.ui.dialogs.ConfirmationAppDialog
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

/**
 * The buttons of BoardingHistoryActivity: 0 delete the selected passes (after confirmation),
 * 1 scan a pass, 2 select / select all / deselect all.
 */
class ActionClickListener(private val activity: BoardingHistoryActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = activity.adapter
        when (type) {
            // Deleting needs at least one selected row; with none, or no adapter yet, a toast asks
            // for a selection instead.
            0 -> if (!adapter?.items.isNullOrEmpty()) {
                ConfirmationAppDialog(
                    activity,
                    activity.resources.getString(R.string.delete_flight_history),
                    activity.resources.getString(R.string.are_you_sure_you_want_to_delete),
                    DeleteBoardingDataCallback(activity)
                )
            } else {
                activity.showToast(activity.resources.getString(R.string.please_select_image))
            }

            // Launching through resultLauncher, not startActivity, gives the scanner a calling
            // activity, so it returns the pass here.
            1 -> activity.resultLauncher.launch(Intent(activity, ScannerActivity::class.java))

            2 -> if (adapter == null) {
                return
            } else if (!adapter.checkVisible) {
                adapter.checkVisible = true
                activity.enterSelectionMode()
                adapter.notifyDataSetChanged()
            } else {
                // Selecting all marks every pass row (the date headers are not passes).
                adapter.allSelected = !adapter.allSelected
                // A fresh list is assigned each time, so clearing the selection never empties
                // displayedItems itself.
                adapter.items =
                    if (adapter.allSelected) ArrayList(adapter.displayedItems!!.filter { it?.type != 1 }) else ArrayList()
                activity.binding?.btnSelect?.text = activity.resources.getString(
                    if (adapter.allSelected) R.string.deselect_all else R.string.select_all
                )
                // Every row's check state may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }
}

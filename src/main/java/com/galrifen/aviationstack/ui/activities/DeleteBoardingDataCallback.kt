/*
 * Handles the answer to a Boolean delete prompt. When the answer is true, each entry in the
 * adapter's items loses its first pass from boardingList and from the database, shows a toast,
 * leaves selection mode and reloads the passes.
 */
package com.galrifen.aviationstack.ui.activities

import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import java.util.concurrent.Executors

internal class DeleteBoardingDataCallback(private val activity: BoardingHistoryActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value as Boolean) {
            activity.adapter?.checkVisible = false
            activity.adapter!!.items!!.filterNotNull().forEach {
                activity.boardingList?.remove(it.subList.first())
                activity.repository?.let { repository ->
                    val model = it.subList.first()
                    // Each deletion runs on a new single-thread executor, so the database calls
                    // stay off the main thread.
                    Executors.newSingleThreadExecutor().execute {
                        repository.database?.boardingDao()?.delete(model)
                    }
                }
                activity.adapter?.notifyDataSetChanged()
            }
            activity.showToast(activity.resources.getString(R.string.image_delete))
            activity.exitSelectionMode()
            activity.loadBoardingPasses()
        }
    }
}

/*
 * Forms a launcher chain: the scanner's result arrives here, a pass opens the pass screen through
 * the same launcher, and that screen's return comes back here again.
 */
package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Each return to BoardingHistoryActivity through its resultLauncher refreshes the list. A pass
 * scanned there opens in BoardingPassActivity, through the launcher too, so the list shows it once
 * saved.
 */
class BoardingResultCallback(private val activity: BoardingHistoryActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val pass = result.data?.getSerializableExtra("keyBoardingPass")
        // A cancelled scan, or a result without a pass, opens nothing; only the reload runs.
        if (result.resultCode == Activity.RESULT_OK && pass != null) {
            activity.resultLauncher.launch(
                Intent(activity, BoardingPassActivity::class.java).putExtra("keyBoardingPass", pass)
            )
        }
        // Runs on every return, including from the pass screen after a save.
        activity.loadBoardingPasses()
    }
}

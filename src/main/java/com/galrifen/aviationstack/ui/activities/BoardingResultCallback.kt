package com.galrifen.aviationstack.ui.activities

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The end of a scan started from BoardingHistoryActivity: a scanned pass opens in
 * BoardingPassActivity, and the list is refreshed either way.
 */
class BoardingResultCallback(private val activity: BoardingHistoryActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val pass = result.data?.getSerializableExtra("keyBoardingPass")
        if (result.resultCode == Activity.RESULT_OK && pass != null) {
            activity.startActivity(
                Intent(activity, BoardingPassActivity::class.java).putExtra("keyBoardingPass", pass)
            )
        }
        activity.loadBoardingPasses()
    }
}

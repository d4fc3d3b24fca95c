/*
 * Handles a dialog button by opening the system location settings screen for a result and then
 * closing the dialog.
 */
package app.location.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

import com.tools.flighttracker.utils.Utils

import engine.app.openads.AppOpenAdsHandler

class LocationSettingsDialogListener(private val context: Activity) : DialogInterface.OnClickListener {

    private val requestCode = 100

    override fun onClick(di: DialogInterface, i: Int) {
        val defaultFlag = Utils.DEFAULT_FLAG
        // isEnabled is cleared before leaving the app, and nothing here restores it.
        AppOpenAdsHandler.isEnabled = false
        context.startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), requestCode)
        di.dismiss()
    }

}

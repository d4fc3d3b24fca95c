/*
 * When the dialog is dismissed, type 0 passes the activity and dialog to a static method, and any
 * other type finishes the ExitAdsType2Activity.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.app.Activity
import android.content.DialogInterface
import engine.app.exitapp.ExitAdsType2Activity

class DialogDismissListener(val activity: Activity, val type: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            0 -> a_2.b(activity as a_2, dialog)
            else -> (activity as ExitAdsType2Activity).finish()
        }
    }
}

package com.galrifen.aviationstack.ui.dialogs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R

/**
 * Shows itself as soon as it is constructed. The callback gets true for the add button, and false
 * for cancel, back or an outside touch.
 */
class ConfirmationAppDialog(
        activity: Activity, heading: String?, title: String?,
        val callback: (Boolean) -> Unit
) {
    val dialog: AlertDialog

    init {
        val view = activity.layoutInflater.inflate(R.layout.confirmation_app_dialog, null)
        val alertDialogBuilder = MaterialAlertDialogBuilder(activity)
        alertDialogBuilder.setView(view)
        dialog = alertDialogBuilder.create()

        val tv_heading = view.findViewById<TextView>(R.id.tv_heading)
        val tv_mssg = view.findViewById<TextView>(R.id.tv_mssg)
        val btnCancel = view.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnAdd = view.findViewById<AppCompatButton>(R.id.btnAdd)

        tv_heading.text = heading
        tv_mssg.text = title


        // The callback runs before dismiss(). dismiss() does not fire the cancel listener, so each
        // button reports exactly one code.
        btnCancel.setOnClickListener {
            callback?.let { back ->
                back(
                        false
                )
            }
            dialog.dismiss()

        }
        btnAdd.setOnClickListener {
            callback?.let { back ->
                back(
                        true
                )
            }
            dialog.dismiss()

        }
        // Fires only when the dialog is cancelled by back or an outside touch, and reports that as
        // false.
        dialog.setOnCancelListener {
            callback?.let { back ->
                back(
                        false
                )
            }
        }
        dialog.window?.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.dialog_prompt_round_bg, activity.theme))
        dialog.show()

    }

}

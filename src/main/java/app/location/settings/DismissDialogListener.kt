/*
 * Closes the dialog whose button was clicked, whatever button index it receives.
 */
package app.location.settings

import android.content.DialogInterface

import com.tools.flighttracker.utils.Utils

class DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val defaultFlag = Utils.DEFAULT_FLAG
        di.dismiss()
    }

}

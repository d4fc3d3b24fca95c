/*
 * Treats cancelling a ConfirmationAppDialog like its negative button: it dismisses the dialog and
 * reports false to the callback.
 */
package app.ui.dialoglisteners

import android.content.DialogInterface

import com.galrifen.aviationstack.ui.dialogs.ConfirmationAppDialog

class ConfirmationCancelListener(private val dialog: ConfirmationAppDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        dialog.dialog?.dismiss()
        dialog.callback.invoke(false)
    }

}

/*
 * Dismisses a ConfirmationAppDialog when one of its buttons is clicked and reports the choice
 * through the dialog's callback.
 */
package app.ui.dialoglisteners

import android.view.View

import com.galrifen.aviationstack.ui.dialogs.ConfirmationAppDialog

// type 0 reports false (negative button), any other type reports true
class ConfirmationButtonListener(private val dialog: ConfirmationAppDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // Dismissal comes first; if dialog.dialog is null, only the callback runs.
                dialog.dialog?.dismiss()
                dialog.callback.invoke(false)
            }
            else -> {
                dialog.dialog?.dismiss()
                dialog.callback.invoke(true)
            }
        }
    }

}

/*
 * Dismisses the dialog on click and then reports to ADialogClicked. The mapping is the reverse of
 * DialogClickListener: case 0 calls onCloseClicked, and any other index calls onPremiumClicked.
 */
package com.galrifen.aviationstack.ui.base

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val clicked: BaseActivity.ADialogClicked,
    private val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // The dialog is dismissed before the callback, so the callback always runs with
                // the dialog already closed.
                dialog.dismiss()
                clicked.onCloseClicked(dialog)
            }

            else -> {
                dialog.dismiss()
                clicked.onPremiumClicked(dialog)
            }
        }
    }
}

package com.galrifen.aviationstack.ui.activities

import android.app.Dialog
import android.view.View

/**
 * The close button of a bottom-sheet prompt: dismisses the dialog it was built with. The type
 * number is kept in the merged-listener style; the filter sheet passes 1.
 */
class DialogCloseClickListener(private val dialog: Dialog, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

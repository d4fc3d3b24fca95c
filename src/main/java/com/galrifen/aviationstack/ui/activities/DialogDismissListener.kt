/*
 * A click listener that dismisses the given bottom sheet dialog; every caseIndex does the same
 * thing.
 */
package com.galrifen.aviationstack.ui.activities

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(
    val dialog: BottomSheetDialog,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (caseIndex) {
        0 -> dialog.dismiss()

        1 -> dialog.dismiss()

        2 -> dialog.dismiss()

        else -> dialog.dismiss()
    }
    }
}

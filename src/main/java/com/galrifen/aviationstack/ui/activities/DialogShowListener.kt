package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * On show, opens a bottom-sheet prompt fully expanded instead of at its peek height, and keeps the
 * sheet's behaviour in the given holder. The filter sheet passes type 1.
 */
class DialogShowListener(private val sheetRef: Ref.ObjectRef<Any?>, private val type: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetRef.element = behavior
    }
}

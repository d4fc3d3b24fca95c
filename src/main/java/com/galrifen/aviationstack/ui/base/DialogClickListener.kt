/*
 * Routes a dialog button click to an ADialogClicked callback: case index 0 calls onPremiumClicked,
 * and any other index calls onCloseClicked. The pressed button id, which, is not read.
 */
package com.galrifen.aviationstack.ui.base

import android.content.DialogInterface

class DialogClickListener(
    private val listener: BaseActivity.ADialogClicked,
    private val caseIndex: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (caseIndex) {
            0 -> {
                listener.onPremiumClicked(dialog)
            }

            else -> {
                listener.onCloseClicked(dialog)
            }
        }
    }
}

/*
 * Handles a tap on one reminder option in a bottom sheet. It marks the tapped view selected,
 * checks the paired radio button, passes a category ("Departure" or "Arrival") and an option key
 * to callBack, then dismisses the sheet. Indices 0 to 3 are departure options, while 4 to 6 and
 * every other index are arrival options. Each branch runs the same steps in the same order and
 * differs only in its two strings.
 */
package com.galrifen.aviationstack.ui.base

import android.view.View
import android.widget.RadioButton
import com.google.android.material.bottomsheet.BottomSheetDialog

// Each case index stands for one reminder option of the bottom sheet.
class NotificationOptionClickListener(
    private val radioButton: RadioButton,
    private val callBack: (String, String) -> Unit,
    private val bottomSheetDialog: BottomSheetDialog,
    private val caseIndex: Int,
): View.OnClickListener {

    /**
     * The view parameter is non-nullable here, so the apply calls need no null check.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                view.apply {
                    this.isSelected = true
                }
                // isChecked is set before callBack runs, so any check-change listener on the radio
                // button fires first, and the callback then sees the button already checked.
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Departure",
                        "Departure_No_Reminder"
                    )
                }
                // The sheet is dismissed only after callBack returns, so the callback runs while
                // the sheet is still showing.
                bottomSheetDialog.dismiss()
            }
            // For example, index 1 yields ("Departure", "Departure_Before_6_hrs").
            1 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Departure",
                        "Departure_Before_6_hrs"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            2 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Departure",
                        "Departure_Before_3_hrs"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            3 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Departure",
                        "Departure_Before_1_hrs"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            // Index 4 starts the arrival group, whose first option is no reminder, mirroring index
            // 0 for departure.
            4 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Arrival",
                        "Arrival_No_Reminder"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            5 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Arrival",
                        "Arrival_Before_1_hrs"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            6 -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Arrival",
                        "Arrival_Before_30_mint"
                    )
                }
                bottomSheetDialog.dismiss()
            }
            else -> {
                view.apply {
                    this.isSelected = true
                }
                radioButton.apply {
                    this.isChecked = true
                    callBack.invoke(
                        "Arrival",
                        "Arrival_Before_15_mint"
                    )
                }
                bottomSheetDialog.dismiss()
            }
        }
    }
}

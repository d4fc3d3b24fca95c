/*
 * When a bottom sheet dialog is shown, this finds its container through Material's
 * design_bottom_sheet id and stores it in sheetRef, so the caller can reach the view afterwards.
 * It then sets the app's bottom_sheet_bkg drawable and forces the sheet open to full height. Cases
 * 0 and 1 also turn dragging off; other cases leave it on.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

/**
 * Expands a bottom sheet on show and gives it the rounded background;
 * cases 0 and 1 also lock dragging.
 */
class BottomSheetShowListener(
    val sheetRef: Ref.ObjectRef<FrameLayout?>,
    val caseIndex: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        when (caseIndex) {
        0 -> {
            // R here is Material's resource class, so the app's drawable needs its fully qualified
            // R.
            sheetRef.element = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            sheetRef.element?.setBackgroundResource(com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R.drawable.bottom_sheet_bkg)
            // If the dialog layout has no design_bottom_sheet view, the !! throws here.
            BottomSheetBehavior.from(sheetRef.element!!).state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, the sheet cannot be swiped down or collapsed.
            BottomSheetBehavior.from(sheetRef.element!!).isDraggable = false
        }

        1 -> {
            sheetRef.element = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            sheetRef.element?.setBackgroundResource(com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R.drawable.bottom_sheet_bkg)
            BottomSheetBehavior.from(sheetRef.element!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(sheetRef.element!!).isDraggable = false
        }

        2 -> {
            sheetRef.element = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            sheetRef.element?.setBackgroundResource(com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R.drawable.bottom_sheet_bkg)
            BottomSheetBehavior.from(sheetRef.element!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        else -> {
            sheetRef.element = (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            sheetRef.element?.setBackgroundResource(com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R.drawable.bottom_sheet_bkg)
            BottomSheetBehavior.from(sheetRef.element!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    }
}

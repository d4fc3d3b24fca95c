/*
 * Receives the calendar dialog's picked date, showing its display text and storing the
 * request-format text as the activity's flightDate.
 */
package com.galrifen.aviationstack.ui.activities

import com.galrifen.aviationstack.ui.base.BaseActivity

class BoardingPassCalendarCallback(private val activity: BoardingPassActivity) :
    BaseActivity.CalendarDialogClicked {
    override fun onDateSelected(dateText: String, apiRequestText: String) {
        activity.binding?.tvDate?.text = dateText
        activity.flightDate = apiRequestText
    }
}

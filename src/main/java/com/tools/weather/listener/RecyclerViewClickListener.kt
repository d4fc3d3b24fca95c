/*
 * Reports a clicked list item by its position together with the clicked view.
 */
package com.tools.weather.listener

import android.view.View

interface RecyclerViewClickListener {
    fun onItemClick(position: Int, view: View)
}

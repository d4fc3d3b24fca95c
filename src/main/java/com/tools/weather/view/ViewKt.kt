@file:JvmName("ViewKt")

package com.tools.weather.view

import android.view.View

/**
 * Hides this view by setting its visibility to GONE.
 */
fun View.hide() {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * Shows this view by setting its visibility to VISIBLE.
 */
fun View.show() {
    visibility = View.VISIBLE
}

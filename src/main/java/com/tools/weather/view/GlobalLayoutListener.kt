/*
 * Receives global layout callbacks from a view tree and ignores each one.
 */
package com.tools.weather.view

import android.view.ViewTreeObserver

class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}

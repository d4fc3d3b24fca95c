/*
 * Adds a full-screen ad helper on top of the weather base fragment; the layout name passed is
 * always "Dashboard", and adPlacement is not read.
 */
package com.galrifen.aviationstack.ui.base

import engine.app.adshandler.AHandler

abstract class BaseFragment(layoutId: Int): com.tools.weather.base.BaseFragment(layoutId) {

    fun showDashboardAd(adPlacement: String, adName: String) {
        AHandler.getInstance().showFullAds(requireActivity(), "Dashboard", adName)
    }
}

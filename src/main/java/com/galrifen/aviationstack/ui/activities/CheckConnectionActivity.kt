/*
 * A small screen whose button listener is the imported ActionClickListener, built with this
 * activity and 4. Whatever that listener starts with request code 100 is checked when it returns.
 */
package com.galrifen.aviationstack.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.applovin.impl.a.a.ActionClickListener
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.tools.flighttracker.utils.Utils

/**
 * Offline screen opened by the home buttons without a connection. Its button opens the wireless
 * settings (ActionClickListener type 4, request 100); coming back online closes it.
 */
class CheckConnectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_connection)
        findViewById<View>(R.id.btnSettings).setOnClickListener(ActionClickListener(this, 4))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from request 100 with the network up closes the screen; otherwise it stays
        // and the button can be pressed again.
        if (requestCode == 100 && Utils.isNetworkAvailable(this)) {
            finish()
        }
    }
}

/*
 * The airline list is a shared singleton. This screen fills it on a background coroutine only when
 * the list is still empty and a file path is stored. It then searches the list and hands the match
 * to the main thread. The banner is added right away and does not wait for the lookup.
 */
package com.galrifen.aviationstack.ui.activities

import android.os.Bundle
import android.view.MenuItem
import com.galrifen.aviationstack.databinding.ActivityAirlineDetailsBinding
import com.galrifen.aviationstack.ui.base.BaseActivity
import com.tools.flighttracker.helper.encryption.FlightDataHandler
import com.tools.flighttracker.helper.handler.AirlinesAllData
import com.tools.flighttracker.helper.response.AirlineData
import com.tools.flighttracker.helper.response.Data
import com.tools.flighttracker.utils.DownloadFileFromURL
import com.tools.flighttracker.utils.Prefs
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Airline card opened from the airline row of FlightDetailsActivity (extra "flightDetails"): the
 * flight's airline is looked up by IATA code in the airline list (read from the stored airlines
 * file when not loaded yet) and shown through ActivityDataRunnable case 1. An airline that is not
 * in the list leaves the card empty.
 */
class AirlineDetailsActivity : BaseActivity() {

    var binding: ActivityAirlineDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAirlineDetailsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Null when the extra is missing; the lookup below then compares against a null code.
        val flightData = intent.getSerializableExtra("flightDetails") as Data?
        val prefs = Prefs(this)
        CoroutineScope(Dispatchers.IO).launch {
            // Loading is skipped when the list was already filled elsewhere, or when no airlines
            // file path is stored.
            if (AirlinesAllData.getInstance().airlines == null && prefs.airlinePath != null) {
                try {
                    val airlines = DownloadFileFromURL(this@AirlineDetailsActivity).readFile(File(prefs.airlinePath.toString()))
                    if (airlines != null) FlightDataHandler(this@AirlineDetailsActivity).parseAirlineData(airlines)
                } catch (e: Exception) {
                    // A read or parse failure is only logged; the lookup still runs on whatever
                    // list exists, and a null list shows nothing.
                    e.printStackTrace()
                }
            }
            // Casting to List<*> and keeping only AirlineData entries avoids an unchecked cast;
            // the first entry with the same IATA code wins.
            val airline = (AirlinesAllData.getInstance().airlines as List<*>?)?.filterIsInstance<AirlineData>()
                ?.firstOrNull { it.iataCode == flightData?.airline?.iataCode }
            // Views may be touched only on the main thread, so the display step is posted there.
            if (airline != null) runOnUiThread(ActivityDataRunnable(this@AirlineDetailsActivity, airline, 1))
        }
        binding?.adsBanner?.addView(loadBannerHeader("AIRLINE_PAGE"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow simply closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

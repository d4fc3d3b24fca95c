/*
 * Shows one hourly forecast row per WeatherHour. Each row has the hour reformatted to the user's
 * 12- or 24-hour preference, a labeled temperature, and the condition icon loaded with Picasso.
 * The hours list is copied at construction. Rows are bound only while the hosting dialog fragment
 * has a context, and that context also supplies Prefs and the temperature formatting.
 */
package com.galrifen.aviationstack.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.aviationstack.databinding.AdapterWeatherReportBinding
import com.galrifen.aviationstack.ui.dialogfragments.WeatherDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.weather.helper.response.WeatherHour
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import java.text.DateFormat
import java.text.SimpleDateFormat

class WeatherReportAdapter(
    fragment: WeatherDialogFragment,
    hours: ArrayList<WeatherHour>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val fragment: DialogFragment = fragment
    /**
     * A copy of the constructor list; if it is set to null the adapter reports zero rows.
     */
    var hours: ArrayList<WeatherHour>? = ArrayList(hours)
    /**
     * Holds only the latest created row binding; rows bind through MyViewHolder.binding.
     */
    lateinit var binding: AdapterWeatherReportBinding

    class MyViewHolder(mBinding: AdapterWeatherReportBinding) : RecyclerView.ViewHolder(
        mBinding.root
    ) {
        val binding: AdapterWeatherReportBinding

        init {
            binding = mBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_weather_report, parent, false)
        binding = AdapterWeatherReportBinding.bind(view)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hours?.size?:0
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hour = hours?.get(position)
        // When the fragment has no context the row is not bound at all, so a recycled view keeps
        // whatever it showed last.
        fragment.context?.let {
            val myViewHolder = holder as MyViewHolder
            val time = hour?.time
            var output = ""
            val input: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val output2: DateFormat
            // Example: an input time of 14:30 becomes 02:30 PM with the twelve-hour preference and
            // stays 14:30 otherwise.
            output2 = if (Prefs(it).useTwelveHourFormat()) {
                SimpleDateFormat("hh:mm a")
            } else {
                SimpleDateFormat("HH:mm")
            }
            // A missing or unparsable time is caught here, so output stays empty and the time
            // label is set to the empty string.
            try {
                val oneWayTripDate = input.parse(time)
                output = output2.format(oneWayTripDate)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
            myViewHolder.binding.tvTime.text = output
            myViewHolder.binding.tvTemp.text =
                Utils.formatTemperatureLabeled(hour?.tempC, it)
            val url = hour?.condition?.icon
            // Icon values that Utils.isHttpUrl rejects get an https: prefix, which turns a
            // protocol-relative value starting with // into an https URL.
            if (Utils.isHttpUrl(url.toString())) {
                Picasso.get().load(url).into(myViewHolder.binding.iv)
            } else {
                val url90 = "https:$url"
                Picasso.get().load(url90).into(myViewHolder.binding.iv)
            }
        }
    }
}

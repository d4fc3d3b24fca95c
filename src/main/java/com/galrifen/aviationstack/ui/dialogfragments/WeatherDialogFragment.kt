/*
 * Shows current weather and an hourly forecast for a location name passed in the arguments under
 * "weatherLocation". onAttach keeps the context, onCreate reads the location and builds a
 * WeatherRepository from that context, and onViewCreated binds the views and starts observing the
 * stored weather rows for that location. Each emission of that observed data rewrites every text
 * field, the condition icon and the hourly list from the first matching row. If no row matches, it
 * uses the data held by the WeatherReportData singleton instead.
 */
package com.galrifen.aviationstack.ui.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrifen.aviationstack.databinding.FragmentWeatherDialogBinding
import com.galrifen.aviationstack.ui.adapter.WeatherReportAdapter
import com.galrifen.aviationstack.ui.base.BaseDialogFragment
import com.galrifen.liveflighttracker.aviation.radar.planefinder.flightstatus.R
import com.squareup.picasso.Picasso
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.helper.response.WeatherHour
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Utils

class WeatherDialogFragment : BaseDialogFragment() {
    /**
     * Set only on the first onAttach and never cleared, so later attaches keep the first context;
     * onCreate and the observer read it with !!.
     */
    private var context: Context? = null
    private var binding: FragmentWeatherDialogBinding? = null
    private var weatherData: WeatherData? = null
    private var adapter: WeatherReportAdapter? = null
    private var hours: ArrayList<WeatherHour>? = null
    private var forecastDays: ArrayList<ForecastDay>? = null
    private var forecastDay: ForecastDay? = null
    private var location: String? = null
    private var repository: WeatherRepository? = null

    /**
     * onAttach runs before onCreate, which is what lets the repository construction below rely on
     * this field being set.
     */
    override fun onAttach(context: Context) {
        if (this.context == null) {
            this.context = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActivityDialogTheme)

        // Calling toString on a null result gives the text "null", so location is non-null after
        // this line even when the argument is missing.
        location = arguments?.getString("weatherLocation").toString()
        repository = WeatherRepository(context!!)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This binding is only used to return the root; onViewCreated binds the same view again to
        // keep a reference.
        return FragmentWeatherDialogBinding.bind(
            inflater.inflate(
                R.layout.fragment_weather_dialog,
                container,
                false
            )
        ).getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWeatherDialogBinding.bind(view)
        binding?.ivDismiss?.setOnClickListener(AirportDialogClickListener(this, 4))

        if (location != null) {
            binding?.tvCity?.text = location
            // The observer uses the fragment itself as lifecycle owner, and every emission reruns
            // the whole block below.
            repository?.database?.getDao()?.observeWeatherByLocation(location!!)
                ?.observe(this) { weatherReportData ->
                    weatherData = if (weatherReportData.size > 0) {
                        weatherReportData[0]?.weatherData
                    } else {
                        WeatherReportData.getInstance().weatherData
                    }

                    forecastDays = weatherData?.forecast?.forecastDays
                    // forecastDays!! throws when the data has no forecast; when the list is empty,
                    // forecastDay and hours keep whatever values an earlier emission left.
                    if (forecastDays!!.size > 0) {
                        forecastDay = forecastDays!![0]
                        hours = forecastDay?.hours as ArrayList<WeatherHour>
                    }
                    binding?.tvTemp?.text = Utils.formatTemperatureCompact(
                        weatherData?.current?.tempC,
                        context!!
                    )
                    binding?.tvDate?.text = Utils.formatDateTime(weatherData?.location?.localtime)
                    binding?.tvDate1?.text =
                        Utils.formatShortDate(weatherData?.location?.localtime)
                    if (Utils.isHttpUrl(weatherData?.current?.condition?.icon.toString())) {
                        Picasso.get().load(weatherData?.current?.condition?.icon)
                            .into(binding?.ivWeather)
                    } else {
                        val iconUrl = "https:" + weatherData?.current?.condition?.icon
                        Picasso.get().load(iconUrl).into(binding?.ivWeather)
                    }

                    // A new layout manager is assigned on every emission.
                    binding?.recycleView?.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.HORIZONTAL, false
                    )

                    if ((hours?.size ?: 0) > 0) {
                        // Keep only the hours that have not passed yet (epoch seconds)
                        val futureHours = ArrayList<WeatherHour>()
                        for (i in 0 until hours!!.size) {
                            // timeEpoch is in seconds, so the clock is divided by 1000: at
                            // 7,200,500 ms the cutoff is 7200, an hour stamped 7200 is kept and
                            // one stamped 3600 is dropped.
                            if (hours!![i].timeEpoch!! >= System.currentTimeMillis() / 1000) {
                                futureHours.add(hours!![i])
                            }
                        }
                        // When every hour has already passed, the full unfiltered list is shown
                        // instead of an empty one.
                        if (futureHours.size != 0) {
                            // The adapter is created once and reused; later emissions give it a
                            // fresh copy of the list and call notifyDataSetChanged to redraw it.
                            if (adapter == null) {
                                adapter = WeatherReportAdapter(this, futureHours)
                            } else {
                                adapter!!.hours = ArrayList(futureHours)
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            if (adapter == null) {
                                adapter = WeatherReportAdapter(this, hours!!)
                            } else {
                                adapter!!.hours = ArrayList(hours!!)
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                        // Finally,data bind the recycler view with adapter
                        binding?.recycleView?.setAdapter(adapter)
                    }


                    // Null fields are turned into text by toString, so a missing humidity shows as
                    // "null" followed by the percentage sign.
                    val percentageSign = resources.getString(R.string.percentage_sign)
                    val humidity = weatherData?.current?.humidity
                    binding?.tvHumidity?.text = humidity.toString() + percentageSign
                    binding?.tvHumidity2?.text = humidity.toString() + percentageSign
                    binding?.tvFeels?.text = Utils.formatTemperatureCompact(
                        weatherData?.current?.feelslikeC,
                        context!!
                    )
                    binding?.tvVisibility?.text = weatherData?.current?.visKm
                        .toString() + " " + resources.getString(R.string.km_sign)
                    binding?.tvDirection?.text = weatherData?.current?.windDir
                    binding?.tvWind?.text = weatherData?.current?.windKph
                        .toString() + " " + resources.getString(R.string.km_sign)
                    binding?.tvWind2?.text = weatherData?.current?.windKph
                        .toString() + " " + resources.getString(R.string.km_sign)
                    binding?.tvWindDeg?.text = weatherData?.current?.windDegree
                        .toString()
                    binding?.tvCloudcover?.text = weatherData?.current?.cloud
                        .toString() + percentageSign
                    // Precipitation and rain chance come from the first forecast day, which can be
                    // null or left over from an earlier emission, as noted above.
                    binding?.tvPrecipitation?.text = forecastDay?.day?.totalprecipIn.toString()
                    binding?.tvRain?.text = forecastDay?.day?.dailyChanceOfRain
                        .toString() + percentageSign
                    binding?.tvRain2?.text = forecastDay?.day?.dailyChanceOfRain
                        .toString() + percentageSign
                    binding?.tvPressure?.text = weatherData?.current?.pressureMb.toString()
                    binding?.tvGust?.text = weatherData?.current?.gustKph
                        .toString() + " " + resources.getString(R.string.km_sign)
                    // This label shows the co value from the current air quality data.
                    binding?.tvEvaporates?.text = weatherData?.current?.airQuality?.co.toString()
                }
        }
    }

    companion object

}

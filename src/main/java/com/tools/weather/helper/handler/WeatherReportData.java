/*
 * A lazily created, process-wide holder of one WeatherData. Each set replaces the report whole,
 * and it is null until the first set.
 */
package com.tools.weather.helper.handler;

import com.tools.weather.helper.response.WeatherData;

/**
 * Holds the most recent weather report for the whole process: set when a report is parsed or read
 * back from the cache, read by the screens and the weather notification.
 */
public class WeatherReportData {
    private static volatile WeatherReportData instance;

    private WeatherData weatherData;

    public static WeatherReportData getInstance() {
        if (instance == null) {
            synchronized (WeatherReportData.class) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance. volatile makes the finished instance visible to other
                // threads.
                if (instance == null) {
                    instance = new WeatherReportData();
                }
            }
        }
        return instance;
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
    }
}

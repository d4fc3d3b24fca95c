/*
 * Lazily builds a single shared holder for airport data; its list is null until some caller sets
 * the field.
 */
package com.tools.flighttracker.helper.handler;

import com.tools.flighttracker.helper.response.AirportData;

import java.util.List;

public class AirportsAllData {
    public static volatile AirportsAllData instance;
    public List<AirportData> airports;

    public static AirportsAllData getInstance() {
        if (instance == null) {
            synchronized (AirportsAllData.class) {    // This prevents other threads to access until this block has completed
                // Second check inside the lock stops a thread that waited from overwriting the
                // published instance.
                if (instance == null) {
                    AirportsAllData data = new AirportsAllData();
                    data.airports = null;
                    instance = data;
                }
            }
        }
        return instance;
    }
}

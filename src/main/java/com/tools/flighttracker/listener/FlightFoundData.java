package com.tools.flighttracker.listener;

import com.tools.flighttracker.helper.response.Data;

import java.util.List;

/**
 * A Java interface, so implementers may take the list as List<Data> or List<Data?>?. An empty or
 * unreadable answer is onNoFlightFound; a request that failed on the way is onFlightNetworkError.
 */
public interface FlightFoundData {
    void onFlightsFound(List<Data> flights);

    void onFlightNetworkError();

    void onNoFlightFound();
}

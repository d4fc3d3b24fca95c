/*
 * Lazily creates one shared holder whose airline list stays null until other code assigns it.
 */
package com.tools.flighttracker.helper.handler;

import com.tools.flighttracker.helper.response.AirlineData;

import java.util.List;

public class AirlinesAllData {
    public static volatile AirlinesAllData instance;

    public List<AirlineData> airlines;

    public static AirlinesAllData getInstance() {
        if (instance == null) {
            synchronized (AirlinesAllData.class) {    // This prevents other threads to access until this block has completed
                // Rechecked under the lock so a waiting thread keeps the instance another thread
                // just published.
                if (instance == null) {
                    AirlinesAllData data = new AirlinesAllData();
                    data.airlines = null;
                    instance = data;
                }
            }
        }
        return instance;
    }
}

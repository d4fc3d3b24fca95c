// Starts the replacement servers (see FlightServer, WeatherServer) for the start class and tests.
package stubserver

object Servers {
    /** Starts the flight and weather servers (once each) and points the app at them. */
    @JvmStatic
    fun start(): Pair<Int, Int> = FlightServer.start() to WeatherServer.start()
}

// Stands in for the app maker's flight API server and its airports/airlines file host (not
// available). Answers are computed from the request and the data files in
// stubs/server/resources/stubserver (airports.txt, airlines.txt, flights.txt): flights of the
// schedule for today and yesterday, their times, status, delay and live position worked out from
// the clock.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Serves flight searches and the airports and airlines files over loopback HTTP. start registers
 * the handlers and sets the app's URL system properties. Each handler decrypts the request through
 * ServerSupport, builds its answer from the schedule rows and the clock, and sends it encrypted.
 * Status, delay, gates and live position are computed from a hash of flight and date plus the
 * current time, so the same query on the same day gives the same delay and cancellation.
 */
object FlightServer {
    private var server: HttpServer? = null

    private val airportsFile = ServerSupport.resource("airports.txt")
    private val airlinesFile = ServerSupport.resource("airlines.txt")
    private val airports: Map<String, JsonObject> = JsonParser.parseString(String(airportsFile, StandardCharsets.UTF_8))
        .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }.associateBy { it.get("iata_code").asString }
    private val airlines: Map<String, JsonObject> = JsonParser.parseString(String(airlinesFile, StandardCharsets.UTF_8))
        .asJsonObject.getAsJsonArray("data").map { it.asJsonObject }.associateBy { it.get("iata_code").asString }
    private val schedule: List<List<String>> = ServerSupport.lines("flights.txt").map { it.split("|") }

    /** The dataset key: it changes whenever the airports or airlines file changes. */
    @JvmStatic
    val datasetKey: String = MessageDigest.getInstance("SHA-256").digest(airportsFile + airlinesFile)
        .take(8).joinToString("") { "%02x".format(it) }

    /**
     * Starts the server once (a free loopback port) and points the app at it: the system
     * properties flight.api.url, flight.airports.url and flight.airlines.url, read by the app's
     * APIClient and its fallback downloads. Returns the port.
     */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val s = ServerSupport.newServer()
        s.createContext("/engine/liveflightsapi/getflightdetails") { handleFlights(it) }
        s.createContext("/engine/liveflightsapi/route") { handleFlights(it) }
        s.createContext("/engine/liveflightsapi/checkupdatekey") { handleUpdateKey(it) }
        s.createContext("/engine/liveflightsapi/getresource") { handleResource(it) }
        s.createContext("/files/") { handleFile(it) }
        s.start()
        server = s
        pointAppAt(s.address.port)
        return s.address.port
    }

    /** Points the app's flight base URL and fallback file URLs at a server on this port. */
    @JvmStatic
    fun pointAppAt(port: Int) {
        System.setProperty("flight.api.url", "http://127.0.0.1:$port/engine/")
        System.setProperty("flight.airports.url", "http://127.0.0.1:$port/files/airports.txt")
        System.setProperty("flight.airlines.url", "http://127.0.0.1:$port/files/airlines.txt")
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handleFile(exchange: HttpExchange) {
        when (exchange.requestURI.path.substringAfterLast('/')) {
            "airports.txt" -> ServerSupport.send(exchange, 200, airportsFile, "text/plain; charset=UTF-8")
            "airlines.txt" -> ServerSupport.send(exchange, 200, airlinesFile, "text/plain; charset=UTF-8")
            else -> ServerSupport.sendError(exchange, 404, "not found")
        }
    }

    private fun handleUpdateKey(exchange: HttpExchange) {
        val request = ServerSupport.readRequest(exchange) ?: return ServerSupport.sendError(exchange, 400, "bad request")
        val answer = JsonObject()
        if (ServerSupport.string(request, "airport_update_key") != datasetKey) {
            answer.addProperty("message", "success")
            answer.addProperty("status", 1)
        } else {
            answer.addProperty("message", "already updated")
            answer.addProperty("status", 0)
        }
        answer.addProperty("key", datasetKey)
        answer.add("datas", JsonObject().apply { addProperty("key", datasetKey) })
        ServerSupport.sendEncrypted(exchange, answer)
    }

    private fun handleResource(exchange: HttpExchange) {
        ServerSupport.readRequest(exchange) ?: return ServerSupport.sendError(exchange, 400, "bad request")
        val base = "http://127.0.0.1:${exchange.localAddress.port}/files/"
        val answer = JsonObject()
        answer.addProperty("message", "success")
        answer.addProperty("status", 1)
        answer.addProperty("key", datasetKey)
        answer.add("datas", JsonObject().apply {
            addProperty("airport", base + "airports.txt")
            addProperty("airlines", base + "airlines.txt")
        })
        ServerSupport.sendEncrypted(exchange, answer)
    }

    private fun handleFlights(exchange: HttpExchange) {
        val request = ServerSupport.readRequest(exchange) ?: return ServerSupport.sendError(exchange, 400, "bad request")
        val flights = search(request, ZonedDateTime.now())
        val answer = JsonObject()
        answer.addProperty("message", if (flights.size() > 0) "success" else "no flight found")
        answer.addProperty("status", if (flights.size() > 0) 1 else 0)
        answer.add("datas", JsonObject().apply { add("data", flights) })
        ServerSupport.sendEncrypted(exchange, answer)
    }

    /**
     * Flights matching the request: airline_iata + flight_number, dep_iata, arr_iata (any
     * combination, at least one), flight_status when given; on flight_date (departure local date)
     * when given, else today and yesterday.
     */
    fun search(request: JsonObject, now: ZonedDateTime): JsonArray {
        val airline = ServerSupport.string(request, "airline_iata")?.uppercase()
        var number = ServerSupport.string(request, "flight_number")?.uppercase()
        // A number sent with its airline prefix is cut down to the bare number. For example,
        // airline BA with number BA0117 becomes 0117. The row match below also ignores leading
        // zeros, so 117 finds the same row.
        if (airline != null && number != null && number.startsWith(airline)) number = number.removePrefix(airline).trim()
        val dep = ServerSupport.string(request, "dep_iata")?.uppercase()
        val arr = ServerSupport.string(request, "arr_iata")?.uppercase()
        val status = ServerSupport.string(request, "flight_status")?.lowercase()
        val date = ServerSupport.string(request, "flight_date")
        val result = JsonArray()
        // An airline on its own is not enough, so it returns an empty list.
        if (number == null && dep == null && arr == null) return result
        for ((index, row) in schedule.withIndex()) {
            if (airline != null && row[0] != airline) continue
            if (number != null && row[1].trimStart('0') != number.trimStart('0')) continue
            if (dep != null && row[2] != dep) continue
            if (arr != null && row[3] != arr) continue
            val depZone = ZoneId.of(airports.getValue(row[2]).get("timezone").asString)
            val today = now.withZoneSameInstant(depZone).toLocalDate()
            // A flight_date that does not parse gives no days, and so no flights rather than an
            // error.
            val days = if (date != null) listOfNotNull(runCatching { LocalDate.parse(date) }.getOrNull())
                       else listOf(today.minusDays(1), today)
            for (day in days) {
                val flight = flight(row, index, day, now)
                val flightStatus = flight.get("flight_status").asString
                // A filter of enroute also accepts flights whose status is active.
                if (status != null && status != flightStatus && !(status == "enroute" && flightStatus == "active")) continue
                result.add(flight)
            }
        }
        return result
    }

    private val isoOffset = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")

    /** One dated flight of a schedule row, its status and times worked out against now. */
    private fun flight(row: List<String>, index: Int, day: LocalDate, now: ZonedDateTime): JsonObject {
        val (airlineIata, number, depIata, arrIata, time, minutes, aircraftIata, aircraftIcao) = Row(row)
        val depAirport = airports.getValue(depIata)
        val arrAirport = airports.getValue(arrIata)
        val airline = airlines.getValue(airlineIata)
        val departure = ZonedDateTime.of(day, LocalTime.parse(time), ZoneId.of(depAirport.get("timezone").asString))
        val arrival = departure.plusMinutes(minutes.toLong()).withZoneSameInstant(ZoneId.of(arrAirport.get("timezone").asString))
        // Delay and cancellation follow from the flight and its date, so a repeated search agrees:
        // each day a seventh of the schedule rows is cancelled (every day some at LHR).
        val seed = ("$airlineIata$number$day").hashCode().let { if (it < 0) -it else it }
        // For example, row 3 on day-of-year 60 gives 63 % 7 = 0, so it is cancelled.
        val cancelled = (day.dayOfYear + index) % 7 == 0
        // About a quarter of flights are delayed by 5 to 44 minutes. For example, seed 120 gives
        // 120 % 4 = 0 and a delay of 5 + 0 = 5.
        val delay = if (seed % 4 == 0) 5 + seed % 40 else 0
        val estDeparture = departure.plusMinutes(delay.toLong())
        val estArrival = arrival.plusMinutes(delay.toLong())
        val status = when {
            cancelled -> "cancelled"
            now.isBefore(estDeparture) -> "scheduled"
            now.isBefore(estArrival) -> "active"
            else -> "landed"
        }
        val gateSeed = seed % 60
        val flight = JsonObject()
        flight.addProperty("flight_date", day.toString())
        flight.addProperty("flight_status", status)
        flight.add("departure", JsonObject().apply {
            addProperty("airport", depAirport.get("airport_name").asString)
            addProperty("timezone", depAirport.get("timezone").asString)
            addProperty("iata", depIata)
            addProperty("icao", depAirport.get("icao_code").asString)
            addProperty("terminal", (1 + gateSeed % 5).toString())
            addProperty("gate", "${'A' + gateSeed % 6}${1 + gateSeed % 30}")
            if (delay > 0) addProperty("delay", delay)
            addProperty("scheduled", isoOffset.format(departure))
            addProperty("estimated", isoOffset.format(estDeparture))
            if (status == "active" || status == "landed") addProperty("actual", isoOffset.format(estDeparture))
        })
        flight.add("arrival", JsonObject().apply {
            addProperty("airport", arrAirport.get("airport_name").asString)
            addProperty("timezone", arrAirport.get("timezone").asString)
            addProperty("iata", arrIata)
            addProperty("icao", arrAirport.get("icao_code").asString)
            addProperty("terminal", (1 + (gateSeed / 5) % 5).toString())
            addProperty("gate", "${'B' + gateSeed % 5}${1 + (gateSeed * 7) % 40}")
            addProperty("baggage", (1 + gateSeed % 12).toString())
            if (delay > 0) addProperty("delay", delay)
            addProperty("scheduled", isoOffset.format(arrival))
            addProperty("estimated", isoOffset.format(estArrival))
            if (status == "landed") addProperty("actual", isoOffset.format(estArrival))
        })
        flight.add("airline", JsonObject().apply {
            addProperty("name", airline.get("airline_name").asString)
            addProperty("iata", airlineIata)
            addProperty("icao", airline.get("icao_code").asString)
            addProperty("callsign", airline.get("callsign").asString)
        })
        flight.add("flight", JsonObject().apply {
            addProperty("number", number)
            addProperty("iata", airlineIata + number)
            addProperty("icao", airline.get("icao_code").asString + number)
        })
        flight.add("aircraft", JsonObject().apply {
            addProperty("iata", aircraftIata)
            addProperty("icao", aircraftIcao)
        })
        if (status == "active") flight.add("live", live(depAirport, arrAirport, estDeparture, estArrival, now))
        return flight
    }

    /** Position on the straight line between the airports, by the share of the flight flown. */
    private fun live(from: JsonObject, to: JsonObject, start: ZonedDateTime, end: ZonedDateTime, now: ZonedDateTime): JsonObject {
        // This is only called for active flights, so part lies between 0 and 1. Altitude and
        // speeds below are fixed values.
        val part = Duration.between(start, now).toMillis().toDouble() / Duration.between(start, end).toMillis()
        val lat1 = from.get("latitude").asDouble; val lon1 = from.get("longitude").asDouble
        val lat2 = to.get("latitude").asDouble; val lon2 = to.get("longitude").asDouble
        val direction = (Math.toDegrees(Math.atan2(lon2 - lon1, lat2 - lat1)) + 360) % 360
        return JsonObject().apply {
            addProperty("updated", isoOffset.format(now))
            addProperty("latitude", lat1 + (lat2 - lat1) * part)
            addProperty("longitude", lon1 + (lon2 - lon1) * part)
            addProperty("altitude", 10668.0)
            addProperty("direction", Math.round(direction).toDouble())
            addProperty("speed_horizontal", 850.0)
            addProperty("speed_vertical", 0.0)
            addProperty("is_ground", false)
        }
    }

    private class Row(val r: List<String>) {
        operator fun component1() = r[0]; operator fun component2() = r[1]; operator fun component3() = r[2]
        operator fun component4() = r[3]; operator fun component5() = r[4]; operator fun component6() = r[5]
        operator fun component7() = r[6]; operator fun component8() = r[7]
    }
}

// Stands in for the app maker's weather API server (not available). City lookups and reports are
// computed from the request and stubs/server/resources/stubserver/cities.txt (position, time
// zone, monthly mean temperature, daily range, humidity, particulates) for the city's current day
// and hour; condition icons are small PNGs the server draws itself.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Answers city lookups and weather reports over loopback HTTP, using the same encrypted envelope
 * as the flight server. Each report is computed from the city's cities.txt row, the city's local
 * clock, and a hash of the city name with the date and hour, so most values change only when the
 * hour does. Condition icons are solid-colour PNGs drawn on request.
 */
object WeatherServer {
    private var server: HttpServer? = null
    private var port = 0

    private class City(f: List<String>) {
        val name = f[0]; val region = f[1]; val country = f[2]
        val lat = f[3].toDouble(); val lon = f[4].toDouble(); val zone: ZoneId = ZoneId.of(f[5])
        val monthly = f[6].split(",").map { it.toDouble() }
        val range = f[7].toDouble(); val humidity = f[8].toInt(); val pm25 = f[9].toDouble(); val pm10 = f[10].toDouble()
    }

    private val lines = ServerSupport.lines("cities.txt")
    private val threshold = lines.first { it.startsWith("threshold=") }.substringAfter('=').toLong()
    private val cities = lines.filter { it.contains('|') }.map { City(it.split("|")) }

    // code, text, day icon number (weatherapi.com numbering)
    private val conditions = listOf(
        Triple(1000, "Sunny", 113), Triple(1003, "Partly cloudy", 116), Triple(1006, "Cloudy", 119),
        Triple(1009, "Overcast", 122), Triple(1063, "Patchy rain possible", 176), Triple(1183, "Light rain", 296)
    )

    /** Starts the server once on a free loopback port and sets weather.api.url to it. Returns the port. */
    @JvmStatic
    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        // A restart keeps the first port: the app's weather client keeps its address once built.
        val s = ServerSupport.newServer(port)
        s.createContext("/weatherapi/getcity") { handleCity(it) }
        s.createContext("/weatherapi/getweather") { handleReport(it) }
        s.createContext("/icons/") { handleIcon(it) }
        s.start()
        server = s
        port = s.address.port
        pointAppAt(port)
        return s.address.port
    }

    @JvmStatic
    fun pointAppAt(port: Int) {
        System.setProperty("weather.api.url", "http://127.0.0.1:$port/")
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun find(text: String?): List<City> {
        val query = text?.trim()?.lowercase() ?: return emptyList()
        if (query.isEmpty()) return emptyList()
        // An exact name match wins. Otherwise a prefix match in either direction is used, so
        // "lond" and "london city" both find London.
        return cities.filter { it.name.lowercase() == query }.ifEmpty {
            cities.filter { it.name.lowercase().startsWith(query) || query.startsWith(it.name.lowercase()) }
        }
    }

    private fun handleCity(exchange: HttpExchange) {
        val request = ServerSupport.readRequest(exchange) ?: return ServerSupport.sendError(exchange, 400, "bad request")
        val found = find(ServerSupport.string(request, "city"))
        val data = JsonArray()
        found.forEach { c ->
            data.add(JsonObject().apply {
                addProperty("id", cities.indexOf(c) + 1)
                addProperty("name", c.name); addProperty("region", c.region); addProperty("country", c.country)
                addProperty("lat", c.lat); addProperty("lon", c.lon)
                addProperty("url", "${c.name}-${c.region}-${c.country}".lowercase().replace(Regex("[^a-z0-9]+"), "-"))
            })
        }
        ServerSupport.sendEncrypted(exchange, JsonObject().apply {
            addProperty("message", if (found.isEmpty()) "data not found" else "data found")
            addProperty("status", if (found.isEmpty()) 0 else 1)
            add("data", data)
        })
    }

    private fun handleReport(exchange: HttpExchange) {
        val request = ServerSupport.readRequest(exchange) ?: return ServerSupport.sendError(exchange, 400, "bad request")
        // When several cities match, the report uses the first one in file order.
        val city = find(ServerSupport.string(request, "city")).firstOrNull()
        val answer = JsonObject()
        if (city == null) {
            answer.addProperty("message", "data not found"); answer.addProperty("status", 0)
        } else {
            answer.addProperty("message", "data found"); answer.addProperty("status", 1)
            answer.addProperty("threshold", threshold)
            answer.add("data", report(city, ZonedDateTime.now(city.zone), "http://127.0.0.1:${exchange.localAddress.port}/icons/"))
        }
        ServerSupport.sendEncrypted(exchange, answer)
    }

    private fun seed(city: City, vararg parts: Any): Int = (city.name + parts.joinToString("|")).hashCode().let { if (it < 0) -it else it }

    /** Temperature at a local time: the month's mean, a day-to-day swing, and the daily curve (peak 15:00). */
    private fun temperature(city: City, time: ZonedDateTime): Double {
        // dayShift ranges from -2 to 2. With a range of 10, the curve adds +5 at 15:00, because
        // cos(0) is 1. It adds -5 at 03:00, because cos(-π) is -1.
        val dayShift = seed(city, time.toLocalDate()) % 5 - 2
        val curve = Math.cos(Math.PI * (time.hour + time.minute / 60.0 - 15) / 12) * city.range / 2
        return Math.round((city.monthly[time.monthValue - 1] + dayShift + curve) * 10) / 10.0
    }

    private fun condition(city: City, time: ZonedDateTime, iconBase: String): JsonObject {
        // The condition is picked once per six-hour block of the day.
        val (code, text, icon) = conditions[(seed(city, time.toLocalDate(), time.hour / 6) + city.humidity) % conditions.size]
        val night = time.hour < 6 || time.hour >= 19
        return JsonObject().apply {
            addProperty("text", if (night && code == 1000) "Clear" else text)
            addProperty("icon", iconBase + "64x64/" + (if (night) "night" else "day") + "/$icon.png")
            addProperty("code", code)
        }
    }

    private val dayFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    private fun report(city: City, now: ZonedDateTime, iconBase: String): JsonObject {
        val s = seed(city, now.toLocalDate(), now.hour)
        val current = JsonObject().apply {
            val temp = temperature(city, now)
            val wind = 5.0 + s % 25
            addProperty("temp_c", temp)
            addProperty("feelslike_c", Math.round((temp - wind / 10) * 10) / 10.0)
            addProperty("humidity", city.humidity + s % 11 - 5)
            addProperty("cloud", s % 101)
            addProperty("vis_km", 10.0 - s % 4)
            addProperty("wind_kph", wind)
            addProperty("wind_degree", s % 360)
            // Adding 22 before dividing by 45 centres each compass sector. For example, 30° gives
            // 52 / 45 = 1, which is NE. 350° wraps to 12, which gives N.
            addProperty("wind_dir", listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[(s % 360 + 22) % 360 / 45])
            addProperty("pressure_mb", 1000.0 + s % 30)
            addProperty("gust_kph", wind * 1.5)
            add("condition", condition(city, now, iconBase))
            add("air_quality", JsonObject().apply {
                addProperty("co", 200.0 + s % 150); addProperty("no2", 5.0 + s % 30)
                addProperty("o3", 30.0 + s % 60); addProperty("so2", 1.0 + s % 10)
                addProperty("pm2_5", city.pm25 + s % 7 - 3); addProperty("pm10", city.pm10 + s % 11 - 5)
            })
        }
        val location = JsonObject().apply {
            addProperty("name", city.name); addProperty("region", city.region); addProperty("country", city.country)
            addProperty("lat", city.lat); addProperty("lon", city.lon); addProperty("tz_id", city.zone.id)
            addProperty("localtime_epoch", now.toEpochSecond()); addProperty("localtime", timeFormat.format(now))
        }
        val days = JsonArray()
        for (offset in 0..2L) {
            val midnight = now.truncatedTo(ChronoUnit.DAYS).plusDays(offset)
            val hours = JsonArray()
            val temps = (0..23).map { temperature(city, midnight.plusHours(it.toLong())) }
            for (h in 0..23) {
                val t = midnight.plusHours(h.toLong())
                hours.add(JsonObject().apply {
                    addProperty("time_epoch", t.toEpochSecond()); addProperty("time", timeFormat.format(t))
                    addProperty("temp_c", temps[h]); add("condition", condition(city, t, iconBase))
                })
            }
            val ds = seed(city, midnight.toLocalDate())
            days.add(JsonObject().apply {
                addProperty("date", dayFormat.format(midnight)); addProperty("date_epoch", midnight.toEpochSecond())
                add("day", JsonObject().apply {
                    addProperty("maxtemp_c", temps.max()); addProperty("mintemp_c", temps.min())
                    addProperty("totalprecip_in", (ds % 20) / 100.0)
                    addProperty("daily_chance_of_rain", (city.humidity + ds % 40) / 2 % 100)
                    add("condition", condition(city, midnight.plusHours(12), iconBase))
                })
                add("astro", JsonObject().apply {
                    addProperty("sunrise", "06:${10 + ds % 40} AM"); addProperty("sunset", "07:${10 + ds % 40} PM")
                    addProperty("is_sun_up", if (now.hour in 6..18) 1 else 0); addProperty("is_moon_up", if (now.hour in 6..18) 0 else 1)
                })
                add("hour", hours)
            })
        }
        return JsonObject().apply {
            add("location", location); add("current", current)
            add("forecast", JsonObject().apply { add("forecastday", days) })
        }
    }

    /** A 64x64 PNG in a colour chosen by the icon number (no icon files are shipped). */
    private fun handleIcon(exchange: HttpExchange) {
        val n = exchange.requestURI.path.substringAfterLast('/').substringBefore('.').toIntOrNull() ?: 0
        val night = exchange.requestURI.path.contains("/night/")
        val rgb = when (n) {
            113 -> if (night) intArrayOf(40, 50, 110) else intArrayOf(250, 200, 40)
            116 -> intArrayOf(150, 190, 230); 119, 122 -> intArrayOf(150, 150, 160)
            else -> intArrayOf(70, 110, 190)
        }
        ServerSupport.send(exchange, 200, png(64, rgb), "image/png")
    }

    private fun png(size: Int, rgb: IntArray): ByteArray {
        val raw = ByteArrayOutputStream()
        // Each pixel row starts with filter byte 0, followed by size RGB triples.
        repeat(size) { raw.write(0); repeat(size) { rgb.forEach { c -> raw.write(c) } } }
        val deflated = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size); val t = type.toByteArray(); data.write(t); data.write(body)
            data.writeInt(CRC32().apply { update(t); update(body) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", deflated)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

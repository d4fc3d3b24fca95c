/*
 * Downloads the airline and airport files into app-private storage, records where each was
 * written, and hands their text to FlightDataHandler. downloadAirlines and downloadAirports follow
 * the same path with different file names, Prefs keys and parse calls: copy the URL's stream to
 * disk, store the path, then read it back through readFile. Failures caught while downloading or
 * reading clear the last update key in Prefs, so the next airport request from Utils goes out with
 * a null key. All of it is blocking network and file I/O, so these methods must run off the main
 * thread.
 */
package com.tools.flighttracker.utils

import android.content.Context
import android.util.Log

import com.tools.flighttracker.helper.encryption.FlightDataHandler

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

class DownloadFileFromURL(val context: Context) {
    val prefs = Prefs(context)
    fun downloadAirlines(url: String) {
        var filePath = ""
        try {
            // Both downloads share the FlightTracker folder under filesDir, which mkdirs creates
            // on first use.
            val directory = File(context.filesDir.absolutePath + "/FlightTracker")
            filePath = context.filesDir.absolutePath + "/FlightTracker/airlines.txt"
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val connection = URL(url)
            val urlConnection = connection.openConnection()
            urlConnection.connect()
            val `is` = BufferedInputStream(connection.openStream())
            // FileOutputStream truncates, so each download replaces the previous airlines.txt
            // instead of appending to it.
            val output = FileOutputStream(filePath)
            val data = ByteArray(1024)
            var count = 0
            // read returns how many bytes it put in data, up to 1024, or -1 at end of stream; only
            // count bytes are written because the last chunk is usually partial, e.g. a 2500-byte
            // body is written as 1024, 1024 and 452.
            while (`is`.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            output.flush()
            output.close()
            `is`.close()
        } catch (e: Exception) {
            Log.e("FlightDownloadURL Error: ", e.toString())
            prefs.saveLastUpdateKey(null)
        }
        Log.d("FlightDownloadURL", "executeAirlines: $filePath")
        prefs.editor.putString(Prefs.KEY_AIRLINE_PATH,filePath).apply()
        val file = File(filePath)
        val text = readFile(file)
        FlightDataHandler(context).parseAirlineData(text)
    }

    /**
     * Same steps as downloadAirlines, but writes airports.txt, stores it under KEY_AIRPORT_PATH
     * and parses with parseAirportsData.
     */
    fun downloadAirports(url: String) {
        var filePath = ""
        try {
            val directory = File(context.filesDir.absolutePath + "/FlightTracker")
            filePath = context.filesDir.absolutePath + "/FlightTracker/airports.txt"
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val connection = URL(url)
            val urlConnection = connection.openConnection()
            urlConnection.connect()
            val `is` = BufferedInputStream(connection.openStream())
            val output = FileOutputStream(filePath)
            val data = ByteArray(1024)
            var count = 0
            while (`is`.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }
            output.flush()
            output.close()
            `is`.close()
        } catch (e: Exception) {
            Log.e("FlightDownloadURL Error: ", e.toString())
            prefs.saveLastUpdateKey(null)
        }
        Log.d("FlightDownloadURL", "executeAirport: $filePath")
        prefs.editor.putString(Prefs.KEY_AIRPORT_PATH,filePath).apply()
        val file = File(filePath)
        val text = readFile(file)
        FlightDataHandler(context).parseAirportsData(text)
    }

    /**
     * Returns null when the file does not exist, and the !! throws when file itself is null. Line
     * breaks are dropped, so a file with "ab" and "cd" on two lines yields "abcd".
     */
    fun readFile(file: File?): String? {
        var text: String? = null
        if (file!!.exists()) {
            Log.d("FlightDownloadURL", "readFromFile: " + file.absolutePath)
            val input = FileInputStream(file)
            var br: BufferedReader? = null
            try {
                br = BufferedReader(InputStreamReader(input))
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val sb = StringBuilder()
            try {
                // A read error ends the loop and the text gathered so far is still returned, after
                // the last update key has been cleared.
                var line: String? = br!!.readLine()
                while (line != null) {
                    sb.append(line)
                    line = try {
                        br.readLine()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        prefs.saveLastUpdateKey(null)
                        null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                prefs.saveLastUpdateKey(null)
            }
            try {
                br!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
                prefs.saveLastUpdateKey(null)
            }
            text = sb.toString()
        }
        return text
    }
}

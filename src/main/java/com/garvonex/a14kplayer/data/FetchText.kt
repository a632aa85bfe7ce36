/*
 * Downloads a URL's response body as UTF-8 text over HttpURLConnection, sending a fixed User-Agent
 * and using a 15-second connect and 60-second read timeout.
 */
package com.garvonex.a14kplayer.data

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

private fun fetchText(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("User-Agent", "okhttp/4.9.0")
        connection.connectTimeout = 15_000
        connection.readTimeout = 60_000
        // The finally block disconnects even when reading throws; an HTTP error status makes
        // inputStream throw, so the caller gets an IOException.
        return try {
            BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).readText()
        } finally {
            connection.disconnect()
        }
    }

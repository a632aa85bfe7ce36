/*
 * Downloads a URL's body as UTF-8 text with a fixed User-Agent, a 15 s connect timeout and a 30 s
 * read timeout.
 */
package com.garvonex.a14kplayer.data

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

private class TextFetcher(
    private val url: String
) {
    suspend operator fun invoke(): String {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.setRequestProperty("User-Agent", "okhttp/4.9.0")
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        return try {
            BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192).readText()
        } finally {
            conn.disconnect()
        }
    }
}

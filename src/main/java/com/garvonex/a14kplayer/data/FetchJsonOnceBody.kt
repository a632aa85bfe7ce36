/*
 * Runs one blocking GET with the given user agent, after the network check call, and returns the
 * full response body as text.
 */
package com.garvonex.a14kplayer.data

/** Single fetch, returns raw body string */
suspend fun fetchJsonOnceBody(userAgent: String, url: String): String {
                    NetworkHelper.INSTANCE.ensureVpnBoundBeforeNetwork()
                    val client = XtreamHttpClient.INSTANCE.getWithUA(userAgent)
                    val response = client.newCall(
                        okhttp3.Request.Builder().url(url).build()
                    ).execute()
                    // The body is read before the status check, inside use, so the response is
                    // closed even when an exception is thrown.
                    return response.use { resp ->
                        val body = resp.body?.string() ?: ""
                        // Non-2xx codes throw IOException: 401, 403, 409 and 461 get fixed
                        // messages, 500 and above a server error, and others such as 404 a generic
                        // failure.
                        if (!resp.isSuccessful) when (resp.code) {
                            401  -> throw java.io.IOException("AUTH_FAILED (HTTP 401)")
                            403  -> throw java.io.IOException("Client blocked (HTTP 403)")
                            409  -> throw java.io.IOException("Client rejected (HTTP 409)")
                            461  -> throw java.io.IOException("Client blocked by provider (HTTP 461)")
                            else -> if (resp.code >= 500) throw java.io.IOException("Server error (HTTP ${resp.code})")
                                    else throw java.io.IOException("Request failed (HTTP ${resp.code})")
                        }
                        body
                    }
}

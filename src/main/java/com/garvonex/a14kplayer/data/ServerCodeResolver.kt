package com.garvonex.a14kplayer.data

import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Resolves a numeric server code to a URL stored in Firebase Realtime Database
 * at `/server_codes/{code}`.
 *
 * Supports two formats per entry:
 *   1. Simple string: `"code": "https://url"`
 *   2. Redundant format with automatic failover:
 *      `"code": { "primary": "https://primary", "backup": "https://backup" }`
 *
 * Only queries Firebase when the input is purely numeric; other inputs get an
 * `http://` prefix unless they already start with a scheme.
 * On any Firebase error, returns an empty string.
 */
object ServerCodeResolver {

    private suspend fun isReachable(url: String): Boolean {
        if (url.isBlank()) return false
        return try {
            withContext(Dispatchers.IO) {
                val connection = java.net.URL(url).openConnection() as java.net.HttpURLConnection
                connection.connectTimeout = 3000
                connection.readTimeout = 3000
                connection.requestMethod = "HEAD"
                val code = connection.responseCode
                connection.disconnect()
                code < 500
            }
        } catch (e: Exception) {
            false
        }
    }

    private suspend fun resolveFromFirebase(code: String): String {
        return try {
            val db = FirebaseDatabase.getInstance()
            val ref = db.getReference("server_codes").child(code)
            val snapshot = ref.get().await()

            // Check redundant format: /server_codes/{code}/primary + /backup
            if (snapshot.hasChild("primary")) {
                val primary = snapshot.child("primary").getValue(String::class.java) ?: ""
                val backup = snapshot.child("backup").getValue(String::class.java) ?: ""

                // Use primary if reachable, otherwise try backup
                if (isReachable(primary)) {
                    primary
                } else {
                    backup
                }
            } else {
                // Single string format: /server_codes/{code} -> "https://url"
                snapshot.getValue(String::class.java) ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    suspend fun resolve(input: String): String {
        val trimmed = input.trim()

        // Only attempt Firebase lookup if the entire input is digits
        val numericPattern = Pattern.compile("\\d+")
        if (!numericPattern.matcher(trimmed).matches()) {
            return if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                trimmed
            } else {
                "http://$trimmed"
            }
        }

        // Fetch from Firebase - get redundant configs if available
        return resolveFromFirebase(trimmed)
    }
}

/*
 * Persists login details in the private SharedPreferences file named by PREFS_NAME and reads them
 * back. saveCredentials writes the server URL, username and password and sets the logged-in flag.
 * logout removes only the session token and that flag, so loadCredentials still returns the saved
 * fields afterwards.
 */
package com.garvonex.a14kplayer.data

import android.content.Context

object SessionManager {
    private const val PREFS_NAME = "session_prefs"
    private const val KEY_SESSION_TOKEN = "session_token"
    private const val KEY_IS_LOGGED_IN = "is_logged_in"
    private const val KEY_SERVER_URL = "server_url"
    private const val KEY_USERNAME = "username"
    private const val KEY_PASSWORD = "password"

    data class SavedCredentials(
        val serverUrl: String = "",
        val username: String = "",
        val password: String = ""
    )

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences update at once, so a
     * loadCredentials call made right after already sees the new values.
     */
    fun saveCredentials(context: Context, serverUrl: String, username: String, password: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_SERVER_URL, serverUrl)
            .putString(KEY_USERNAME, username)
            .putString(KEY_PASSWORD, password)
            .putBoolean(KEY_IS_LOGGED_IN, true)
            .apply()
    }

    /**
     * Keys that were never saved read as empty strings, so before any save all three fields come
     * back empty.
     */
    fun loadCredentials(context: Context): SavedCredentials {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return SavedCredentials(
            serverUrl = prefs.getString(KEY_SERVER_URL, "") ?: "",
            username = prefs.getString(KEY_USERNAME, "") ?: "",
            password = prefs.getString(KEY_PASSWORD, "") ?: ""
        )
    }

    fun logout(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_SESSION_TOKEN)
            .remove(KEY_IS_LOGGED_IN)
            .apply()
    }
}

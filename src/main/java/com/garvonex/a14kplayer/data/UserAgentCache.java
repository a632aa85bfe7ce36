package com.garvonex.a14kplayer.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.URL;

// Singleton cache that remembers which User-Agent worked for each server host.
// Persists to SharedPreferences so the working UA survives app restarts.
public final class UserAgentCache {

    private static final String PREFS_NAME = "ua_cache";

    private static SharedPreferences prefs;

    public static final UserAgentCache INSTANCE = new UserAgentCache();
    public static final int $stable = 8;

    private UserAgentCache() {}

    public final void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Resolves the stored UA for serverUrl, or null if not yet cached
    public final String getForHost(String serverUrl) {
        return prefs.getString(extractHost(serverUrl), null);
    }

    // Persists ua as the working UA for serverUrl
    public final void saveForHost(String serverUrl, String ua) {
        prefs.edit().putString(extractHost(serverUrl), ua).apply();
    }

    // Removes the cached UA for serverUrl's host.
    public final void clearForHost(String serverUrl) {
        prefs.edit().remove(extractHost(serverUrl)).apply();
    }

    // Removes all cached UAs; does nothing before init().
    public final void clearAll() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    // Falls back to the raw string when it is not a valid URL.
    private final String extractHost(String serverUrl) {
        try {
            return new URL(serverUrl).getHost();
        } catch (Exception e) {
            return serverUrl;
        }
    }
}

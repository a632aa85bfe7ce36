/*
 * Stores player, display, parental-PIN, language, last-portal and favorites settings in one
 * Preferences DataStore named "a14k_settings". Reads are exposed as Flows mapped from
 * dataStore.data, and each falls back to a default when its key is absent. The one-shot getters
 * read a single snapshot with first(). Each setter is a suspend function that runs one edit
 * transaction on one key. Enum settings are saved by constant name and parsed back with valueOf,
 * so an unrecognised string reads as the default.
 */
package com.garvonex.a14kplayer.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Standalone DataStore for settings
private val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "a14k_settings")

/**
 * Wrapper around [settingsDataStore] holding UI and player preferences.
 */
class SettingsPreferences(context: Context) {

    // The application context is kept instead of the passed one, so no Activity is held by this
    // object. The DataStore delegate is resolved from it.
    private val appContext = context.applicationContext

    // These strings are the on-disk identifiers. Renaming one orphans values saved under the old
    // name, which then read back as defaults.
    object Keys {
        val HARDWARE_ACCELERATION = booleanPreferencesKey("hardware_acceleration")
        /**
         * Holds a BufferSize constant name, not a number. A stored name with no matching constant
         * reads back as MEDIUM.
         */
        val BUFFER_SIZE = stringPreferencesKey("buffer_size")
        val AUTO_PLAY_NEXT = booleanPreferencesKey("auto_play_next")

        val PLAYER_ENGINE = stringPreferencesKey("player_engine")
        val STREAM_TYPE = stringPreferencesKey("stream_type")

        /**
         * Holds only the hex digest from hashPin. An absent key means no PIN is set.
         */
        val PIN_HASH = stringPreferencesKey("parental_pin_hash")
        val LANGUAGE = stringPreferencesKey("language")

        val SHOW_CHANNEL_NUMBERS = booleanPreferencesKey("show_channel_numbers")
        val SHOW_CHANNEL_LOGOS = booleanPreferencesKey("show_channel_logos")
        /**
         * Whole-hour offset that defaults to 0 in otherSettings. setEpgTimeOffset stores any Int
         * without a range check.
         */
        val EPG_TIME_OFFSET = intPreferencesKey("epg_time_offset_hours")

        val LAST_PORTAL_ID = stringPreferencesKey("last_portal_id")
        /**
         * These string-set keys are chosen by favoritesKey. Each set holds the item identifiers
         * for one tab.
         */
        val FAVORITES_LIVE = stringSetPreferencesKey("favorites_live")
        val FAVORITES_VOD = stringSetPreferencesKey("favorites_vod")
        val FAVORITES_SERIES = stringSetPreferencesKey("favorites_series")
    }

    // The getter resolves the extension property on every access, and the delegate returns the
    // same DataStore instance each time.
    private val dataStore get() = appContext.settingsDataStore

    // region Playback / general

    val playerSettings: Flow<PlayerSettings> = dataStore.data.map { prefs ->
        PlayerSettings(
            hardwareAcceleration = prefs[Keys.HARDWARE_ACCELERATION] ?: true,
            bufferSize = prefs[Keys.BUFFER_SIZE]
                ?.let { runCatching { BufferSize.valueOf(it) }.getOrNull() }
                ?: BufferSize.MEDIUM,
            autoPlayNext = prefs[Keys.AUTO_PLAY_NEXT] ?: false
        )
    }

    suspend fun setHardwareAcceleration(enabled: Boolean) {
        // edit performs one atomic read-modify-write and suspends until the change is persisted.
        dataStore.edit { prefs ->
            prefs[Keys.HARDWARE_ACCELERATION] = enabled
        }
    }

    suspend fun setBufferSize(size: BufferSize) {
        // The stored name is what playerSettings later parses with valueOf.
        dataStore.edit { prefs ->
            prefs[Keys.BUFFER_SIZE] = size.name
        }
    }

    suspend fun setAutoPlayNext(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[Keys.AUTO_PLAY_NEXT] = enabled
        }
    }

    // endregion

    // region Player engine / stream type

    val playerEngine: Flow<PlayerEngine> = dataStore.data.map { prefs ->
        prefs[Keys.PLAYER_ENGINE]
            ?.let { runCatching { PlayerEngine.valueOf(it) }.getOrNull() }
            ?: PlayerEngine.INTERNAL
    }

    suspend fun setPlayerEngine(engine: PlayerEngine) {
        dataStore.edit { prefs ->
            prefs[Keys.PLAYER_ENGINE] = engine.name
        }
    }

    val streamTypePreference: Flow<StreamTypePref> = dataStore.data.map { prefs ->
        prefs[Keys.STREAM_TYPE]
            ?.let { runCatching { StreamTypePref.valueOf(it) }.getOrNull() }
            ?: StreamTypePref.AUTO
    }

    suspend fun setStreamTypePreference(pref: StreamTypePref) {
        dataStore.edit { prefs ->
            prefs[Keys.STREAM_TYPE] = pref.name
        }
    }

    // endregion

    // region Security / language

    /** Returns the stored PIN hash, or null when no PIN has been set. */
    val parentalPinHash: Flow<String?> = dataStore.data.map { it[Keys.PIN_HASH] }

    // Passing null removes the key, so parentalPinHash emits null instead of a stale hash.
    suspend fun setParentalPinHash(hash: String?) {
        dataStore.edit { prefs ->
            if (hash == null) prefs.remove(Keys.PIN_HASH) else prefs[Keys.PIN_HASH] = hash
        }
    }

    // Defaults to the display string "English" when unset. setLanguage accepts any string.
    val language: Flow<String> = dataStore.data.map { it[Keys.LANGUAGE] ?: "English" }

    suspend fun setLanguage(value: String) {
        dataStore.edit { prefs ->
            prefs[Keys.LANGUAGE] = value
        }
    }

    // endregion

    // region Channel / EPG

    val otherSettings: Flow<OtherSettings> = dataStore.data.map { prefs ->
        OtherSettings(
            showChannelNumbers = prefs[Keys.SHOW_CHANNEL_NUMBERS] ?: true,
            showChannelLogos = prefs[Keys.SHOW_CHANNEL_LOGOS] ?: true,
            epgTimeOffsetHours = prefs[Keys.EPG_TIME_OFFSET] ?: 0
        )
    }

    suspend fun setShowChannelNumbers(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[Keys.SHOW_CHANNEL_NUMBERS] = enabled
        }
    }

    suspend fun setShowChannelLogos(enabled: Boolean) {
        dataStore.edit { prefs ->
            prefs[Keys.SHOW_CHANNEL_LOGOS] = enabled
        }
    }

    suspend fun setEpgTimeOffset(hours: Int) {
        dataStore.edit { prefs ->
            prefs[Keys.EPG_TIME_OFFSET] = hours
        }
    }

    // endregion

    // region Last-used portal / favorites

    suspend fun getLastPortalId(): String? =
        dataStore.data.first()[Keys.LAST_PORTAL_ID]

    // A null id clears the key, so getLastPortalId then returns null.
    suspend fun setLastPortalId(id: String?) {
        dataStore.edit { prefs ->
            if (id == null) prefs.remove(Keys.LAST_PORTAL_ID) else prefs[Keys.LAST_PORTAL_ID] = id
        }
    }

    // Reads one snapshot with first() rather than observing changes. Any exception during the
    // read, such as an I/O failure, returns an empty set instead of propagating.
    suspend fun getFavorites(tabId: String): Set<String> {
        return try {
            dataStore.data.first()[favoritesKey(tabId)] ?: emptySet()
        } catch (e: Exception) {
            emptySet()
        }
    }

    // Replaces the whole set for that tab, so callers must pass the complete updated set, not only
    // the changes.
    suspend fun saveFavorites(type: String, favorites: Set<String>) {
        dataStore.edit { prefs ->
            prefs[favoritesKey(type)] = favorites
        }
    }

    // Any tabId other than "live" or "vod", including an empty string, maps to the series key. For
    // example, "movies" reads and writes FAVORITES_SERIES.
    private fun favoritesKey(tabId: String) = when (tabId) {
        "live" -> Keys.FAVORITES_LIVE
        "vod" -> Keys.FAVORITES_VOD
        else -> Keys.FAVORITES_SERIES
    }

    // endregion

    companion object {
        /** SHA-256 hex hash of a PIN, stored instead of the PIN itself. */
        fun hashPin(pin: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // The text is encoded as UTF-8, and each of the 32 digest bytes is formatted as two
            // lowercase hex digits. Negative bytes are formatted at byte width, so -1 becomes "ff"
            // and the result is always 64 characters.
            return digest.digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}

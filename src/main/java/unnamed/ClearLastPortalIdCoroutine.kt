package unnamed

import com.garvonex.a14kplayer.data.SettingsPreferences

/**
 * Clears the stored last portal id.
 */
suspend fun clearLastPortalId(preferences: SettingsPreferences) {
    // Passing null is what clears the value.
    preferences.setLastPortalId(null)
}

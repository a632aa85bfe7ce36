/*
 * Saves the given EPG time offset to settings preferences when invoked.
 */
package unnamed

import com.garvonex.a14kplayer.data.SettingsPreferences

class SetEpgOffsetAction(
    private val offset: Int,
    private val preferences: SettingsPreferences,
) {
    suspend operator fun invoke() {
        preferences.setEpgTimeOffset(offset)
    }
}

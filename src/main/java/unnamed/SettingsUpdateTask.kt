/*
 * Two small suspend helpers for a settings screen: one maps a numeric mode to one of four
 * SettingsPreferences setters, the other waits 500 ms before requesting focus.
 */
package unnamed

import android.util.Log
import androidx.compose.ui.focus.FocusRequester
import com.garvonex.a14kplayer.data.SettingsPreferences
import kotlinx.coroutines.delay

class SettingsUpdateTask {
    suspend fun updateSetting(mode: Int, target: SettingsPreferences, enabled: Boolean) {
        // Modes 0 to 3 each pick one setter; any other value changes nothing.
        when (mode) {
            0 -> target.setShowChannelNumbers(enabled)
            1 -> target.setShowChannelLogos(enabled)
            2 -> target.setHardwareAcceleration(enabled)
            3 -> target.setAutoPlayNext(enabled)
        }
    }

    suspend fun focusAfterDelay(target: FocusRequester, enabled: Boolean) {
        if (!enabled) return
        delay(500L)
        // A focus failure is logged under the SettingsTV tag instead of being thrown.
        try { target.requestFocus() } catch (e: Exception) { Log.e("SettingsTV", "Focus failed: $e") }
    }
}

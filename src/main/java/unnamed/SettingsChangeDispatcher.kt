/*
 * Turns a settings callback into a coroutine on the given scope that writes the new value to
 * SettingsPreferences. caseIndex picks both the setting and the type the value is cast to.
 */
package unnamed

import com.garvonex.a14kplayer.data.BufferSize
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsChangeDispatcher(
    private val scope: CoroutineScope,
    private val preferences: SettingsPreferences,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any caseIndex outside 0 to 6 saves a stream type preference. A value of the wrong type
        // fails its cast inside the launched coroutine, not in this call.
        when (caseIndex) {
            0 -> scope.launch { SettingsUpdateTask().updateSetting(0, preferences, value as Boolean) }
            1 -> scope.launch { SettingsUpdateTask().updateSetting(1, preferences, value as Boolean) }
            // Case 2 passes update index 3 and case 4 passes index 2, so update indices do not
            // follow caseIndex order.
            2 -> scope.launch { SettingsUpdateTask().updateSetting(3, preferences, value as Boolean) }
            3 -> scope.launch { SetEpgOffsetAction(value as Int, preferences)() }
            4 -> scope.launch { SettingsUpdateTask().updateSetting(2, preferences, value as Boolean) }
            5 -> scope.launch { preferences.setBufferSize(value as BufferSize) }
            6 -> scope.launch { preferences.setPlayerEngine(value as PlayerEngine) }
            else -> scope.launch { preferences.setStreamTypePreference(value as StreamTypePref) }
        }
    }
}

package unnamed

import com.garvonex.a14kplayer.data.BufferSize
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Maps caseIndex to one preference write. value must have the type that the branch casts to, or
 * the cast throws.
 */
class SettingsChangeDispatcher(
    private val scope: CoroutineScope,
    private val preferences: SettingsPreferences,
    private val caseIndex: Int,
) : ComposeCallback {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Each write runs in its own coroutine, so invoke returns before the preference is
            // stored. The last argument selects the setting inside the task and does not follow
            // caseIndex order: index 2 passes 3 and index 4 passes 2.
            0 -> scope.launch(block = BooleanSettingUpdate(preferences, value as Boolean, null, 0))
            1 -> scope.launch(block = BooleanSettingUpdate(preferences, value as Boolean, null, 1))
            2 -> scope.launch(block = BooleanSettingUpdate(preferences, value as Boolean, null, 3))
            3 -> scope.launch(block = IntSettingUpdate(value as Int, null, preferences))
            4 -> scope.launch(block = BooleanSettingUpdate(preferences, value as Boolean, null, 2))
            5 -> scope.launch(block = PreferenceUpdateTask(preferences, value as BufferSize, null, 12))
            6 -> scope.launch(block = PreferenceUpdateTask(preferences, value as PlayerEngine, null, 10))
            else -> scope.launch(block = PreferenceUpdateTask(preferences, value as StreamTypePref, null, 11))
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }
}

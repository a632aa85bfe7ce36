package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Picks a saved portal on the accounts screen: it is stored as the last portal, and the emptied
 * stack makes AppNavHost look it up again and open its hub, as at start-up.
 */
class AccountAction(
    val scope: CoroutineScope,
    val navStack: SnapshotStateList<PortalResult>,
    val selectedPortal: MutableState<UserPortal?>,
    val settings: SettingsPreferences,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(portalId: String) {
        scope.launch {
            settings.setLastPortalId(portalId)
            selectedPortal.value = null
            navStack.clear()
        }
    }
}

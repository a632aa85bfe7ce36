package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.UserPortal

/**
 * Opens a screen for the selected portal: kind 0 (the settings' refresh) syncs it again, kind 1 (the
 * hub's search) searches it. Nothing happens while no portal is selected.
 */
class MutableStateAction(
    val selectedPortal: MutableState<UserPortal?>,
    val navStack: SnapshotStateList<PortalResult>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val portal = selectedPortal.value ?: return
        navStack.add(if (kind == 0) PortalHolder(portal) else SearchRoute(portal))
    }
}

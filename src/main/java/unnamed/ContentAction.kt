package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.SessionManager
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Log-out, from the settings (kind 0) or the hub (kind 1): playback stops, the session and the
 * remembered portal are cleared, and the stack starts again at the login screen.
 */
class ContentAction(
    val appContext: Context,
    val scope: CoroutineScope,
    val navStack: SnapshotStateList<PortalResult>,
    val selectedPortal: MutableState<UserPortal?>,
    val playerViewModel: PlayerViewModel,
    val selectedStream: MutableState<IptvStream?>,
    val settings: SettingsPreferences,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        playerViewModel.stopPlayback()
        selectedStream.value = null
        SessionManager.logout(appContext)
        scope.launch { clearLastPortalId(settings) }
        selectedPortal.value = null
        navStack.clear()
        navStack.add(ListItem.LOGIN)
    }
}

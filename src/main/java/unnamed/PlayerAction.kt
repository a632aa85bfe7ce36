package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel

/**
 * Back from the player [route]: on a phone the stream stays selected and keeps playing in the mini
 * player; on a TV playback stops. The route is popped only while it is still on top.
 */
class PlayerAction(
    val route: PortalResult,
    val playerViewModel: PlayerViewModel,
    val isTv: Boolean,
    val navStack: SnapshotStateList<PortalResult>,
    val selectedStream: MutableState<IptvStream?>,
) : () -> Unit {
    override fun invoke() {
        if (isTv) {
            playerViewModel.stopPlayback()
            selectedStream.value = null
        } else {
            selectedStream.value = (route as BackItem).stream
        }
        if (navStack.lastOrNull() == route) navStack.removeAt(navStack.size - 1)
    }
}

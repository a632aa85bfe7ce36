package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream

/**
 * Two-argument play callbacks: kind 0 a channel with the list it is zapped through, kind 1 the next
 * episode, which takes the place of the player on top, kind 2 a movie from a position.
 */
class SelectionAction(val navStack: SnapshotStateList<PortalResult>, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val stream = first as IptvStream
        when (kind) {
            0 -> navStack.add(BackItem(stream, 0L, "live", null, channelContext = second as ChannelContext?))
            1 -> {
                navStack.removeAt(navStack.size - 1)
                navStack.add(BackItem(stream, 0L, "series", stream.name, second as EpisodeContext))
            }
            else -> navStack.add(BackItem(stream, second as Long, "movie", null))
        }
    }
}

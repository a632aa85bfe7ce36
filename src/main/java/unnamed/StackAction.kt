package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.IptvStream

/**
 * Pushes the player for what a screen hands over: a movie (kinds 0 and 3), a series stream (1), a
 * live channel (4), or the URL of a catch-up (2), which has no stream of its own.
 */
class StackAction(val navStack: SnapshotStateList<PortalResult>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        navStack.add(
            when (kind) {
                2 -> BackItem(IptvStream(name = "Catch-up", url = arg as String), 0L, "live", null)
                1 -> BackItem(arg as IptvStream, 0L, "series", null)
                4 -> BackItem(arg as IptvStream, 0L, "live", null)
                else -> BackItem(arg as IptvStream, 0L, "movie", null)
            }
        )
    }
}

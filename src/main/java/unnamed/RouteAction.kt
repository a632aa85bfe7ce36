package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.IptvStream

/**
 * A list's select callback: pushes the screen for the picked stream with the portal of the route
 * the list was opened from. Kinds 0 and 5 open the series detail, 4 and 6 the movie detail, 2 one
 * of the two as the stream says (a channel with an archive: its catch-up picker), 1 plays the channel
 * and 3 opens its catch-up picker.
 */
class RouteAction(
    val navStack: SnapshotStateList<PortalResult>,
    val route: PortalResult,
    val kind: Int,
) : (IptvStream) -> Unit {
    override fun invoke(stream: IptvStream) {
        val portal = when (route) {
            is CategoryRoute -> route.portal
            is LiveRoute -> route.portal
            is SearchRoute -> route.portal
            else -> return
        }
        navStack.add(
            when (kind) {
                0, 5 -> SeriesRoute(portal, stream)
                1 -> BackItem(stream, 0L, "live", null)
                2 -> if (stream.isSeries) SeriesRoute(portal, stream) else if (stream.supportsCatchup) CatchupRoute(portal, stream) else MovieRoute(portal, stream)
                3 -> CatchupRoute(portal, stream)
                else -> MovieRoute(portal, stream)
            }
        )
    }
}

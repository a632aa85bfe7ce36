package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.UserPortal

/**
 * The hub's section cards: LIVE TV, MOVIES, SERIES and EPG open their lists of [portal] ("live",
 * "vod", "series", "epg"); CATCHUP opens the live channels a catch-up is picked from.
 */
class NavStackAction(
    val navStack: SnapshotStateList<PortalResult>,
    val portal: UserPortal,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(section: String) {
        navStack.add(
            when (section) {
                "CATCHUP" -> LiveRoute(portal)
                "MOVIES" -> CategoryRoute(portal, "vod")
                "SERIES" -> CategoryRoute(portal, "series")
                "EPG" -> CategoryRoute(portal, "epg")
                else -> CategoryRoute(portal, "live")
            }
        )
    }
}

package unnamed

import com.garvonex.a14kplayer.data.UserPortal

/**
 * The route of a portal that has just been added or chosen: its first sync (DataSyncScreen) runs
 * for [portal]. PortalSelectionHandler pushes it after login.
 */
data class PortalHolder(@JvmField val portal: UserPortal)

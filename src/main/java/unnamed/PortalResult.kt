package unnamed

import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal

/**
 * A route of AppNavHost. The navigation stack holds these; its last entry is the screen shown, and
 * AppNavHostContent picks the screen by matching the entry: the screens without data by equality,
 * the others by type. Java reads the fields directly.
 */
sealed interface PortalResult

/**
 * The screens that carry no data. The constants are in name order, which is the order the
 * decompiled callers number them in (FIRST is ACCOUNTS ... SIXTH is SETTINGS).
 */
enum class ListItem : PortalResult {
    ACCOUNTS, DOWNLOADS, HUB, LOGIN, NOTIFICATIONS, SETTINGS;

    companion object {
        @JvmField val FIRST = ACCOUNTS
        @JvmField val SECOND = DOWNLOADS
        @JvmField val THIRD = HUB
        @JvmField val FOURTH = LOGIN
        @JvmField val FIFTH = NOTIFICATIONS
        @JvmField val SIXTH = SETTINGS

        /** The hub a portal switch restarts from. */
        @JvmField val Root = HUB

        /** What the start-up lookup of the last portal pushes when it finds it, or not. */
        @JvmField val PortalLoaded = HUB
        @JvmField val PortalMissing = LOGIN
    }
}

/** The first sync of [portal] (DataSyncScreen). */
data class PortalHolder(@JvmField val portal: UserPortal) : PortalResult

/** A hub section: "vod" and "series" have their own screens; any other id is a channel list. */
data class CategoryRoute(@JvmField val portal: UserPortal, @JvmField val category: String) : PortalResult

/** The live channels a catch-up is picked from. */
data class LiveRoute(@JvmField val portal: UserPortal) : PortalResult

/**
 * The player. [title] is the stream type the player is given ("live", "movie", "series") and
 * [subtitle] the episode line it records in the watch history.
 */
data class BackItem(
    @JvmField val stream: IptvStream,
    @JvmField val position: Long,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val episodeContext: EpisodeContext? = null,
    @JvmField val channelContext: ChannelContext? = null,
) : PortalResult

data class MovieRoute(@JvmField val portal: UserPortal, @JvmField val stream: IptvStream) : PortalResult

data class SeriesRoute(@JvmField val portal: UserPortal, @JvmField val stream: IptvStream) : PortalResult

data class CatchupRoute(@JvmField val portal: UserPortal, @JvmField val stream: IptvStream) : PortalResult

data class SearchRoute(@JvmField val portal: UserPortal) : PortalResult

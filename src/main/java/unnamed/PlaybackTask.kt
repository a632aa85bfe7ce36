/*
 * Three click actions share this class, chosen by label. Label 0 launches a background
 * CoroutineTask. Label 1 prepares a VOD stream and either plays it or flags a resume choice. Any
 * other label plays a downloaded movie from its local file. The four untyped args and three states
 * are cast to different types per branch, so a caller must pass what its label expects or a
 * ClassCastException follows.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.SeriesInfo
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.VodInfo
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.WatchHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackTask(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val titleState: MutableState<Any?>,
    @JvmField val seriesState: MutableState<Any?>,
    @JvmField val selectedSeriesState: MutableState<Any?>,
    @JvmField val label: Int
) : () -> Any {

    /**
     * Fixes label 1 and puts autoSkipState into arg3, where branch 1 reads it as the Boolean state
     * it sets to true when a saved position exists.
     */
    constructor(stream: IptvStream, portal: UserPortal, action: (IptvStream, Long) -> Unit, titleSt: MutableState<Any?>, seriesSt: MutableState<Any?>, selectedSt: MutableState<Any?>, autoSkipState: MutableState<Boolean>) : this(
        stream,
        portal,
        action,
        autoSkipState,
        titleSt,
        seriesSt,
        selectedSt,
        1
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (label) {
            0 -> {
                // Returns as soon as the launch is made; the work runs in a CoroutineTask that
                // receives the three states and the value 2.
                val scope = arg0 as CoroutineScope
                val database = arg1 as AppDatabase
                val serverId = arg2 as String
                val context = arg3 as Context
                scope.launch(block = CoroutineTask(database, serverId, context, titleState, seriesState, selectedSeriesState, 2) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                val stream = arg0 as IptvStream
                val portal = arg1 as UserPortal
                val action = arg2 as (IptvStream, Long) -> Unit
                val state = arg3 as MutableState<Boolean>
                val api = XtreamApi
                // The VodInfo's container extension, or null when titleState holds no VodInfo,
                // goes to resolveVodExtension with the stream url. The stream id falls back to
                // tvgId.
                val resolvedExtension = api.resolveVodExtension((titleState.value as VodInfo?)?.containerExtension, stream.url)
                val streamId = (titleState.value as VodInfo?)?.streamId ?: stream.tvgId
                // copy keeps every other field of the stream and replaces only url.
                val freshStream = stream.copy(url = api.buildVodUrl(portal, streamId, resolvedExtension))
                val resume = (seriesState.value as WatchHistory?)?.lastPosition
                // A saved position asks the user first; otherwise playback starts from the beginning
                if (resume != null && resume > 0) {
                    // Example: a lastPosition of 42000 stores the stream here and sets the state
                    // to true without playing. A lastPosition of 0, or no WatchHistory, calls the
                    // action at 0.
                    selectedSeriesState.value = freshStream
                    state.value = true
                } else {
                    action.invoke(freshStream, 0L)
                }
                return Unit
            }
            else -> {
                val action = arg0 as (IptvStream, Long, String, EpisodeContext) -> Unit
                val movie = arg1 as DownloadedMovie
                val portal = arg2 as UserPortal
                val stream = arg3 as IptvStream
                titleState.value = null
                val playStream = movie.run { IptvStream(title, "file://${movie.filePath}", thumbnailUrl, tvgId = id) }
                // Plays from position 0 with an empty string argument. The EpisodeContext carries
                // an empty list and index 0. Title and poster fall back to the stream's name and
                // logo when selectedSeriesState holds no SeriesInfo.
                action.invoke(
                    playStream,
                    0L,
                    "",
                    EpisodeContext(
                        portal,
                        emptyList(),
                        0,
                        seriesState.value as String?,
                        (selectedSeriesState.value as SeriesInfo?)?.title ?: stream.name,
                        (selectedSeriesState.value as SeriesInfo?)?.posterUrl ?: stream.logoUrl,
                        stream.group
                    )
                )
                return Unit
            }
        }
    }

}

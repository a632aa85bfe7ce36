/*
 * Serves as a three-argument callback that starts episode playback. Each call launches a coroutine
 * in the given scope and hands the stream, series id, context, database, select callback and five
 * Compose states to a new ResumePlaybackCheck, whose check() does the work. invoke returns at
 * once, before that check finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.WatchHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayEpisodeLauncher(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val select: (IptvStream, Long, String, EpisodeContext) -> Unit,
    private val seriesState: MutableState<WatchHistory?>,
    private val seasonState: MutableState<IptvStream?>,
    private val episodeState: MutableState<String?>,
    private val streamState: MutableState<EpisodeContext?>,
    private val contextState: MutableState<Boolean>,
) : (IptvStream, String, EpisodeContext, ) -> Unit {
    override fun invoke(stream: IptvStream, seriesXtreamId: String, context: EpisodeContext) {
        // A fresh ResumePlaybackCheck is built per call, so calls share state only through the
        // same MutableState objects.
        scope.launch {
            ResumePlaybackCheck(stream, database, seriesXtreamId, context, select, seriesState, seasonState, episodeState, streamState, contextState).check()
        }
    }
}

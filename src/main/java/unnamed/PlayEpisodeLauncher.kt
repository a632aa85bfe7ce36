package unnamed

import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each call launches its own coroutine and returns at once, so overlapping calls run concurrently.
 */
class PlayEpisodeLauncher(
    private val scope: CoroutineScope,
    private val database: AppDatabase,
    private val select: EpisodeSelectAction,
    private val seriesState: MutableState<Any?>,
    private val seasonState: MutableState<Any?>,
    private val episodeState: MutableState<Any?>,
    private val streamState: MutableState<Any?>,
    private val contextState: MutableState<Any?>,
) : (IptvStream, String, EpisodeContext, ) -> Unit {
    override fun invoke(stream: IptvStream, seriesXtreamId: String, context: EpisodeContext) {
        // The caller gets no result or failure from this call.
        scope.launch(
            block = ResumePlaybackCheck(stream, database, seriesXtreamId, context, select, seriesState, seasonState, episodeState, streamState, contextState)
        )
    }
}

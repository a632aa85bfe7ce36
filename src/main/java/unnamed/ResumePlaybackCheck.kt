/*
 * Decides whether a stream starts from the beginning or offers to resume, by looking up its saved
 * watch history. check queries the database, then either calls onPlay at position 0 or fills the
 * shared resume state holders and raises the dialog flag. The choice to resume is left to whatever
 * observes that state.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.WatchHistory

class ResumePlaybackCheck(
    private val stream: IptvStream,
    private val database: AppDatabase,
    private val streamTitle: String,
    private val episodeContext: EpisodeContext,
    private val onPlay: (IptvStream, Long, String, EpisodeContext) -> Unit,
    private val resumeHistory: MutableState<WatchHistory?>,
    private val resumeStream: MutableState<IptvStream?>,
    private val resumeTitle: MutableState<String?>,
    private val resumeEpisodeContext: MutableState<EpisodeContext?>,
    private val showResumeDialog: MutableState<Boolean>,
) {
    suspend fun check() {
        // History is keyed by tvg id, or by the URL hash when the id is blank
        val id = stream.tvgId.takeIf { !it.isBlank() } ?: stream.url.hashCode().toString()
        val history = database.watchHistoryDao().getById(id)
        // A missing record, or a stored position of 0 or less, plays immediately from 0L, and no
        // dialog state is touched.
        if (history == null || history.lastPosition <= 0) {
            onPlay.invoke(stream, 0L, streamTitle, episodeContext)
        } else {
            // The dialog flag is set last, so history, stream, title and episode context are
            // already stored when it turns true.
            resumeHistory.value = history
            resumeStream.value = stream
            resumeTitle.value = streamTitle
            resumeEpisodeContext.value = episodeContext
            showResumeDialog.value = true
        }
    }
}

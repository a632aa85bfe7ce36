package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import kotlinx.coroutines.CoroutineScope

/**
 * Body that [DownloadLauncher] launches when a "Remove Download" prompt is confirmed: removes the
 * downloaded copy, then closes the prompt. Kind 0 is the downloads screen's prompt, kind 1 the
 * series screen's; both do the same.
 */
class DownloadWorker(
    private val context: Context,
    private val movie: DownloadedMovie,
    private val database: AppDatabase,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        A1DownloadManager.deleteDownloadedMovie(context, movie, database.downloadedMovieDao())
        state.value = false
    }
}

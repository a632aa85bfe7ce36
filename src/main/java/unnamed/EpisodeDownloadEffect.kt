package unnamed

import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.Episode
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.SeriesInfo
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * An episode row's effect: once the episode's download is complete, records it as a downloaded
 * series entry, unless it is recorded already.
 */
class EpisodeDownloadEffect(
    private val downloadState: A1DownloadManager.DownloadState?,
    private val downloadedMovies: Map<String, DownloadedMovie>,
    private val episode: Episode,
    private val database: AppDatabase,
    private val episodeStream: IptvStream,
    private val seriesInfo: SeriesInfo?,
    private val streamInfo: IptvStream,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val state = downloadState ?: return
        if (!state.isComplete || state.filePath.isBlank() || downloadedMovies.containsKey(episode.id)) return
        database.downloadedMovieDao().insert(
            DownloadedMovie(
                id = episode.id,
                title = episodeStream.name,
                filePath = state.filePath,
                thumbnailUrl = seriesInfo?.posterUrl ?: streamInfo.logoUrl,
                fileSize = File(state.filePath).length(),
                isSeries = true,
            )
        )
    }
}

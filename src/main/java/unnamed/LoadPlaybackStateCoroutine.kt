/*
 * Coroutine body that looks up one movie by movieId and publishes it to Compose state. The
 * three-argument constructor sets kind 0 and reads the watch history table. The four-argument one
 * sets kind 1, reads downloaded movies and also sets a file path state, keeping a row only when
 * its file still exists on disk.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import java.io.File
import kotlinx.coroutines.CoroutineScope

class LoadPlaybackStateCoroutine : suspend (CoroutineScope) -> Unit {
    private val database: AppDatabase
    private val movieId: String
    /**
     * Null only from the three-argument constructor, whose kind 0 path never reads it; the kind 1
     * path dereferences it with !!.
     */
    private val filePathState: MutableState<String>?
    private val movieState: MutableState<Any?>
    private val kind: Int

    constructor(database: AppDatabase, movieId: String, filePathState: MutableState<String>?, movieState: MutableState<Any?>) {
        this.database = database
        this.movieId = movieId
        this.filePathState = filePathState
        this.movieState = movieState
        this.kind = 1
    }

    constructor(database: AppDatabase, movieId: String, movieState: MutableState<Any?>) {
        this.database = database
        this.movieId = movieId
        this.filePathState = null
        this.movieState = movieState
        this.kind = 0
    }

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> {
                val dao = database.watchHistoryDao()
                movieState.value = dao.getById(movieId)
            }
            else -> {
                val dao = database.downloadedMovieDao()
                val movie: DownloadedMovie? = dao.getById(movieId)
                // A missing row and a row whose file was deleted are handled alike: the path
                // becomes an empty string and the movie null.
                if (movie != null && File(movie.filePath).exists()) {
                    filePathState!!.value = movie.filePath
                    movieState.value = movie
                } else {
                    filePathState!!.value = ""
                    movieState.value = null
                }
            }
        }
    }
}

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.db.DownloadedMovie

/**
 * Closes the dialog and plays the local copy of [stream]: the downloaded movie's file,
 * or [localPath] when there is none. Nothing is played for a blank path.
 */
fun playDownloadedAction(
    onPlay: (IptvStream, Long) -> Unit,
    stream: IptvStream,
    dialogVisible: MutableState<Boolean>,
    downloadedMovie: State<DownloadedMovie?>,
    localPath: State<String>,
): () -> Unit = {
    dialogVisible.value = false
    val filePath = downloadedMovie.value?.filePath ?: localPath.value
    if (!filePath.isBlank()) {
        onPlay(stream.copy(url = "file://" + filePath), 0L)
    }
}

/** Plays the pending episode from the start, then clears the pending selection. */
fun playPendingEpisodeAction(
    onPlay: (IptvStream, Long, String, EpisodeContext) -> Unit,
    pendingStream: MutableState<IptvStream?>,
    pendingTitle: MutableState<String>,
    pendingEpisode: MutableState<EpisodeContext?>,
    dialogVisible: MutableState<Boolean>,
): () -> Unit = {
    onPlay(pendingStream.value!!, 0L, pendingTitle.value, pendingEpisode.value!!)
    dialogVisible.value = false
    pendingStream.value = null
    pendingTitle.value = ""
    pendingEpisode.value = null
}

/*
 * Shows one movie's detail page: a spinner while the portal's VOD info loads, then a poster beside
 * an info column with play, download and trailer actions, plus dialogs for a downloaded copy and
 * for resuming playback. State lives in remembered MutableState holders that are passed to helper
 * objects and to MovieDetailItem, so those callees write back into the same values this composable
 * reads. Five LaunchedEffects handle initial TV focus, loading watch history, loading an existing
 * download, saving a finished download and fetching details. The download manager's state flow is
 * collected, and its map is looked up by this movie's download id on each recomposition.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garvonex.a14kplayer.R
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.VodInfo
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.WatchHistory
import com.garvonex.a14kplayer.data.DownloadManagerKt
import kotlinx.coroutines.launch

/**
 * The unchecked casts below widen typed holders to MutableState<Any?> so shared helpers can write
 * them; a value of the wrong type would only fail later, where the typed delegate is read.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MovieDetailScreen(
    portal: UserPortal?,
    stream: IptvStream,
    onPlay: (IptvStream, Long) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered per context, so the TV check runs once rather than on every recomposition; it
    // gates the focus scaling and the initial focus request.
    val tvOverride = remember(context) { isTvDevice(context) }

    // ── State ──────────────────────────────────────────────────────────────
    var details by remember { mutableStateOf<IptvStream?>(null) }
    // Kept as a holder rather than a delegate because fetchMovieDetails, MovieDetailItem and the
    // play callback all receive this same object.
    val vodInfo = remember { mutableStateOf<VodInfo?>(null) }
    // Starts true, so the first frame shows the spinner before any details exist.
    val loadingState = remember { mutableStateOf(true) }
    var isLoading by loadingState
    // An empty path means no local file is known yet.
    val filePathState = remember { mutableStateOf("") }
    var localFilePath by filePathState
    val downloadedMovieState = remember { mutableStateOf<DownloadedMovie?>(null) }
    var downloadedMovie by downloadedMovieState
    // Raised by MovieDetailItem's Downloaded button: the Remove Download prompt.
    val removeDownloadState = remember { mutableStateOf(false) }
    var showDownloadDialog by removeDownloadState
    val db = remember { AppDatabase.getInstance(context) }
    // Recomputed on every recomposition from the stream; it keys both the manager's state map and
    // the stored DownloadedMovie row.
    val streamId = DownloadManagerKt.movieDownloadId(stream)

    // Observe A1DownloadManager download state
    val allStates by A1DownloadManager.downloadStates.collectAsState()
    // Null when the manager has no entry for this movie; the shortcuts below then read as not
    // downloading, progress 0 and no error.
    val dlState = allStates[streamId]

    // WatchHistory (resume position) for this movie
    val historyState = remember { mutableStateOf<WatchHistory?>(null) }
    var watchHistory by historyState
    val showWatchHistoryState = remember { mutableStateOf(false) }
    var showWatchHistory by showWatchHistoryState
    val pendingState = remember { mutableStateOf<IptvStream?>(null) }
    var pendingPlayStream by pendingState

    // Passed only to MovieDetailItem, and requested by the focus effect below.
    val requester = remember { FocusRequester() }
    val playFocusState = remember { mutableStateOf(false) }
    var playFocused by playFocusState
    val trailerFocusState = remember { mutableStateOf(false) }
    var trailerFocused by trailerFocusState
    val backFocusState = remember { mutableStateOf(false) }
    // MovieDetailItem takes these two but reads neither.
    val playingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }

    // Focused buttons grow slightly on TV
    val playScale = animateFloatAsState(if (tvOverride && playFocused) 1.05f else 1f, tween(150), label = "play_scale")
    val trailerScale by animateFloatAsState(if (tvOverride && trailerFocused) 1.05f else 1f, tween(150), label = "trailer_scale")
    val backScale = animateFloatAsState(if (tvOverride && backFocusState.value) 1.05f else 1f, tween(150), label = "back_scale")

    // On TV, move focus to the play button once loading finishes
    LaunchedEffect(isLoading, tvOverride, portal) {
        // The requester goes only to MovieDetailItem, which is composed only when portal is
        // non-null, so focus is requested only once that item can exist and loading has ended.
        if (tvOverride && !isLoading && portal != null) {
            requester.requestFocus()
        }
    }

    // Display ID for watchHistory lookup.
    // Use tvgId (plain ID) to match DB records; fallback to url.hashCode() as last resort.
    val historyId = remember(stream.tvgId, stream.url) {
        // A blank tvgId such as "  " fails takeIf, so the id becomes the decimal string of the
        // URL's hash code, which may be negative.
        stream.tvgId.takeIf { it.isNotBlank() } ?: stream.url.hashCode().toString()
    }

    // Download state shortcuts from observed dlState
    val isDownloading = dlState?.isDownloading == true
    val downloadProgress = dlState?.progress ?: 0f
    val downloadError = dlState?.error
    // Either source is enough, so a finished download counts as downloaded even before the save
    // effect below has stored its row.
    val isDownloaded = downloadedMovie != null || (dlState?.isComplete == true && dlState.filePath.isNotBlank())

    // Load watchHistory (resume position) for movies using historyId
    LaunchedEffect(historyId) {
        // Keyed on historyId, so the resume position is reloaded whenever the movie's history id
        // changes.
        LoadPlaybackStateCoroutine(db, historyId, historyState as MutableState<Any?>).invoke(this)
    }

    // Load a previously downloaded copy of this movie
    LaunchedEffect(streamId) {
        // The same helper type, built with the download id and two holders, fills the local path
        // and the stored download record.
        LoadPlaybackStateCoroutine(db, streamId, filePathState, downloadedMovieState as MutableState<Any?>).invoke(this)
    }

    // Save record when download completes
    LaunchedEffect(dlState?.isComplete, dlState?.filePath) {
        // Keyed on completion and path rather than the whole state, so progress updates alone do
        // not rerun this; it returns early when the manager has no entry.
        val state = dlState ?: return@LaunchedEffect
        if (state.isComplete && state.filePath.isNotBlank()) {
            // The title uses the loaded details when present, else the stream name;
            // java.io.File.length gives 0 for a missing file.
            val saved = DownloadedMovie(
                id = streamId,
                title = (details ?: stream).name,
                filePath = state.filePath,
                thumbnailUrl = stream.logoUrl,
                fileSize = java.io.File(state.filePath).length(),
            )
            // The row is stored before the local state is updated, so both the database and this
            // screen show the download.
            db.downloadedMovieDao().insert(saved)
            downloadedMovie = saved
            localFilePath = state.filePath
        }
    }

    // Load movie details when stream changes
    LaunchedEffect(stream) {
        // Set back to true on every stream change, so the spinner hides the previous movie's
        // content while the new details load.
        isLoading = true
        // loadingState is also handed down to the VOD loader; isLoading is cleared afterwards
        // either way, so the spinner ends even when the fetch returns null and the stream itself
        // is shown.
        details = fetchMovieDetails(portal, stream, loadingState, vodInfo)
        isLoading = false
    }

    // Children are aligned top-start; the back button's zIndex of 1 draws it above the content
    // row.
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.TopStart) {
        val placeholder = painterResource(R.drawable.ic_movie_placeholder)

        // Back button
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp).zIndex(1f).background(Color(0x88000000), CircleShape)) {
            ComposableLambdaSlot(2).invoke(currentComposer, 0)
        }

        // The whole detail row is swapped for the spinner, so nothing from a previous movie stays
        // on screen during a reload.
        if (isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color(0xFF1E88E5))
        } else {
            // ── Detail content: portrait poster left + info right layout
            Row(Modifier.fillMaxSize().padding(16.dp)) {
                // Left: portrait poster
                Card(
                    Modifier.width(160.dp).fillMaxHeight(0.85f).align(Alignment.CenterVertically),
                    shape = RoundedCornerShape(12.dp),
                    elevation = CardDefaults.cardElevation(8.dp)) {
                    // Uses the poster from the details once loaded; the same placeholder covers
                    // both the in-flight image and a failed load.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data((details ?: stream).logoUrl).crossfade(true).build(),
                        contentDescription = stream.name,
                        placeholder = placeholder,
                        error = placeholder,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                Spacer(Modifier.width(20.dp))
                // Right: info column
                LazyColumn(Modifier.weight(1f).fillMaxHeight()) {
                    // A single item, so the whole info column scrolls as one block.
                    item {
                        val movie = details ?: stream
                        Column {
                            // Without a portal, the play and download controls are omitted and
                            // only the trailer button remains.
                            if (portal != null) {
                                // The play callback builds a PlaybackTask on each click, handing
                                // it the VOD, history, pending-stream and resume-dialog holders
                                // that the resume dialog below reads.
                                MovieDetailItem(
                                    movie, tvOverride, isDownloaded, isDownloading, portal, context, downloadError, vodInfo, requester,
                                    { s, p -> PlaybackTask(s, p, onPlay, vodInfo as MutableState<Any?>, historyState as MutableState<Any?>, pendingState as MutableState<Any?>, showWatchHistoryState).invoke() },
                                    backScale, backFocusState, playScale, playFocusState, playingState, loadingState, errorState, removeDownloadState,
                                    downloadProgress, onBack,
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // onFocusChanged comes before scale, so focus tracking is
                                // unaffected by the scaled drawing.
                                Button(
                                    onClick = { openTrailer(context, movie) },
                                    modifier = Modifier
                                        .onFocusChanged { trailerFocused = it.isFocused }
                                        .scale(trailerScale),
                                ) { ActionButtonContent(tvOverride, trailerFocusState, 2).invoke(this, currentComposer, 0) }
                            }
                        }
                    }
                }
            }
        }

        // Downloaded copy dialog: play it or delete it
        if (showDownloadDialog) {
            // Shown while removeDownloadState is true; every choice and dismissal clears it first.
            AlertDialog(
                onDismissRequest = { showDownloadDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        showDownloadDialog = false
                        val path = downloadedMovie?.filePath ?: localFilePath
                        onPlay(stream.copy(url = path), 0L)
                    }) { Text("Play") }
                },
                dismissButton = {
                    TextButton(onClick = {
                        showDownloadDialog = false
                        scope.launch {
                            // Launched in the screen's scope; the manager deletes the file only
                            // when a record is loaded, while the row is deleted by id either way.
                            downloadedMovie?.let { A1DownloadManager.deleteDownloadedMovie(context, it, db.downloadedMovieDao()) }
                            db.downloadedMovieDao().deleteById(streamId)
                            // Clearing both values makes isDownloaded depend only on the manager's
                            // state from here on.
                            downloadedMovie = null
                            localFilePath = ""
                        }
                    }) { Text("Delete") }
                },
                title = { ComposableLambdaSlot(3).invoke(currentComposer, 0) },
                text = { ComposableLambdaSlot(4).invoke(currentComposer, 0) },
                containerColor = Color(0xFF1A1A2E),
            )
        }

        // WatchHistory overlay — offers resume if a saved position exists
        val wh = watchHistory
        // Copied into locals so the null checks smart-cast; delegated vars cannot be smart-cast.
        val movie = pendingPlayStream
        // All three must hold, so the dialog stays hidden while the history or pending stream is
        // still unset.
        if (showWatchHistory && wh != null && movie != null) {
            ContinueWatchingDialog(
                title = movie.name,
                history = wh,
                onContinue = { CaptureAction(onPlay, pendingState, historyState, showWatchHistoryState).invoke() },
                onStartOver = {
                    showWatchHistory = false
                    onPlay(movie, 0L)
                },
                onDismiss = {
                    showWatchHistory = false
                    pendingPlayStream = null
                }
            )
        }
    }
}

/**
 * Loads the portal's VOD info into [vodInfo] through [PortalOperationCoroutine.loadVodInfo]; returns the movie
 * with its name and poster from it, null when there is no portal or the fetch fails.
 */
private suspend fun fetchMovieDetails(portal: UserPortal?, stream: IptvStream, isLoading: MutableState<Boolean>, vodInfo: MutableState<VodInfo?>): IptvStream? {
    // With no portal, nothing is fetched and vodInfo is left as it is.
    if (portal == null) return null
    PortalOperationCoroutine.loadVodInfo(portal, stream, isLoading, vodInfo)
    // The loader reports through the holder, so its value is read back here; null means the fetch
    // produced nothing.
    val info = vodInfo.value ?: return null
    // Blank fields fall back to the stream's own values, e.g. an empty title keeps stream.name.
    return stream.copy(name = info.title.ifBlank { stream.name }, logoUrl = info.posterUrl.ifBlank { stream.logoUrl })
}

/** Opens a trailer search for the movie in the browser or YouTube app. */
private fun openTrailer(context: Context, movie: IptvStream) {
    // Uri.encode escapes the query, so "Up trailer" becomes "Up%20trailer".
    val uri = Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode("${movie.name} trailer"))
    try {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Without any app that can view the URL, a short toast is shown instead of letting the
        // exception escape.
        Toast.makeText(context, "No app can open the trailer", Toast.LENGTH_SHORT).show()
    }
}

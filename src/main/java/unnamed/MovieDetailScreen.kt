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
import androidx.compose.runtime.collectAsState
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
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.WatchHistory
import com.garvonex.a14kplayer.data.DownloadManagerKt
import kotlinx.coroutines.launch

@Composable
fun MovieDetailScreen(
    portal: UserPortal?,
    stream: IptvStream,
    onPlay: (IptvStream, Long) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Computed once per context rather than on every recomposition.
    val tvOverride = remember(context) { isTvDevice(context) }

    // ── State ──────────────────────────────────────────────────────────────
    var details by remember { mutableStateOf<IptvStream?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var localFilePath by remember { mutableStateOf("") }
    var downloadedMovie by remember { mutableStateOf<DownloadedMovie?>(null) }
    var showDownloadDialog by remember { mutableStateOf(false) }
    val db = remember { AppDatabase.getInstance(context) }
    val streamId = DownloadManagerKt.movieDownloadId(stream)

    // Observe A1DownloadManager download state
    val allStates by A1DownloadManager.downloadStates.collectAsState()
    // Null when the manager tracks no download under this id; every shortcut below treats that as
    // idle.
    val dlState = allStates[streamId]

    // WatchHistory (resume position) for this movie
    var watchHistory by remember { mutableStateOf<WatchHistory?>(null) }
    var showWatchHistory by remember { mutableStateOf(false) }
    var pendingPlayStream by remember { mutableStateOf<IptvStream?>(null) }

    val requester = remember { FocusRequester() }
    var playFocused by remember { mutableStateOf(false) }
    var trailerFocused by remember { mutableStateOf(false) }

    // Focused buttons grow slightly on TV
    val playScale by animateFloatAsState(if (tvOverride && playFocused) 1.05f else 1f, tween(150), label = "play_scale")
    val trailerScale by animateFloatAsState(if (tvOverride && trailerFocused) 1.05f else 1f, tween(150), label = "trailer_scale")

    // On TV, move focus to the play button once loading finishes
    LaunchedEffect(isLoading, tvOverride) {
        if (tvOverride && !isLoading) {
            requester.requestFocus()
        }
    }

    // Display ID for watchHistory lookup.
    // Use tvgId (plain ID) to match DB records; fallback to url.hashCode() as last resort.
    val historyId = remember(stream.tvgId, stream.url) {
        // A blank tvgId falls back to the url's String.hashCode, which is the same for equal url
        // strings. The key must match however the history rows were stored.
        stream.tvgId.takeIf { it.isNotBlank() } ?: stream.url.hashCode().toString()
    }

    // Download state shortcuts from observed dlState
    val isDownloading = dlState?.isDownloading == true
    val downloadProgress = dlState?.progress ?: 0f
    val downloadError = dlState?.error
    // True from either the saved DB record or a finished live state with a non-blank path. This
    // way the button switches to "Downloaded" before the insert effect below has run.
    val isDownloaded = downloadedMovie != null || (dlState?.isComplete == true && dlState.filePath.isNotBlank())

    // Load watchHistory (resume position) for movies using historyId
    LaunchedEffect(historyId) {
        watchHistory = db.watchHistoryDao().getByStreamId(historyId)
    }

    // Load a previously downloaded copy of this movie
    LaunchedEffect(streamId) {
        val saved = db.downloadedMovieDao().getById(streamId)
        downloadedMovie = saved
        localFilePath = saved?.filePath ?: ""
    }

    // Save record when download completes
    LaunchedEffect(dlState?.isComplete, dlState?.filePath) {
        // No download is tracked for this id, so there is nothing to save.
        val state = dlState ?: return@LaunchedEffect
        if (state.isComplete && state.filePath.isNotBlank()) {
            val saved = DownloadedMovie(
                id = streamId,
                title = (details ?: stream).name,
                filePath = state.filePath,
                thumbnailUrl = stream.logoUrl,
            )
            db.downloadedMovieDao().insert(saved)
            downloadedMovie = saved
            localFilePath = state.filePath
        }
    }

    // Load movie details when stream changes
    LaunchedEffect(stream.tvgId) {
        // Set back to true on every tvgId change, so the spinner hides the previous movie's
        // content while the new details load.
        isLoading = true
        details = fetchMovieDetails(portal, stream)
        isLoading = false
    }

    // The content Row fills this Box, so the back button uses zIndex 1 to stay drawn and clickable
    // above it.
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.TopStart) {
        val placeholder = painterResource(R.drawable.ic_movie_placeholder)

        // Back button
        IconButton(
            onClick = onBack,
            modifier = Modifier.align(Alignment.TopStart).padding(12.dp).zIndex(1f).background(Color(0x88000000), CircleShape)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
        }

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
                    item {
                        // Falls back to the incoming stream while details are null, including when
                        // the fetch returned nothing.
                        val movie = details ?: stream
                        Column {
                            Text(movie.name, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.height(16.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Button(
                                    onClick = {
                                        if (watchHistory != null) {
                                            // Offer resume / start over first
                                            pendingPlayStream = movie
                                            showWatchHistory = true
                                        } else {
                                            onPlay(movie, 0L)
                                        }
                                    },
                                    modifier = Modifier
                                        .focusRequester(requester)
                                        .onFocusChanged { playFocused = it.isFocused }
                                        .scale(playScale),
                                ) { Text("Play") }
                                Spacer(Modifier.width(12.dp))
                                Button(
                                    onClick = { openTrailer(context, movie) },
                                    modifier = Modifier
                                        .onFocusChanged { trailerFocused = it.isFocused }
                                        .scale(trailerScale),
                                ) { Text("Trailer") }
                                Spacer(Modifier.width(12.dp))
                                Button(
                                    onClick = {
                                        if (isDownloaded) {
                                            showDownloadDialog = true
                                        } else if (!isDownloading) {
                                            // The download is started with the original stream,
                                            // which is also what movieDownloadId uses for
                                            // streamId.
                                            A1DownloadManager.downloadMovie(context, stream)
                                        }
                                    },
                                ) { Text(if (isDownloaded) "Downloaded" else "Download") }
                            }
                            if (isDownloading) {
                                Spacer(Modifier.height(8.dp))
                                // downloadProgress defaults to 0 when there is no state; the
                                // indicator expects a value from 0 to 1.
                                LinearProgressIndicator(progress = { downloadProgress }, modifier = Modifier.fillMaxWidth())
                            }
                            downloadError?.let {
                                Spacer(Modifier.height(8.dp))
                                Text(it, color = Color(0xFFEF9A9A))
                            }
                        }
                    }
                }
            }
        }

        // Downloaded copy dialog: play it or delete it
        if (showDownloadDialog) {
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
                            // The file is removed through the manager before the DB row is
                            // deleted. Local state is cleared last so the button goes back to
                            // "Download".
                            downloadedMovie?.let { A1DownloadManager.deleteDownloadedMovie(context, it, db.downloadedMovieDao()) }
                            db.downloadedMovieDao().deleteById(streamId)
                            downloadedMovie = null
                            localFilePath = ""
                        }
                    }) { Text("Delete") }
                },
                title = { Text("Downloaded") },
                text = { Text("This movie is available offline.") },
                containerColor = Color(0xFF1A1A2E),
            )
        }

        // WatchHistory overlay — offers resume if a saved position exists
        val wh = watchHistory
        val movie = pendingPlayStream
        if (showWatchHistory && wh != null && movie != null) {
            ContinueWatchingDialog(
                title = movie.name,
                history = wh,
                onContinue = {
                    showWatchHistory = false
                    onPlay(movie, wh.lastPosition)
                },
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

/** The movie's name and poster from the portal's VOD info; null when there is no portal or the fetch fails. */
private suspend fun fetchMovieDetails(portal: UserPortal?, stream: IptvStream): IptvStream? {
    if (portal == null) return null
    val info = runCatching { XtreamApi.getVodInfo(portal, stream.tvgId.ifBlank { stream.url }) }.getOrNull() ?: return null
    return stream.copy(name = info.title.ifBlank { stream.name }, logoUrl = info.posterUrl.ifBlank { stream.logoUrl })
}

/** Opens a trailer search for the movie in the browser or YouTube app. */
private fun openTrailer(context: Context, movie: IptvStream) {
    val uri = Uri.parse("https://www.youtube.com/results?search_query=" + Uri.encode("${movie.name} trailer"))
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No app can open the trailer", Toast.LENGTH_SHORT).show()
    }
}

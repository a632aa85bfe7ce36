/*
 * Shows a series by loading its info through SeriesInfoLoader in an effect keyed on the series.
 * The loader fills shared states for loading, error, info and selected season, and the body picks
 * a spinner, an error text or the season tabs and episode list from them. Episode rows come from
 * EpisodeListItem. Their play callback goes through PlayEpisodeLauncher, which is handed the
 * resume states that make ContinueWatchingDialog appear. Download status merges
 * A1DownloadManager's live states with the database's downloaded list. SeriesEpisodeRow draws one
 * row and picks its trailing button from those two sources.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.Episode
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.SeriesInfo
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.WatchHistory

/**
 * A series: its info, a tab per season and the season's episodes. An episode plays through
 * [PlayEpisodeLauncher], which offers to resume a saved position; its download button downloads it,
 * and a downloaded one opens the "Remove Download" prompt, which can also play it offline.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SeriesDetailScreen(
    portal: UserPortal,
    series: IptvStream,
    onPlay: (IptvStream, Long, String, EpisodeContext) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on context, so the TV check runs again only when the context changes.
    val isTv = remember(context) { isTvDevice(context) }
    // Unkeyed, so the database is fetched once, with the first context, for the life of this
    // composition.
    val db = remember { AppDatabase.getInstance(context) }

    // Starts true so the spinner shows before the loader runs; false here would flash the error
    // branch with an empty message.
    val loading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val seriesInfo = remember { mutableStateOf<SeriesInfo?>(null) }
    // Empty until the loader picks a season; unless a season key is itself empty, the lookup below
    // then finds nothing and no episodes show.
    val selectedSeason = remember { mutableStateOf("") }
    val seasonTabFocus = remember { FocusRequester() }
    // The season tab row and the episode list each get a requester, so rows can send focus back up
    // to the tabs.
    val episodeGridFocus = remember { FocusRequester() }

    // The resume prompt's values, filled by ResumePlaybackCheck.
    val resumeHistory = remember { mutableStateOf<WatchHistory?>(null) }
    val resumeStream = remember { mutableStateOf<IptvStream?>(null) }
    val resumeTitle = remember { mutableStateOf<String?>(null) }
    val resumeContext = remember { mutableStateOf<EpisodeContext?>(null) }
    val showResume = remember { mutableStateOf(false) }
    // Keyed only on onPlay; scope, db and the states are remembered once and stay the same
    // objects, so they need no key.
    val launcher = remember(onPlay) {
        PlayEpisodeLauncher(scope, db, onPlay, resumeHistory, resumeStream, resumeTitle, resumeContext, showResume)
    }

    // The downloaded episode whose prompt is open.
    val episodeToRemove = remember { mutableStateOf<DownloadedMovie?>(null) }
    val showRemove = remember { mutableStateOf(false) }

    // Live per-episode download progress, collected so a row recomposes as its progress changes.
    val downloadStates by A1DownloadManager.downloadStates.collectAsState()
    // Starts empty, so until the first database emission no episode shows as downloaded.
    val downloadedList by db.downloadedMovieDao().observeAll().collectAsState(initial = emptyList())
    // Keyed by id so each row looks up its download in one step; with duplicate ids the last entry
    // wins. It is rebuilt only when the list changes.
    val downloadedMovies = remember(downloadedList) { downloadedList.associateBy { it.id } }

    // A changed series cancels a running load and starts a new one; a changed portal alone does
    // not reload.
    LaunchedEffect(series) { SeriesInfoLoader(portal, series, loading, errorMessage, seriesInfo, selectedSeason).invoke(this) }

    // Read once into a local so the branches below can smart-cast it.
    val info = seriesInfo.value
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0A))) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { ComposableLambdaSlot(12).invoke(currentComposer, 0) }
                // A blank info title falls back to the stream's name, as does a missing one while
                // loading or after an error; for example, info.title "" gives null and then
                // series.name.
                Text(info?.title?.ifBlank { null } ?: series.name, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            when {
                // Checked first, so the spinner wins while loading is true, even if info is
                // already set.
                loading.value -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color(0xFF1E88E5)) }
                // Loading ended without info: shows the error message, or an empty text when none
                // was set.
                info == null -> Text(errorMessage.value ?: "", Modifier.padding(16.dp), color = Color(0xFFEF9A9A))
                else -> {
                    // Sorts by number, so keys "1", "10", "2" show as 1, 2, 10. Keys that are not
                    // numbers count as 0 and, since the sort is stable, stay in map order beside
                    // "0".
                    val seasons = info.seasons.keys.sortedBy { it.toIntOrNull() ?: 0 }
                    // A missing season key gives an empty list, not a crash.
                    val episodes = info.seasons[selectedSeason.value].orEmpty()
                    if (info.plot.isNotBlank()) {
                        Text(info.plot, Modifier.padding(horizontal = 16.dp), color = Color(0xFFCCCCCC), fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
                    }
                    LazyRow(
                        Modifier.padding(8.dp).focusRequester(seasonTabFocus),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Clicking a tab sets selectedSeason, which recomposes this branch with
                        // that season's episodes.
                        items(seasons) { season ->
                            val selected = season == selectedSeason.value
                            Text(
                                "Season $season",
                                Modifier
                                    .background(if (selected) Color(0xFF1E88E5) else Color(0xFF222222), RoundedCornerShape(16.dp))
                                    .clickable { selectedSeason.value = season }
                                    .padding(horizontal = 14.dp, vertical = 6.dp),
                                color = Color.White,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                    // The play lambda drops the row's Long position, so the start point comes only
                    // from the launcher's resume check. The download lambda stores the movie
                    // before opening the prompt, so the prompt never opens without one.
                    val episodeItem = EpisodeListItem(
                        episodes, portal, info, series, downloadStates, downloadedMovies, db, episodes, series.seriesId ?: "",
                        isTv, episodeGridFocus, seasonTabFocus,
                        { stream: IptvStream, _: Long, label: String, episodeContext: EpisodeContext -> launcher(stream, label, episodeContext) },
                        context,
                        { movie: DownloadedMovie -> episodeToRemove.value = movie; showRemove.value = true },
                    )
                    // A leading item, one item per episode index, then a trailing item:
                    // episodes.size + 2 entries in all.
                    LazyColumn(Modifier.fillMaxSize()) {
                        item { ComposableLambdaHolder(27).invoke(this, currentComposer, 0) }
                        items(episodes.size) { index -> episodeItem.invoke(this, index, currentComposer, 0) }
                        item { ComposableLambdaHolder(28).invoke(this, currentComposer, 0) }
                    }
                }
            }
        }

        // Both the flag and a saved history are needed; the flag alone opens nothing.
        val history = resumeHistory.value
        if (showResume.value && history != null) {
            // Continue plays from history.lastPosition with the saved stream, title and context.
            // Start Over is built by playPendingEpisodeAction from the same states. Dismiss only
            // hides the dialog and leaves the states set for the next check.
            ContinueWatchingDialog(
                title = resumeTitle.value ?: "",
                history = history,
                onContinue = {
                    showResume.value = false
                    onPlay(resumeStream.value!!, history.lastPosition, resumeTitle.value, resumeContext.value!!)
                },
                onStartOver = playPendingEpisodeAction(onPlay, resumeStream, resumeTitle as MutableState<String>, resumeContext, showResume),
                onDismiss = { showResume.value = false },
            )
        }

        val movie = episodeToRemove.value
        // Like the resume dialog, this needs both the flag and a stored movie.
        if (showRemove.value && movie != null) {
            AlertDialog(
                onDismissRequest = { showRemove.value = false },
                title = { ComposableLambdaSlot(13).invoke(currentComposer, 0) },
                text = { ComposableLambdaSlot(14).invoke(currentComposer, 0) },
                confirmButton = {
                    TextButton(onClick = DownloadLauncher(scope, context, movie, db, showRemove, 1)) {
                        SingletonComposable(1).invoke(this, currentComposer, 0)
                    }
                },
                dismissButton = {
                    Row {
                        // Hides the prompt before PlaybackTask (kind 2) runs. The state holding
                        // series.seriesId is new on each click, not remembered.
                        TextButton(onClick = {
                            showRemove.value = false
                            PlaybackTask(onPlay, movie, portal, series, episodeToRemove as MutableState<Any?>, mutableStateOf<Any?>(series.seriesId), seriesInfo as MutableState<Any?>, 2).invoke()
                        }) { ComposableLambdaHolder(13).invoke(this, currentComposer, 0) }
                        // Only hides the prompt; episodeToRemove keeps its movie until the next
                        // download click replaces it.
                        TextButton(onClick = { showRemove.value = false }) { SingletonComposable(0).invoke(this, currentComposer, 0) }
                    }
                },
                containerColor = Color(0xFF1A1A2E),
            )
        }
    }
}

/**
 * One episode: number, title, duration and plot, with its download button ("DOWNLOAD", a progress
 * ring while downloading, "DOWNLOADED" once done). [isTv] picks the larger label.
 */
@Composable
fun SeriesEpisodeRow(
    episode: Episode,
    episodeId: String,
    downloadedMovie: DownloadedMovie?,
    downloadState: A1DownloadManager.DownloadState?,
    isTv: Boolean,
    focusRequester: FocusRequester?,
    backFocusRequester: FocusRequester?,
    onClick: () -> Unit,
    onDownload: () -> Unit,
    onDownloaded: (DownloadedMovie) -> Unit,
) {
    // Per-row focus flag; it only picks the highlight colour below.
    var focused by remember { mutableStateOf(false) }
    // The requester is attached only when given, and Up moves to backFocusRequester only when one
    // is set. Because background comes before clickable and the 12 dp padding, the highlight
    // covers the padded area, while the 16/4 dp outer padding stays outside it.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .focusProperties { if (backFocusRequester != null) up = backFocusRequester }
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color(0xFF1E3A5F) else Color(0xFF1A1A1A), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the button leaves, so long titles ellipsize
        // instead of pushing the button out.
        Column(Modifier.weight(1f)) {
            // Number and title on one line, for example "3. Pilot".
            Text("${episode.episodeNum}. ${episode.title}", color = Color.White, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Blank durations and plots are skipped instead of leaving empty lines.
            if (episode.duration.isNotBlank()) Text(episode.duration, color = Color(0xFF888888), fontSize = 12.sp)
            if (episode.plot.isNotBlank()) Text(episode.plot, color = Color(0xFFAAAAAA), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Spacer(Modifier.width(8.dp))
        // A stored download wins over any live state. The ring shows only while isDownloading is
        // true, and a null or finished state without a stored movie shows the download button
        // again.
        when {
            downloadedMovie != null -> OutlinedButton(onClick = { onDownloaded(downloadedMovie) }) {
                DownloadLabelContent(isTv, 0).invoke(this, currentComposer, 0)
            }
            // The true check lets downloadState be used as non-null inside the progress lambda.
            downloadState?.isDownloading == true -> CircularProgressIndicator(
                progress = { downloadState.progress }, modifier = Modifier.size(28.dp), color = Color(0xFF1E88E5),
            )
            else -> OutlinedButton(onClick = onDownload) { DownloadLabelContent(isTv, 1).invoke(this, currentComposer, 0) }
        }
    }
}

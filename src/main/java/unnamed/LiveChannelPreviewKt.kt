/*
 * Builds a TV-style preview pane for a live channel: a small video surface and an info panel side
 * by side, with a program guide underneath. LiveChannelPreviewPane owns the shared state. It asks
 * the PlayerViewModel to load the stream and fetches the short EPG through loadEpgForChannel into
 * two remembered states. It then passes the resulting list and loading flag down to
 * ChannelInfoPanel and EpgPanel. MiniPlayerSurface renders the view model's player or a
 * placeholder, while CatchupCard and the fullscreen button raise the caller's callbacks. The
 * focusable pieces answer both clicks and Enter or D-pad center key-downs, so they can be worked
 * from a remote.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.garvonex.a14kplayer.data.EpgProgram
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi

/**
 * A focusable, clickable accent strip that shows the catchup length in days; the fill never
 * changes, so focus is shown only by the 2dp white border.
 */
@Composable
fun CatchupCard(
    catchupDays: Int,
    onClick: () -> Unit
) {
    // Whether this card holds focus; written by onFocusChanged and read for the border width.
    val focused = remember { mutableStateOf(false) }

    // Modifier order matters here: onFocusChanged sits before focusable so it observes that node's
    // focus, and the border is drawn outside the inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(AppColors.accent)
            .border(
                width = if (focused.value) 2.dp else 0.dp,
                color = Color.White,
                shape = RoundedCornerShape(6.dp)
            )
            .onFocusChanged { focused.value = it.isFocused }
            .focusable()
            .clickable(onClick = onClick)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // A key-down on Enter or D-pad center runs the action and consumes the event.
                    onClick()
                    true
                } else {
                    // Other keys and all key-ups are not consumed, so arrow keys still move focus
                    // on to neighbours.
                    false
                }
            }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon with no content description; the text beside it carries the meaning.
        Icon(
            imageVector = Icons.Default.History,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
        // For catchupDays = 7 this reads "CATCHUP (7 days)".
        Text(
            text = "CATCHUP (${catchupDays} days)",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Shows a LIVE TV badge, the channel name, one EPG status line and, for streams with
 * supportsCatchup, a catchup card; the caller's modifier supplies size and weight, and this adds
 * shape, background and padding.
 */
@Composable
fun ChannelInfoPanel(
    stream: IptvStream,
    hasEpg: Boolean,
    loadingEpg: Boolean,
    onCatchupClick: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF121212))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.accent, RoundedCornerShape(4.dp))
                .padding(horizontal = 10.dp, vertical = 4.dp)
        ) {
            Text(
                text = "LIVE TV",
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The name is capped at two lines with an ellipsis, so a long name cannot push the catchup
        // card out of the panel.
        Text(
            text = stream.name,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        // Loading is checked before emptiness, so while a fetch runs the panel never claims EPG is
        // missing, even though the list is still empty.
        when {
            loadingEpg -> Text("Loading EPG...", color = Color.White, fontSize = 12.sp)
            !hasEpg -> Text(
                "EPG is not available for this channel.",
                color = Color.White,
                fontSize = 12.sp
            )
            else -> Text("EPG available — see guide below.", color = Color.White, fontSize = 12.sp)
        }

        // The weighted spacer takes all leftover height and pins the card to the bottom; this
        // depends on the caller giving the column a bounded height.
        if (stream.supportsCatchup) {
            Spacer(modifier = Modifier.weight(1f))
            CatchupCard(
                catchupDays = stream.catchupDays,
                onClick = onCatchupClick
            )
        }
    }
}

/**
 * Guide panel with a fixed header and a body that shows, in this priority, a spinner, an
 * unavailable notice, or a scrolling list of programs.
 */
@Composable
fun EpgPanel(
    programs: List<EpgProgram>,
    loading: Boolean,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF121212)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.accent)
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Text(
                text = "TV GUIDE",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // fillMaxSize makes the body take whatever height the caller's modifier leaves under the
        // header, so the list scrolls inside that space.
        Box(modifier = Modifier.fillMaxSize()) {
            when {
                loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                }
                // Reached only when not loading, so an empty list here means the fetch finished
                // with nothing or failed.
                programs.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Unavailable",
                            color = Color(0xFFFFD600),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "EPG is not available for this channel.",
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // No key is given, so rows are identified by their position in the list.
                        items(programs) { program ->
                            EpgProgramRow(program)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One guide line: the title on the left takes all free width, and a start-time chip appears on the
 * right only when start has non-blank text.
 */
@Composable
fun EpgProgramRow(program: EpgProgram) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title shrink and ellipsize, so the time chip keeps its full width.
        Text(
            text = program.title,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        if (program.start.isNotBlank()) {
            Spacer(modifier = Modifier.size(8.dp))
            Box(
                modifier = Modifier
                    .background(AppColors.accent, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                // Takes the text after the first space and keeps five characters, so "X 18:30:00"
                // gives "18:30"; with no space, substringAfter returns the whole string, so "1830"
                // stays "1830".
                val time = program.start.substringAfter(" ").take(5)

                // The fallback to the first 16 characters applies only when nothing but blanks
                // follows the first space, as with a trailing space.
                Text(
                    text = time.ifBlank { program.start.take(16) },
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Background of the whole preview pane; unlike the file's other colors, it is public.
 */
val PaneBackgroundColor = Color(0xFF0A0A0A)

/**
 * Exposes the scheme's primary color under the name accent.
 */
private val ColorScheme.accent get() = primary

/** Fills programs with the channel's short EPG; a null id or a failed request leaves it empty. */
private suspend fun loadEpgForChannel(
    portal: UserPortal,
    streamId: String?,
    loading: MutableState<Boolean>,
    programs: MutableState<List<EpgProgram>>
) {
    // Set first so both panels switch to their loading state; the old list stays in place but is
    // hidden, because both panels check loading before emptiness.
    loading.value = true
    // A null id skips the request entirely; runCatching turns any exception from the request into
    // an empty list, which the panels show as EPG unavailable.
    programs.value = if (streamId == null) emptyList() else runCatching {
        XtreamApi.getShortEpg(portal.serverUrl, portal.username, portal.password, streamId)
    }.getOrDefault(emptyList())
    // Cleared only after programs holds the new list, so no frame shows a finished load alongside
    // the previous channel's guide.
    loading.value = false
}

private val SecondaryColor = Color(0xFF888888)

/**
 * Composes the pane and owns its state: a new stream triggers a player load, and a new portal or
 * channel id triggers a fresh EPG fetch.
 */
@Composable
fun LiveChannelPreviewPane(
    portal: UserPortal,
    stream: IptvStream,
    onPlayerClick: () -> Unit,
    onCatchupClick: () -> Unit,
    modifier: Modifier,
    model: PlayerViewModel,
    inMiniPlayer: Boolean,
    hasFocus: Boolean
) {
    // Collected so the surface's buffering spinner follows the view model's state.
    val uiState = model.uiState.collectAsState()
    // Remembered without keys, so the list survives a change of stream until the next fetch
    // overwrites it.
    val programs = remember { mutableStateOf<List<EpgProgram>>(emptyList()) }
    // Starts true so the first frame shows the spinner rather than the unavailable notice.
    val loadingEpg = remember { mutableStateOf(true) }

    // Numeric stream id from the last path segment of the URL, or null if it is not all digits
    val hlsChannelId = remember(stream.url) {
        // For a last segment "12345.ts?token=a" the chain yields "12345"; for "index.m3u8" it
        // yields "index", which fails the digit check and becomes null.
        stream.url
            .substringAfterLast('/')
            .substringBefore('?')
            .substringBefore('.')
            .takeIf { id -> id.isNotBlank() && id.all { it.isDigit() } }
    }

    // Runs on first composition and whenever stream is no longer equal to the previous value,
    // handing the new stream to the view model.
    LaunchedEffect(stream) {
        model.loadStream(stream)
    }

    // Keyed on portal and the derived id, so switching to another stream with the same id keeps
    // the current list; a change in either key restarts the effect with a new fetch.
    LaunchedEffect(portal, hlsChannelId) {
        loadEpgForChannel(portal, hlsChannelId, loadingEpg, programs)
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(PaneBackgroundColor)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row is as tall as the video (IntrinsicSize.Min), so the info panel's weighted spacer
        // fills that height and leaves the rest of the pane to the guide.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The video takes 55% of the row width in a 16:9 shape, which sets the row height;
            // when a mini player is active, showVideo is false and a placeholder appears instead.
            MiniPlayerSurface(
                model = model,
                isBuffering = uiState.value.isBuffering,
                onPlayerClick = onPlayerClick,
                showVideo = !inMiniPlayer,
                hasFocus = hasFocus,
                modifier = Modifier
                    .weight(0.55f)
                    .aspectRatio(16f / 9f)
            )
            // hasEpg is derived from the fetched list rather than fetched separately.
            ChannelInfoPanel(
                stream = stream,
                hasEpg = programs.value.isNotEmpty(),
                loadingEpg = loadingEpg.value,
                onCatchupClick = onCatchupClick,
                modifier = Modifier
                    .weight(0.45f)
                    .padding(start = 8.dp)
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // weight(1f) gives the guide all the height left below the row and the spacer.
        EpgPanel(
            programs = programs.value,
            loading = loadingEpg.value,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }
}

/**
 * Preview surface. When hasFocus is false, the whole box is a single focusable target that opens
 * the player; when it is true, the box takes no focus itself and a separate fullscreen button
 * takes focus instead. showVideo chooses between the live PlayerView and a placeholder.
 */
@Composable
fun MiniPlayerSurface(
    model: PlayerViewModel,
    isBuffering: Boolean,
    onPlayerClick: () -> Unit,
    showVideo: Boolean,
    hasFocus: Boolean,
    modifier: Modifier
) {
    // focused drives the box border, fsFocused drives the button colors, and requester is attached
    // to the fullscreen button.
    val focused = remember { mutableStateOf(false) }
    val fsFocused = remember { mutableStateOf(false) }
    val requester = remember { FocusRequester() }

    // Requests focus on the fullscreen button whenever both flags are true, which is also the only
    // case in which that button is composed; runCatching absorbs the exception requestFocus throws
    // if the requester is not attached.
    LaunchedEffect(hasFocus, showVideo) {
        if (hasFocus && showVideo) {
            runCatching { requester.requestFocus() }
        }
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = if (focused.value) 3.dp else 1.dp,
                color = if (focused.value) AppColors.accent else Color(0xFF444444),
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.Black)
            .onFocusChanged { focused.value = it.isFocused }
            .then(
                if (!hasFocus) {
                    // Without hasFocus, the box itself is the click and key target, with the same
                    // Enter and D-pad center handling as CatchupCard.
                    Modifier
                        .focusable()
                        .clickable(onClick = onPlayerClick)
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown &&
                                (event.key == Key.Enter || event.key == Key.DirectionCenter)
                            ) {
                                onPlayerClick()
                                true
                            } else {
                                false
                            }
                        }
                } else {
                    // With hasFocus, the box adds no focus target and leaves all interaction to
                    // the fullscreen button.
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        if (showVideo) {
            // The factory attaches the player once at creation. update sets it again on every
            // recomposition; setting the same player again is a no-op.
            AndroidView(
                factory = { ctx ->
                    PlayerView(ctx).apply {
                        // The built-in playback controls are hidden, and RESIZE_MODE_FIT keeps the
                        // whole frame visible inside the 16:9 box.
                        useController = false
                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                        player = model.player
                    }
                },
                modifier = Modifier.fillMaxSize(),
                update = { view ->
                    view.player = model.player
                }
            )
            // The spinner is drawn over the video only while the view model reports buffering.
            if (isBuffering) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // Placeholder shown while the mini player has the video; it stays clickable so the
            // full player can still be opened from here.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(onClick = onPlayerClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    imageVector = Icons.Default.Fullscreen,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = AppColors.accent
                )
                Text(
                    text = "Playing in mini player",
                    modifier = Modifier.padding(top = 8.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }

        if (showVideo) {
            if (hasFocus) {
                // Focusable fullscreen button and target of the focus request above; it inverts
                // its colors on focus and fires onPlayerClick on a click or on an Enter or D-pad
                // center key-down.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .focusRequester(requester)
                        .onFocusChanged { fsFocused.value = it.isFocused }
                        .focusable()
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            if (fsFocused.value) Color.White else AppColors.accent.copy(alpha = 0.95f),
                            RoundedCornerShape(6.dp)
                        )
                        .border(
                            width = if (fsFocused.value) 2.dp else 0.dp,
                            color = AppColors.accent,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .clickable(onClick = onPlayerClick)
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown &&
                                (event.key == Key.Enter || event.key == Key.DirectionCenter)
                            ) {
                                onPlayerClick()
                                true
                            } else {
                                false
                            }
                        }
                        .padding(horizontal = 10.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Fullscreen,
                        contentDescription = "Fullscreen",
                        modifier = Modifier.size(16.dp),
                        tint = if (fsFocused.value) Color(0xFF0A0A0A) else Color.White
                    )
                    Text(
                        text = "Fullscreen",
                        color = if (fsFocused.value) Color(0xFF0A0A0A) else Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // Label-only badge with no focus or click handling of its own; in this case clicks
                // and keys are handled by the box around it.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .background(AppColors.accent.copy(alpha = 0.90f), RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Fullscreen,
                        contentDescription = "Fullscreen",
                        modifier = Modifier.size(14.dp),
                        tint = Color.White
                    )
                    Text(
                        text = "Fullscreen",
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

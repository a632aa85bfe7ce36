/*
 * Builds the video player screen in Jetpack Compose, with its on-screen controls for touch devices
 * and for TV remotes. PlayerScreen owns the shared UI state: control visibility, control focus, an
 * interaction counter, the subtitle flag, and the next-episode banner with its countdown. It
 * passes values and callbacks down to DpadControlOverlay (which wraps ControlBar) or to
 * MobileControlOverlay, and those call back into the view model to play, pause, seek and read the
 * position. Timed effects drive the screen: the controls hide after five seconds without a
 * qualifying input, positions are polled every 500 ms, and the end of an episode is checked every
 * second. Track choices go straight into the ExoPlayer's trackSelectionParameters, through
 * toggleSubtitles or TrackSelectorDialog.
 */
package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlaybackUiState
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.EpisodeContextKt.buildEpisodeStream
import kotlinx.coroutines.delay
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * Hosts a Media3 PlayerView inside Compose with its built-in controller turned off, because the
 * controls are drawn by the composables below. The factory runs once per view. Update runs on each
 * recomposition and rebinds the player, so passing a different ExoPlayer retargets the same view.
 */
@Composable
fun PlayerSurface(player: ExoPlayer, stream: IptvStream) {
    val mod = Modifier.fillMaxSize()
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                this.player = player
                useController = false
            }
        },
        modifier = mod,
        update = { view ->
            view.player = player
        }
    )
}

/**
 * Draws the TV control bar: an optional title at the top left and, at the bottom over a dark
 * gradient, a seek row and a row of transport buttons. It reads position and duration only through
 * the getter lambdas, which it polls itself. Each button press, slider change and key-down (other
 * than Back on the slider) goes to onInteraction, so the caller can restart its hide timer. Back,
 * pressed on the slider or on the button row, goes to onHide. rewindFocusRequester is attached to
 * the rewind button so the caller can place focus there.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ControlBar(
    isPlaying: Boolean,
    title: String,
    onPlayPause: () -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    onSettings: () -> Unit,
    subtitlesOn: Boolean,
    onSubtitles: () -> Unit,
    getCurrentPosition: () -> Long,
    getDuration: () -> Long,
    onSeek: (Long) -> Unit,
    player: ExoPlayer,
    rewindFocusRequester: FocusRequester,
    onHide: () -> Unit,
    onInteraction: () -> Unit,
) {
    val buttonSize = 72.dp
    val iconSize = 36.dp
    // Polled snapshot: seekPos is position divided by duration, clamped to 0..1, and drives the
    // slider; position and duration drive the two time labels.
    var seekPos by remember { mutableFloatStateOf(0f) }
    var position by remember { mutableLongStateOf(0L) }
    var duration by remember { mutableLongStateOf(0L) }
    // The seek row is left out until the player reports a positive duration, so a stream whose
    // duration is zero or any negative value, the sentinel included, shows the buttons only.
    val showSeekBar = duration > 0L && duration != -9223372036854775807L

    // Keyed on isPlaying and title: a play/pause change or a new title cancels and restarts the
    // loop, which refreshes at once instead of waiting up to 500 ms. The loop otherwise ends only
    // when the bar leaves composition.
    LaunchedEffect(isPlaying, title) {
        // Poll the playback position while the bar is shown
        while (true) {
            duration = getDuration()
            position = getCurrentPosition()
            // Example: 30000 ms of a 120000 ms duration gives 0.25. A position past the duration
            // clamps to 1, and a zero duration gives 0 instead of being divided by.
            seekPos = if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
            delay(500)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // An empty title draws no label at all.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(24.dp)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))
                    )
                )
                .padding(horizontal = 32.dp, vertical = 20.dp),
        ) {
            if (showSeekBar) {
                // Focus is tracked only to enlarge the thumb, from 20 dp to 28 dp, while the
                // slider has focus.
                var seekFocused by remember { mutableStateOf(false) }
                val interactionSource = remember { MutableInteractionSource() }
                val thumbSize = if (seekFocused) 28.dp else 20.dp
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = formatTime(position),
                        color = Color.White,
                        fontSize = 13.sp,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Material3 1.5 takes custom thumb and track only with a SliderState, which
                    // follows seekPos here.
                    val sliderState = remember { SliderState() }
                    // Written on every recomposition, so each poll pulls the thumb back to the
                    // real playback fraction; a drag only shows between polls unless onSeek has
                    // already moved the player.
                    sliderState.value = seekPos
                    // A dragged fraction is turned into milliseconds against the polled duration,
                    // for example 0.5 of 120000 ms seeks to 60000 ms, and it also counts as an
                    // interaction.
                    Slider(
                        state = sliderState,
                        onValueChange = { fraction ->
                            seekPos = fraction
                            onSeek((fraction * duration).toLong())
                            onInteraction()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .onFocusChanged { seekFocused = it.isFocused }
                            .focusable()
                            .onKeyEvent { event ->
                                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                                // D-pad Left and Right on the focused slider call the same rewind
                                // and forward callbacks as the buttons instead of nudging the
                                // slider value, and both are consumed. Back is consumed and hides
                                // the bar. Any other key still resets the hide timer but returns
                                // false, so Up and Down can move focus to the buttons.
                                when (event.key) {
                                    Key.DirectionLeft -> { onRewind(); onInteraction(); true }
                                    Key.DirectionRight -> { onForward(); onInteraction(); true }
                                    Key.Back -> { onHide(); true }
                                    else -> { onInteraction(); false }
                                }
                            },
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color(0xFF1E88E5),
                            inactiveTrackColor = Color.White.copy(alpha = 0.3f),
                        ),
                        thumb = {
                            SliderDefaults.Thumb(
                                interactionSource = interactionSource,
                                colors = SliderDefaults.colors(thumbColor = Color.White),
                                thumbSize = DpSize(thumbSize, thumbSize),
                            )
                        },
                        track = { sliderState ->
                            SliderDefaults.Track(
                                sliderState = sliderState,
                                colors = SliderDefaults.colors(
                                    activeTrackColor = Color(0xFF1E88E5),
                                    inactiveTrackColor = Color.White.copy(alpha = 0.3f),
                                ),
                            )
                        }
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = formatTime(duration),
                        color = Color.White,
                        fontSize = 13.sp,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Key events that a focused button does not consume bubble up to this row. Every
            // key-down first counts as an interaction. Only Back is consumed, which hides the bar,
            // so the arrow keys still move focus between the buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                        onInteraction()
                        if (event.key == Key.Back) {
                            onHide()
                            true
                        } else {
                            false
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the rewind button takes the focus requester, so this is where focus lands
                // when the caller opens the controls with OK.
                TransportButton(
                    Icons.Filled.FastRewind, "Rewind 10 s", buttonSize, iconSize,
                    { onRewind(); onInteraction() }, rewindFocusRequester
                )
                Spacer(modifier = Modifier.width(24.dp))
                // Play/pause is drawn smaller (56 dp with a 28 dp icon) than the 72 dp seek
                // buttons; its icon and description follow isPlaying.
                TransportButton(
                    icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    description = if (isPlaying) "Pause" else "Play",
                    size = 56.dp,
                    iconSize = 28.dp,
                    onClick = { onPlayPause(); onInteraction() },
                )
                Spacer(modifier = Modifier.width(24.dp))
                TransportButton(
                    Icons.Filled.FastForward, "Forward 10 s", buttonSize, iconSize,
                    { onForward(); onInteraction() }
                )
                // The weighted spacer pushes the subtitle and settings buttons to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Passes true for isTv, so the focus-styled variant of the toggle is used.
                SubtitleToggleButton(subtitlesOn, { onSubtitles(); onInteraction() }, true)
                Spacer(modifier = Modifier.width(8.dp))
                TvSettingsButton { onSettings(); onInteraction() }
            }
        }
    }
}

/**
 * Round, translucent button with a centered icon. The focus requester is added only when one is
 * given. Click handling comes from tvClickable, which is applied last over an empty base modifier.
 */
@Composable
fun TransportButton(
    icon: ImageVector,
    description: String,
    size: Dp,
    iconSize: Dp,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    Box(
        modifier = Modifier
            .size(size = size)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(Color.White.copy(alpha = 0.2f), CircleShape)
            .then(tvClickable(onClick, modifier = Modifier)),
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = description, modifier = Modifier.size(iconSize), tint = Color.White)
    }
}

/**
 * Formats milliseconds as m:ss, or as h:mm:ss from one hour on, truncating partial seconds. For
 * example, 65000 gives 1:05, 3725000 gives 1:02:05 and 999 gives 0:00. Minutes are not zero-padded
 * in the short form, so 600000 gives 10:00.
 */
fun formatTime(ms: Long): String {
    // Zero and every negative value, the sentinel among them, print 0:00.
    if (ms <= 0 || ms == -9223372036854775807L) return "0:00"

    val sec = ms / 1000
    val h = sec / 3600
    val m = (sec % 3600) / 60
    val s = sec % 60

    return if (h > 0) "%d:%02d:%02d".format(h, m, s)
    else "%d:%02d".format(m, s)
}

/**
 * Round closed-caption toggle whose fill shows the on/off state, blue when enabled. The TV variant
 * is focusable; while focused it turns white with a white border and a dark icon, and it fires
 * onClick itself on key-up of the center or Enter key. The touch variant is smaller and uses a
 * plain clickable.
 */
@Composable
fun SubtitleToggleButton(enabled: Boolean, onClick: () -> Unit, isTv: Boolean) {
    val backgroundColor = Color(if (enabled) 0xFF1E88E5 else 0x88000000)
    if (isTv) {
        // One interaction source is shared by focusable and clickable, so collectIsFocusedAsState
        // sees the focus that focusable reports.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()
        val borderWidth = if (isFocused) 2.dp else 0.dp
        val borderColor = if (isFocused) Color.White else Color.Transparent
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(if (isFocused) Color.White else backgroundColor, CircleShape)
                .border(BorderStroke(borderWidth, borderColor), CircleShape)
                .focusable(interactionSource = interactionSource)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .onKeyEvent { event ->
                    if (event.type == KeyEventType.KeyUp &&
                        (event.key == Key.DirectionCenter || event.key == Key.Enter)
                    ) {
                        onClick()
                        true
                    } else {
                        false
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.ClosedCaption,
                contentDescription = if (enabled) "Subtitles ON" else "Subtitles OFF",
                modifier = Modifier.size(20.dp),
                tint = if (isFocused) Color(0xFF121212) else Color.White,
            )
        }
    } else {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(backgroundColor, CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.ClosedCaption,
                contentDescription = if (enabled) "Subtitles ON" else "Subtitles OFF",
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
        }
    }
}

/**
 * TV settings button styled like the TV subtitle toggle: translucent white at rest, and solid
 * white with a dark icon and a white border while focused. It fires onClick on key-up of center or
 * Enter, the same way.
 */
@Composable
fun TvSettingsButton(onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderWidth = if (isFocused) 2.dp else 0.dp
    val borderColor = if (isFocused) Color.White else Color.Transparent
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(if (isFocused) Color.White else Color.White.copy(alpha = 0.2f), CircleShape)
            .border(BorderStroke(borderWidth, borderColor), CircleShape)
            .focusable(interactionSource = interactionSource)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp &&
                    (event.key == Key.DirectionCenter || event.key == Key.Enter)
                ) {
                    onClick()
                    true
                } else {
                    false
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = "Audio & Subtitles",
            modifier = Modifier.size(20.dp),
            tint = if (isFocused) Color(0xFF121212) else Color.White,
        )
    }
}

/**
 * One radio-style row in the track dialog. The RadioButton has no click handler, so the whole row
 * is the click target. On TV the row is made focusable through tvClickable and shows a blue border
 * while focused; on touch it uses a plain clickable. The optional focus requester sits on the
 * outer modifier so the dialog can focus this row first.
 */
@Composable
fun TrackSelectorRow(
    label: String,
    selected: Boolean,
    isTv: Boolean,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
) {
    // Set by onFocusChanged and read for the border, so the border redraws whenever focus enters
    // or leaves the row.
    var focused by remember { mutableStateOf(false) }
    val baseModifier = Modifier
        .fillMaxWidth()
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
    val clickModifier = if (isTv) {
        tvClickable(
            onClick,
            modifier = Modifier
                .border(
                    if (focused) 2.dp else 0.dp,
                    if (focused) Color(0xFF1E88E5) else Color.Transparent,
                    RoundedCornerShape(4.dp)
                )
                .onFocusChanged { focused = it.isFocused }
                .focusable(),
        )
    } else {
        Modifier.clickable(onClick = onClick)
    }
    Row(
        modifier = baseModifier.then(clickModifier).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = Color(0xFF1E88E5)),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = label, color = Color.White, fontSize = 13.sp)
    }
}

/**
 * Lists audio and subtitle tracks from the player's current tracks and applies a tapped choice at
 * once by rebuilding trackSelectionParameters; Close or dismissal only calls onDismiss. One row is
 * made per track of each group. The tracks are read from the player each time the dialog composes.
 */
@Composable
fun TrackSelectorDialog(player: ExoPlayer, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Remembered per context, so the TV check runs once rather than on each recomposition.
    val isTv = remember(context) { isTvDevice(context) }
    val firstItemFocusRequester = remember { FocusRequester() }
    val tracks = player.currentTracks
    // Track type 1 is audio, 3 is text
    val audioGroups = tracks.groups.filter { it.type == 1 }
    val textGroups = tracks.groups.filter { it.type == 3 }

    // On TV, focus goes to the first row once, when the dialog enters composition, so the remote
    // starts inside the list.
    LaunchedEffect(Unit) {
        if (isTv) firstItemFocusRequester.requestFocus()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Close") }
        },
        title = { Text("Audio & Subtitles", color = Color.White) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text("Audio", color = Color.White, fontWeight = FontWeight.Bold)
                audioGroups.forEachIndexed { groupIndex, group ->
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        // Label fallback: format label, else language, else a 1-based number. The
                        // third track with neither label nor language shows as "Track 3".
                        TrackSelectorRow(
                            label = format.label ?: format.language ?: "Track ${trackIndex + 1}",
                            selected = group.isTrackSelected(trackIndex),
                            isTv = isTv,
                            focusRequester = if (groupIndex == 0 && trackIndex == 0) firstItemFocusRequester else null,
                            onClick = {
                                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                                    .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                                    .build()
                            },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text("Subtitles", color = Color.White, fontWeight = FontWeight.Bold)
                // "Off" shows as selected when no subtitle group has a selected track.
                TrackSelectorRow(
                    label = "Off",
                    selected = textGroups.none { it.isSelected },
                    isTv = isTv,
                    focusRequester = if (audioGroups.isEmpty()) firstItemFocusRequester else null,
                    onClick = {
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .setTrackTypeDisabled(3, true)
                            .build()
                    },
                )
                textGroups.forEach { group ->
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        TrackSelectorRow(
                            label = format.label ?: format.language ?: "Track ${trackIndex + 1}",
                            selected = group.isTrackSelected(trackIndex),
                            isTv = isTv,
                            onClick = {
                                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                                    .setTrackTypeDisabled(3, false)
                                    .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                                    .build()
                            },
                        )
                    }
                }
            }
        },
        containerColor = Color(0xFF1A1A2E),
    )
}

/**
 * Hides the next-episode banner, resets the countdown to 5, and asks the caller to play the
 * episode at index, along with a copy of the context whose currentEpisodeIndex is that index.
 * index must lie within allEpisodes, since it is read with a plain list get. Setting
 * showNextEpisode to false also makes PlayerScreen's countdown effect restart and return early.
 */
fun playEpisode(
    index: Int,
    onPlayEpisode: (IptvStream, EpisodeContext) -> Unit,
    countdown: MutableIntState,
    showNextEpisode: MutableState<Boolean>,
    episodeContext: EpisodeContext,
) {
    showNextEpisode.value = false
    countdown.intValue = 5
    onPlayEpisode(
        buildEpisodeStream(episodeContext, episodeContext.allEpisodes[index]),
        episodeContext.copy(currentEpisodeIndex = index)
    )
}

/**
 * Flips the flag first, then derives the disabled state from the new value. If the flag was true
 * it becomes false, and the text track type is disabled; if it was false it becomes true, and the
 * type is re-enabled. Track overrides chosen in the dialog are not touched.
 */
fun toggleSubtitles(player: ExoPlayer, subtitlesEnabled: MutableState<Boolean>) {
    subtitlesEnabled.value = !subtitlesEnabled.value
    // Track type 3 is text
    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(3, !subtitlesEnabled.value)
        .build()
}

/**
 * Touch overlay: a tap anywhere on the full-size box calls onToggleClick, with no ripple, and the
 * controls fade in and out with visible. Position and duration are polled every 500 ms, as in
 * ControlBar, and the resulting state objects are handed to MobileControlOverlayContent.
 */
@Composable
fun MobileControlOverlay(
    player: ExoPlayer,
    uiState: PlaybackUiState,
    visible: Boolean,
    onToggleClick: () -> Unit,
    onPlayPauseClick: () -> Unit,
    onForwardClick: () -> Unit,
    onRewindClick: () -> Unit,
    getCurrentPosition: () -> Long,
    getDuration: () -> Long,
    onSeekChange: (Long) -> Unit,
    onSettingsClick: () -> Unit,
    subtitlesEnabled: Boolean,
    onSubtitlesClick: () -> Unit,
) {
    // Kept as state objects, with delegated vars below for local reads and writes, so the same
    // objects the polling loop writes can be passed on.
    val seekPositionState = remember { mutableFloatStateOf(0f) }
    val positionState = remember { mutableLongStateOf(0L) }
    val durationState = remember { mutableLongStateOf(0L) }
    var seekPosition by seekPositionState
    var position by positionState
    var duration by durationState
    val playing = uiState.isPlaying
    val showSeekBar = duration > 0L && duration != -9223372036854775807L

    // Keyed on the play state and stream name, so either change restarts the loop with an
    // immediate refresh.
    LaunchedEffect(uiState.isPlaying, uiState.currentStreamName) {
        // Poll the playback position while the overlay is shown
        while (true) {
            duration = getDuration()
            position = getCurrentPosition()
            // Same clamped fraction as in ControlBar: 45000 ms of 90000 ms gives 0.5.
            seekPosition = if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
            delay(500)
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = interactionSource, indication = null) { onToggleClick() }
    ) {
        // The overlay's compiled content; the same content written out below is left out (README).
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Called, not handed over: the class implements a composable function type, which gets no
            // bridge for the slot's erased invoke.
            MobileControlOverlayContent(
                onRewindClick, onPlayPauseClick, playing, onForwardClick, showSeekBar, onSeekChange,
                seekPositionState, durationState, positionState, subtitlesEnabled, onSubtitlesClick, onSettingsClick,
            )(this)
        }
        /*
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.4f))
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.spacedBy(32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = onRewindClick) {
                        Icon(Icons.Filled.FastRewind, contentDescription = "Rewind 10 s", tint = Color.White)
                    }
                    IconButton(onClick = onPlayPauseClick) {
                        Icon(
                            imageVector = if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            contentDescription = if (playing) "Pause" else "Play",
                            tint = Color.White,
                        )
                    }
                    IconButton(onClick = onForwardClick) {
                        Icon(Icons.Filled.FastForward, contentDescription = "Forward 10 s", tint = Color.White)
                    }
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    if (showSeekBar) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = formatTime(position), color = Color.White, fontSize = 13.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Slider(
                                value = seekPosition,
                                onValueChange = { fraction ->
                                    seekPosition = fraction
                                    onSeekChange((fraction * duration).toLong())
                                },
                                modifier = Modifier.weight(1f),
                                colors = SliderDefaults.colors(
                                    thumbColor = Color.White,
                                    activeTrackColor = Color(0xFF1E88E5),
                                    inactiveTrackColor = Color.White.copy(alpha = 0.3f),
                                ),
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = formatTime(duration), color = Color.White, fontSize = 13.sp)
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SubtitleToggleButton(subtitlesEnabled, onSubtitlesClick, false)
                        Spacer(modifier = Modifier.width(8.dp))
                        IconButton(onClick = onSettingsClick) {
                            Icon(Icons.Filled.Settings, contentDescription = "Audio & Subtitles", tint = Color.White)
                        }
                    }
                }
            }
        }
        */
    }
}

/**
 * Remote-control layer for TV. While the controls are closed, the full-screen root box holds focus
 * and maps keys itself. OK or Enter opens the controls and moves focus into them; after that the
 * root ignores keys and ControlBar handles them. controlsFocused is owned by the caller and
 * changed only through onControlsFocusedChange, and the three effects keep the real focus in line
 * with it.
 */
@Composable
fun DpadControlOverlay(
    player: ExoPlayer,
    uiState: PlaybackUiState,
    showControls: Boolean,
    controlsFocused: Boolean,
    onControlsFocusedChange: (Boolean) -> Unit,
    onShowControls: () -> Unit,
    onHideControls: () -> Unit,
    onPlayPause: () -> Unit,
    onForward: () -> Unit,
    onRewind: () -> Unit,
    getCurrentPosition: () -> Long,
    getDuration: () -> Long,
    onSeek: (Long) -> Unit,
    onOpenSettings: () -> Unit,
    subtitlesEnabled: Boolean,
    onToggleSubtitles: () -> Unit,
) {
    val rootFocusRequester = remember { FocusRequester() }
    val controlsFocusRequester = remember { FocusRequester() }

    // Takes focus once on entry, so remote keys reach the root handler before the controls have
    // ever been opened.
    LaunchedEffect(Unit) {
        rootFocusRequester.requestFocus()
    }
    // Runs after OK sets controlsFocused while the controls are shown, and moves focus to the
    // rewind button. While showControls is false, focus is not moved.
    LaunchedEffect(showControls, controlsFocused) {
        if (showControls && controlsFocused) controlsFocusRequester.requestFocus()
    }
    LaunchedEffect(showControls) {
        // Give focus back to the root when the controls disappear
        if (!showControls) {
            // Clears the flag so the root key handler stops ignoring keys, then gives focus back
            // to the root.
            onControlsFocusedChange(false)
            rootFocusRequester.requestFocus()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .focusRequester(rootFocusRequester)
            .focusable()
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown || controlsFocused) return@onKeyEvent false
                when (event.key) {
                    // Opens the controls and marks them focused; the effect above then does the
                    // actual focus move.
                    Key.DirectionCenter, Key.Enter -> {
                        onShowControls()
                        onControlsFocusedChange(true)
                        true
                    }
                    // Seeking and play/pause work with the controls closed. They show the controls
                    // without focusing them, so the following keys still come here.
                    Key.DirectionLeft -> { onRewind(); onShowControls(); true }
                    Key.DirectionRight -> { onForward(); onShowControls(); true }
                    Key.MediaPlayPause -> { onPlayPause(); onShowControls(); true }
                    // Back is consumed only to close visible controls. Otherwise it returns false,
                    // so the platform's Back handling, and with it the screen's BackHandler, runs.
                    Key.Back -> if (showControls) { onHideControls(); true } else false
                    else -> false
                }
            }
    ) {
        AnimatedVisibility(
            visible = showControls,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Each press inside the bar calls onShowControls, which restarts the caller's
            // five-second hide timer.
            ControlBar(
                isPlaying = uiState.isPlaying,
                title = uiState.currentStreamName,
                onPlayPause = onPlayPause,
                onForward = onForward,
                onRewind = onRewind,
                onSettings = onOpenSettings,
                subtitlesOn = subtitlesEnabled,
                onSubtitles = onToggleSubtitles,
                getCurrentPosition = getCurrentPosition,
                getDuration = getDuration,
                onSeek = onSeek,
                player = player,
                rewindFocusRequester = controlsFocusRequester,
                onHide = {
                    onHideControls()
                    rootFocusRequester.requestFocus()
                },
                onInteraction = onShowControls,
            )
        }
        // The hint stays on screen whenever the controls do not hold focus, including while they
        // are shown after a seek.
        if (!controlsFocused) {
            Text(
                text = "Press OK to show controls | Left/Right to seek",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 4.dp),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Full-screen player for one stream. It starts loading through the view model, chooses between the
 * ExoPlayer surface and a VLC layout, and layers the TV or touch controls, a top bar, the track
 * dialog, a buffering spinner, a channel name, an error box and a next-episode banner. It also
 * owns the window side effects: screen kept on, system bars hidden, activity hooks for
 * picture-in-picture, and a pause when the screen goes to the background. The context must be a
 * MainActivity; the cast throws otherwise.
 */
@Composable
fun PlayerScreen(
    stream: IptvStream,
    modifier: Modifier = Modifier,
    startPositionMs: Long,
    contentId: String?,
    contentType: String?,
    episodeContext: EpisodeContext?,
    channelContext: ChannelContext?,
    onBack: () -> Unit,
    onPlayEpisode: (IptvStream, EpisodeContext) -> Unit,
    isForeground: Boolean,
    viewModel: PlayerViewModel,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val activity = context as MainActivity
    val isInPipMode by activity.inPipState
    val uiState by viewModel.uiState.collectAsState()
    val player = viewModel.player
    // Checked once through the leanback system feature. It picks the TV or touch overlay and gates
    // the TV-only key handling below.
    val isTv = remember { activity.packageManager.hasSystemFeature("android.software.leanback") }

    val showControls = remember { mutableStateOf(true) }
    val controlsFocused = remember { mutableStateOf(false) }
    // Bumped on each TV interaction. As a key of the hide timer, it restarts the five seconds even
    // when showControls is already true.
    val controlsInteraction = remember { mutableIntStateOf(0) }
    var showTrackDialog by remember { mutableStateOf(false) }
    val subtitlesEnabled = remember { mutableStateOf(true) }
    val showNextEpisode = remember { mutableStateOf(false) }
    val countdown = remember { mutableIntStateOf(5) }
    // Keyed on the URL, so a new stream gets a fresh flag and the end-of-episode banner can appear
    // again for it.
    val nextEpisodeTriggered = remember(stream.url) { mutableStateOf(false) }
    // Also keyed on the URL: each new stream starts on the ExoPlayer surface and switches only
    // when switchToVlc changes to true.
    var useAlternatePlayer by remember(stream.url) { mutableStateOf(false) }
    var showAlternateLoading by remember { mutableStateOf(false) }
    var showChannelName by remember { mutableStateOf(false) }
    var channelName by remember { mutableStateOf("") }
    val playNowFocusRequester = remember { FocusRequester() }
    val cancelFocusRequester = remember { FocusRequester() }

    // Runs only with an episode context. Once a second it checks that playback has ended, that the
    // banner has not fired yet for this stream, and that a next episode exists. For example, at
    // index 4 of 5 episodes the test 5 < 5 fails, so the last episode shows no banner.
    LaunchedEffect(contentId, episodeContext, stream.url) {
        // Offer the next episode once the current one has ended
        if (episodeContext == null) return@LaunchedEffect
        while (true) {
            if (!nextEpisodeTriggered.value &&
                viewModel.player.playbackState == Player.STATE_ENDED &&
                episodeContext.currentEpisodeIndex + 1 < episodeContext.allEpisodes.size
            ) {
                // Marking the banner as triggered keeps it from reopening after Cancel while the
                // player stays in the ended state.
                nextEpisodeTriggered.value = true
                countdown.intValue = 5
                showNextEpisode.value = true
            }
            delay(1000)
        }
    }

    // Keyed on the banner flag: when the flag turns on, the loop counts 5, 4 and so on down to 0,
    // one step per second, then plays the next episode. Cancel or Back sets the flag to false,
    // which cancels this loop and restarts the effect, and the restarted effect returns at once.
    LaunchedEffect(showNextEpisode.value, episodeContext) {
        // Count down, then start the next episode
        if (!showNextEpisode.value || episodeContext == null) return@LaunchedEffect
        while (countdown.intValue > 0) {
            delay(1000)
            countdown.intValue--
        }
        playEpisode(episodeContext.currentEpisodeIndex + 1, onPlayEpisode, countdown, showNextEpisode, episodeContext)
    }

    // A new URL clears any banner left from the previous stream.
    LaunchedEffect(stream.url) {
        showNextEpisode.value = false
        countdown.intValue = 5
    }

    LaunchedEffect(uiState.switchToVlc) {
        if (uiState.switchToVlc) {
            useAlternatePlayer = true
            showAlternateLoading = true
        }
    }

    // The loading note is removed 3 s after it appears.
    LaunchedEffect(showAlternateLoading) {
        if (showAlternateLoading) {
            delay(3000)
            showAlternateLoading = false
        }
    }

    // On TV, Play Now takes focus when the banner appears, so OK plays at once and Left reaches
    // Cancel.
    LaunchedEffect(showNextEpisode.value, isTv) {
        if (showNextEpisode.value && isTv) playNowFocusRequester.requestFocus()
    }

    if (showNextEpisode.value) {
        // This handler enters composition after the screen-wide handler below, so it is asked
        // first while the banner shows, and Back cancels the banner instead of leaving the player.
        BackHandler {
            showNextEpisode.value = false
            countdown.intValue = 5
        }
    }

    // Hides the controls and drops their focus after 5000 ms. The timer restarts whenever
    // showControls, controlsFocused or the interaction count changes. Setting showControls to true
    // while it is already true does not restart it by itself.
    LaunchedEffect(showControls.value, isTv, controlsFocused.value, controlsInteraction.intValue) {
        // Hide the controls after a while without input
        if (showControls.value) {
            delay(5000)
            showControls.value = false
            // Dropping the focus flag along with the controls lets DpadControlOverlay hand focus
            // back to its root.
            controlsFocused.value = false
        }
    }

    LaunchedEffect(stream, startPositionMs, contentId, contentType) {
        // A null content type is passed on as an empty string.
        viewModel.loadStream(stream, startPositionMs, contentId, contentType ?: "")
    }

    LaunchedEffect(channelContext) {
        // Handed to the view model each time it changes, null included; the channel keys below
        // depend on it.
        viewModel.setChannelContext(channelContext)
    }

    LaunchedEffect(showChannelName) {
        if (showChannelName) {
            delay(2000)
            // A second channel press within 2 s does not restart this timer, since the key is
            // already true: the name text updates, but it vanishes 2 s after the first press.
            showChannelName = false
        }
    }

    // System Back leaves the player as its own Back does.
    BackHandler(onBack = onBack)

    DisposableEffect(isForeground) {
        // Only pauses; coming back to the foreground does not resume playback here.
        if (!isForeground) player.pause()
        onDispose { }
    }

    DisposableEffect(Unit) {
        val window = (context as Activity).window
        // Keeps the display awake while this screen is composed; the flag is cleared when the
        // screen leaves.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // While the player is shown, leaving the app enters picture-in-picture, and the PiP
    // play/pause action toggles this player.
    DisposableEffect(activity, viewModel) {
        activity.leaveHintCallback = UserLeaveHandler(activity)
        activity.navigatorHelper = PlayerControlAction(viewModel, 0)
        // Both hooks are cleared on dispose, so after the screen leaves the activity keeps neither
        // one bound to this view model.
        onDispose {
            activity.leaveHintCallback = null
            activity.navigatorHelper = null
        }
    }

    DisposableEffect(Unit) {
        val controller = WindowCompat.getInsetsController((context as Activity).window, view)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // With the bars hidden, a swipe shows them only briefly; onDispose brings them back for
        // good.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        onDispose {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // Black backdrop behind the video.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .then(
                if (isTv && channelContext != null) {
                    // Channel zapping with the remote
                    Modifier.onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                        // Preview handlers run from the root toward the focused node, so channel
                        // keys are taken here before either control overlay sees them. Up passes 1
                        // and Down passes -1 to switchChannel, whose returned string is shown as
                        // the channel name.
                        when (event.key) {
                            Key.ChannelUp -> {
                                channelName = viewModel.switchChannel(1)
                                showChannelName = true
                                true
                            }
                            Key.ChannelDown -> {
                                channelName = viewModel.switchChannel(-1)
                                showChannelName = true
                                true
                            }
                            else -> false
                        }
                    }
                } else {
                    Modifier
                }
            )
    ) {
        // Exactly one surface is composed: the ExoPlayer view by default, and the VLC layout after
        // a switch.
        if (!useAlternatePlayer) {
            PlayerSurface(player, stream)
        } else {
            // The VLC layout is handed to retryWithVlc, and PlayerSurface is not composed in this
            // mode.
            AndroidView(
                factory = { ctx -> VLCVideoLayout(ctx) },
                modifier = Modifier.fillMaxSize(),
                update = PlayerViewLambda(viewModel, 6) as (VLCVideoLayout) -> Unit,
            )
            // Shown only in VLC mode, for the first 3 s after the switch.
            if (showAlternateLoading) {
                Text(
                    text = "Loading with alternate player...",
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 8.dp),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                )
            }
        }

        // In picture-in-picture the controls, the top bar and the track dialog are left out; the
        // spinner, channel name, error box and banner still draw.
        if (!isInPipMode) {
            if (isTv) {
                // On TV, onShowControls both sets visibility and bumps the counter, so a key press
                // while the controls are already open still restarts the five-second timer.
                DpadControlOverlay(
                    player = player,
                    uiState = uiState,
                    showControls = showControls.value,
                    controlsFocused = controlsFocused.value,
                    onControlsFocusedChange = { controlsFocused.value = it },
                    onShowControls = {
                        showControls.value = true
                        controlsInteraction.intValue++
                    },
                    onHideControls = {
                        controlsFocused.value = false
                        showControls.value = false
                    },
                    onPlayPause = PlayerFunctionReference(viewModel, 4) as () -> Unit,
                    onForward = { viewModel.seekForward() },
                    onRewind = { viewModel.seekBack() },
                    getCurrentPosition = PlayerFunctionReference(viewModel, 5) as () -> Long,
                    getDuration = PlayerFunctionReference(viewModel, 3) as () -> Long,
                    onSeek = PlayerSeekReference(viewModel, 1) as (Long) -> Unit,
                    onOpenSettings = { showTrackDialog = true },
                    subtitlesEnabled = subtitlesEnabled.value,
                    onToggleSubtitles = { toggleSubtitles(player, subtitlesEnabled) },
                )
            } else {
                // Taps toggle visibility, but button and slider use do not touch the timer's keys,
                // so on touch the controls hide five seconds after they were last shown.
                MobileControlOverlay(
                    player = player,
                    uiState = uiState,
                    visible = showControls.value,
                    onToggleClick = { showControls.value = !showControls.value },
                    onPlayPauseClick = PlayerFunctionReference(viewModel, 7) as () -> Unit,
                    onForwardClick = { viewModel.seekForward() },
                    onRewindClick = { viewModel.seekBack() },
                    getCurrentPosition = PlayerFunctionReference(viewModel, 8) as () -> Long,
                    getDuration = PlayerFunctionReference(viewModel, 6) as () -> Long,
                    onSeekChange = PlayerSeekReference(viewModel, 2) as (Long) -> Unit,
                    onSettingsClick = { showTrackDialog = true },
                    subtitlesEnabled = subtitlesEnabled.value,
                    onSubtitlesClick = { toggleSubtitles(player, subtitlesEnabled) },
                )
            }

            // Drawn above the overlays at zIndex 10, and shown and hidden with the same flag as
            // the controls.
            AnimatedVisibility(
                visible = showControls.value,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .zIndex(10f),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // TV gets no on-screen back button; Back on the remote leaves through the
                    // BackHandler.
                    if (!isTv) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                        }
                    }
                    Text(
                        text = stream.name,
                        color = Color.White,
                        fontSize = 16.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            if (showTrackDialog) {
                // Opened from the settings button of either overlay; both set the same flag.
                TrackSelectorDialog(player, onDismiss = { showTrackDialog = false })
            }
        }

        // The spinner does not depend on picture-in-picture or on control visibility.
        if (uiState.isBuffering) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
            )
        }

        // Shown only on TV, where the channel keys set it, for the two seconds of the timer above.
        if (showChannelName && isTv) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp)
                    .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                    .padding(horizontal = 24.dp, vertical = 12.dp)
            ) {
                Text(
                    text = channelName,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Shown while the view model reports an error message, with Retry and Back buttons.
        uiState.error?.let { error ->
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = error,
                    color = Color.Red,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Retry reloads the view model's current stream, not the stream parameter of
                    // this screen.
                    Button(onClick = { viewModel.loadStream(viewModel.currentStream) }) { Text("Retry") }
                    Button(onClick = onBack) { Text("Back") }
                }
            }
        }

        // Drawn only while the banner flag is on and an episode context exists.
        if (showNextEpisode.value && episodeContext != null) {
            val currentIndex = episodeContext.currentEpisodeIndex
            val nextIndex = currentIndex + 1
            // getOrNull returns null past the end of the list, and the title then falls back to
            // the 1-based number of the next episode; for example, current index 4 gives "Episode
            // 6".
            val nextEpisode = episodeContext.allEpisodes.getOrNull(nextIndex)
            var cancelFocused by remember { mutableStateOf(false) }
            var playNowFocused by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(32.dp)
                    .width(280.dp)
                    .background(Color.Black.copy(alpha = 0.85f), RoundedCornerShape(12.dp))
                    .padding(16.dp)
            ) {
                Column {
                    Text(
                        text = "Next Episode",
                        color = Color(0xFF1E88E5),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = nextEpisode?.title ?: "Episode ${currentIndex + 2}",
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Full at 5 and shrinking by a fifth each second; a countdown of 3 draws 0.6.
                    LinearProgressIndicator(
                        progress = { countdown.intValue / 5f },
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF1E88E5),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(
                            text = "Cancel",
                            modifier = Modifier
                                .focusRequester(cancelFocusRequester)
                                .onFocusChanged { cancelFocused = it.isFocused }
                                .focusable()
                                .clickable {
                                    // Cancel works like Back: banner off, countdown back to 5.
                                    // nextEpisodeTriggered stays set, so the banner does not
                                    // return for this stream.
                                    showNextEpisode.value = false
                                    countdown.intValue = 5
                                }
                                .then(
                                    if (isTv) {
                                        Modifier.onPreviewKeyEvent { event ->
                                            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                                            when (event.key) {
                                                // On TV, Right only jumps to Play Now. OK and Enter
                                                // act on key-down in the preview pass and consume it
                                                // before clickable gets it.
                                                Key.DirectionRight -> {
                                                    playNowFocusRequester.requestFocus()
                                                    true
                                                }
                                                Key.DirectionCenter, Key.Enter -> {
                                                    showNextEpisode.value = false
                                                    countdown.intValue = 5
                                                    true
                                                }
                                                else -> false
                                            }
                                        }
                                    } else {
                                        Modifier
                                    }
                                ),
                            color = if (cancelFocused) Color.White else Color.Gray,
                            fontSize = 13.sp,
                        )
                        Text(
                            text = "Play Now",
                            modifier = Modifier
                                .focusRequester(playNowFocusRequester)
                                .onFocusChanged { playNowFocused = it.isFocused }
                                .focusable()
                                .clickable {
                                    // Plays nextIndex at once, skipping the rest of the countdown.
                                    playEpisode(nextIndex, onPlayEpisode, countdown, showNextEpisode, episodeContext)
                                }
                                .then(
                                    if (isTv) {
                                        Modifier.onPreviewKeyEvent { event ->
                                            if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                                            when (event.key) {
                                                // Left only jumps back to Cancel; OK and Enter start
                                                // the next episode from the preview pass.
                                                Key.DirectionLeft -> {
                                                    cancelFocusRequester.requestFocus()
                                                    true
                                                }
                                                Key.DirectionCenter, Key.Enter -> {
                                                    playEpisode(
                                                        nextIndex, onPlayEpisode, countdown, showNextEpisode,
                                                        episodeContext
                                                    )
                                                    true
                                                }
                                                else -> false
                                            }
                                        }
                                    } else {
                                        Modifier
                                    }
                                ),
                            color = if (playNowFocused) Color(0xFF1E88E5) else Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Draws a floating mini player inside a BoxWithConstraints, with its position, focus and drag flag
 * held in state objects passed in by the caller, so they outlive each recomposition. Each call to
 * invoke first converts the box constraints into pixel drag bounds. It then lays out a fading
 * control bar at the bottom centre and a column pinned to the bottom end, shifted by offsetX and
 * offsetY. Drags on the handle bar or the video move that column within the bounds. The video view
 * comes from PlayerViewModel through AndroidView, and taps are routed to onTogglePlay, onDismiss
 * or onExpand.
 */
package unnamed

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlaybackUiState
import com.garvonex.a14kplayer.data.PlayerViewModel

/**
 * Content of MiniPlayerOverlay's BoxWithConstraints: a draggable mini player with a
 * title bar, the video view, a buffering indicator and its buttons.
 */
class MiniPlayerOverlayContent(
    private val visible:         Boolean,
    private val onDismiss:       () -> Unit,
    private val dragState:       MutableState<Boolean>,
    private val offsetX:         MutableFloatState,
    private val offsetY:         MutableFloatState,
    private val focused:         MutableState<Boolean>,
    private val onTogglePlay:    () -> Unit,
    private val onExpand:        () -> Unit,
    private val stream:          IptvStream,
    private val viewModel:       PlayerViewModel,
    private val playbackState:   State<PlaybackUiState>,
) {
    /**
     * Must be called with the scope of the enclosing BoxWithConstraints, because the align
     * modifiers and the bounds below come from that scope; reading its maxWidth and maxHeight
     * makes the bounds follow size changes.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Density turns dp sizes into pixels, because the offsets and drag deltas are pixel floats
        // that are rounded into an IntOffset.
        val density   = LocalDensity .current
        val maxW      = scope.maxWidth
        val maxH      = scope.maxHeight
        // Margin in pixels kept between the dragged player and the top edge of the box.
        val pxPadding = with(density) { 24.dp.toPx() }

        // Height of the 16:9 video area; with, say, a 240dp PipWidth this is 240 × 9 / 16 = 135dp.
        val overlayHeightDp = PipWidth / (16f / 9f)
        val handleZoneDp    = IconSize
        // Full player height is the video plus the handle row; in the same example with a 24dp
        // IconSize that gives 159dp.
        val totalHeightDp   = (overlayHeightDp + handleZoneDp)
        val totalHeightPx   = with(density) { totalHeightDp.toPx() }

        // Drag bounds in px: the overlay sits at the bottom end, so offsets run from these values up to 0
        val maxOffX = (-with(density) { (maxW - PipWidth - 24.dp).toPx() }).coerceAtMost(0f)
        // Offsets are measured from the bottom-end anchor, so upward movement is negative. At
        // density 1, a 700dp box with the 159dp example and the 24dp margin allows offsets down to
        // -517. Both bounds are forced to be 0 or less, so coerceIn(max, 0f) always gets a valid
        // range.
        val maxOffY = (-(maxH.let { with(density) { it.toPx() } } - totalHeightPx - pxPadding).coerceAtLeast(0f)).coerceAtMost(0f)

        // ── Bottom-centre overlay shown while visible ─────────────────────────
        AnimatedVisibility(
            visible  = visible,
            modifier = with(scope) { Modifier.align(Alignment.BottomCenter) }.padding(bottom = ControlSize),
            enter    = fadeIn(),
            exit     = fadeOut(),
        ) {
            // The shared dragState is passed to the control bar, which fades in and out with
            // visible, just above a ControlSize bottom padding.
            MiniPlayerControlBar(dragState = dragState)
        }

        // ── Mini player PiP ───────────────────────────────────────────────────
        Column(
            modifier = with(scope) { Modifier.align(Alignment.BottomEnd) }
                .offset { IntOffset(offsetX.floatValue.roundToInt(), offsetY.floatValue.roundToInt()) }
                .padding(end = 12.dp, bottom = 12.dp)
                .width(PipWidth)
                .zIndex(101f)
                .clip(RoundedCornerShape(10f.dp))
                .border(if (focused.value) 3.dp else 2.dp, if (focused.value) Color.White else AppColors.Unfocused, RoundedCornerShape(10f.dp))
                .background(Color.Black)
                .onFocusChanged { focused.value = it.isFocused }
                .focusable()
                .onKeyEvent { keyEvent ->
                    when (keyEvent.key) {
                        // Back is consumed, so it does not propagate further, and it dismisses the
                        // player. This runs only while the column or a child holds focus;
                        // onFocusChanged above focusable lets the border widen to 3dp white when
                        // focused.
                        Key.Back -> { onDismiss(); true }
                        else     -> false
                    }
                },
        ) {
            // ── Drag handle bar ───────────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(handleZoneDp)
                    .background(Color(0xFF1A1A1A))
                    .pointerInput(maxOffX, maxOffY) {
                        // Keyed on the bounds, so the detector restarts with fresh limits after a
                        // resize. Each delta is added to the shared offsets and clamped, which
                        // stops the player from leaving the box.
                        detectDragGestures(
                            onDragStart  = {},
                            onDragEnd    = {},
                            onDragCancel = {},
                            onDrag       = { change, drag ->
                                change.consume()
                                offsetX.floatValue = (offsetX.floatValue + drag.x).coerceIn(maxOffX, 0f)
                                offsetY.floatValue = (offsetY.floatValue + drag.y).coerceIn(maxOffY, 0f)
                            },
                        )
                    }
                    .padding(horizontal = 8f.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6f.dp),
            ) {
                // Drag handle icon
                Icon(
                    imageVector  = Icons.Default.DragHandle,
                    contentDescription = "Drag",
                    tint         = Color(0xFFAAAAAA),
                    modifier     = Modifier.size(16f.dp),
                )

                // Takes the remaining row width and is cut to one ellipsized line. Tapping the
                // title toggles playback and then dismisses, the same as a tap on the video.
                Text(
                    text     = stream.name,
                    color    = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onTogglePlay(); onDismiss() },
                )
            }
            // ── Video area ────────────────────────────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The factory reuses the view model's existing video view when there is one, or
                // otherwise creates an empty FrameLayout, and hands either one back to the view
                // model. The update block runs again on recomposition, re-registering the view and
                // marking the video visible.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory  = { ctx ->
                        (viewModel.getVideoView() ?: FrameLayout(ctx)).also {
                            viewModel.onVideoViewReady(it)
                        }
                    },
                    update   = { view ->
                        viewModel.onVideoViewReady(view)
                        viewModel.setVideoVisible(true)
                    },
                )
                // Reading playbackState here recomposes the indicator whenever buffering starts or
                // stops.
                if (playbackState.value.isBuffering) {
                    // Declared after the AndroidView, so it draws over the video and is centred in
                    // it.
                    CircularProgressIndicator(
                        modifier    = Modifier.align(Alignment.Center).size(28f.dp),
                        color       = Color.White,
                        strokeWidth = 2f.dp,
                    )
                }

                // Full-size tap and drag target over the video
                Box(
                    modifier         = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication        = null,
                            onClick           = { onTogglePlay(); onDismiss() },
                        )
                        .pointerInput(maxOffX, maxOffY) {
                            // Same clamped drag logic as the handle bar, so the video area can
                            // also be dragged; the clickable on this node has no ripple and
                            // handles plain taps.
                            detectDragGestures(
                                onDragStart  = {},
                                onDragEnd    = {},
                                onDragCancel = {},
                                onDrag       = { change, drag ->
                                    change.consume()
                                    offsetX.floatValue = (offsetX.floatValue + drag.x).coerceIn(maxOffX, 0f)
                                    offsetY.floatValue = (offsetY.floatValue + drag.y).coerceIn(maxOffY, 0f)
                                },
                            )
                        },
                )

                // ── Play/Pause hint overlay ───────────────────────────────────
                androidx.compose.animation.AnimatedVisibility(
                    visible  = visible,
                    modifier = Modifier.align(Alignment.Center),
                    enter    = fadeIn(),
                    exit     = fadeOut(),
                ) {
                    // Read inside the animated content, so the icon swaps between pause and play
                    // as the playback state changes while the hint is shown.
                    val isPlaying = playbackState.value.isPlaying
                    // Fills the video area only to centre the icon; it shows and hides with the
                    // same visible flag as the control bar.
                    Box(
                        modifier         = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // This icon's own click only toggles playback and, unlike the full-size
                        // tap target, does not dismiss; the rounded background gives it a
                        // translucent circular backing.
                        Icon(
                            imageVector  = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                            contentDescription = if (isPlaying) "Pause" else "Play",
                            tint         = Color.White,
                            modifier     = Modifier
                                .size(48f.dp)
                                .background(Color(0x99000000), RoundedCornerShape(24f.dp))
                                .clickable { onTogglePlay() }
                                .padding(8f.dp),
                        )
                    }
                }

                // ── Round button, top-start of the video ──────────────────────
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(4f.dp)
                        .zIndex(10f),
                ) {
                    // The background is applied before the clip, giving a 28dp blue circle; zIndex
                    // 10 on its wrapper keeps it above the tap target.
                    Box(
                        modifier         = Modifier
                            .size(28f.dp)
                            .background(Color(0xFF1E88E5), CircleShape)
                            .clip(CircleShape)
                            .pointerInput(Unit) {
                                // The pointerInput key is Unit, so the detector is never
                                // restarted. This works because onExpand is a fixed constructor
                                // property.
                                detectTapGestures(onTap = { onExpand() })
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Small 14dp glyph centred inside the 28dp circle.
                        Icon(
                            imageVector  = Icons.Default.Close,
                            contentDescription = "Close",
                            tint         = Color.White,
                            modifier     = Modifier.size(14f.dp),
                        )
                    }
                }

                // ── Dismiss button, top-end of the video ──────────────────────
                IconButton(
                    onClick  = onDismiss,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4f.dp)
                        .size(28f.dp)
                        .zIndex(10f)
                        .background(Color(0xCC000000), CircleShape),
                ) {
                    // Calls onDismiss directly, with no playback toggle, and sits on a translucent
                    // black circle at the top end of the video.
                    Icon(
                        imageVector  = Icons.Default.Close,
                        contentDescription = "Exit app",
                        tint         = Color.White,
                    )
                }
            }
        }
    }
}

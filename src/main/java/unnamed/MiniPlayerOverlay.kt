/*
 * Renders a floating 16:9 video box above the current screen that the user can drag and that shows
 * expand and close buttons. MiniPlayerOverlay keeps the drag offset and a dragging flag in
 * remembered state, and rememberAutoHideControls supplies a visibility flag that a tap sets and a
 * timer clears. The buttons are shown while either flag is true, so they stay up during a drag
 * even after the timer has fired. PipPlayerLayer hosts a Media3 PlayerView through AndroidView and
 * draws a spinner over it while the view model reports buffering.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.ui.PlayerView

import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel

import kotlin.math.roundToInt
import kotlinx.coroutines.delay

/**
 * Width when not expanded; the 16:9 aspect ratio gives the height, so 240 dp wide makes the box
 * 135 dp tall.
 */
private val MiniPlayerWidth = 240.dp
private val MiniPlayerHandleHeight = 28.dp
private val MiniPlayerHeaderHeight = 56.dp
private val MiniPlayerButtonSize = 36.dp

// ── Mini-player overlay ───────────────────────────────────────────────────────

/**
 * Controls that are visible at first and hide themselves after [hideAfterMs].
 * Returns the current visibility and a callback that shows the controls again.
 */
@Composable
fun rememberAutoHideControls(hideAfterMs: Long = 2_500L): Pair<Boolean, () -> Unit> {
    var visible by remember { mutableStateOf(true) }
    // Remembered so callers get the same lambda on every recomposition; it only sets the flag and
    // relies on the effect below to start the countdown.
    val show: () -> Unit = remember { { visible = true } }

    // Auto-hide controls
    LaunchedEffect(visible) {
        // The effect is keyed on visible, so only a change from false to true restarts it. A tap
        // while the controls are already visible leaves the running timer alone. With the default,
        // the controls hide 2.5 s after they appear.
        if (visible) { delay(hideAfterMs); visible = false }
    }

    return visible to show
}

/**
 * Draggable mini player rendered above the current screen.
 *
 * Gestures :
 *  - Tap          → show controls
 *  - Drag         → reposition
 *  - ✕ close btn  → [onClose]
 *  - ⤢ expand btn → [onExpand]
 */
@Composable
fun MiniPlayerOverlay(
    stream: IptvStream?,
    model: PlayerViewModel,
    onClose: () -> Unit,
    onExpand: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState by model.uiState.collectAsState()

    var expanded   by remember { mutableStateOf(false) }
    // These are pixel offsets summed from every drag delta and rounded in offset below. For
    // example, drags of 10.4 and 10.4 give 20.8, which is placed at 21.
    var panPx      by remember { mutableFloatStateOf(0f) }
    var panPy      by remember { mutableFloatStateOf(0f) }
    // This is true only between drag start and drag end or cancel, so the buttons stay visible for
    // the whole drag.
    var controls   by remember { mutableStateOf(false) }

    val (controlsVisible, showControls) = rememberAutoHideControls()

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .zIndex(100f)
    ) {
        // The lambda form of offset reads the pan state during placement, so a drag moves the box
        // without recomposing it.
        Box(
            modifier = Modifier
                .offset { IntOffset(panPx.roundToInt(), panPy.roundToInt()) }
                .width(if (expanded) maxWidth else MiniPlayerWidth)
                .aspectRatio(16f / 9f)
                .background(Color.Black)
                .pointerInput(Unit) {
                    // pointerInput(Unit) keeps one detector for the composable's lifetime. The
                    // handlers write only to state, so they do not go stale. Consuming each change
                    // stops parent gestures from acting on the same drag.
                    detectDragGestures(
                        onDragStart = { controls = true },
                        onDragEnd   = { controls = false },
                        onDragCancel = { controls = false },
                    ) { change, dragAmount ->
                        change.consume()
                        panPx += dragAmount.x
                        panPy += dragAmount.y
                    }
                }
                .clickable { showControls() }
        ) {
            // With a null stream no PlayerView is created, so the box shows only its black
            // background and the buttons.
            if (stream != null) {
                PipPlayerLayer(model)
            }

            if (controlsVisible || controls) {
                Row(modifier = Modifier.align(Alignment.TopEnd)) {
                    IconButton(
                        onClick  = onExpand,
                        modifier = Modifier.size(MiniPlayerButtonSize),
                    ) { Text("⤢", color = Color.White) }
                    IconButton(
                        onClick  = onClose,
                        modifier = Modifier.size(MiniPlayerButtonSize),
                    ) { Text("✕", color = Color.White) }
                }
            }
        }
    }
}

@Composable
fun PipPlayerLayer(model: PlayerViewModel, modifier: Modifier = Modifier) {
    val uiState by model.uiState.collectAsState()

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // AndroidView runs factory once to create the view and runs update again on recomposition
        // of this layer.
        AndroidView(
            // Without its own controller the view leaves taps to the overlay, which shows its buttons.
            factory  = PlayerViewLambda(model, 2) as (Context) -> PlayerView,
            modifier = Modifier.fillMaxSize(),
            update   = PlayerViewLambda(model, 3) as (PlayerView) -> Unit,
        )

        // The spinner is drawn after the video, so it sits on top of it, centred, while buffering
        // lasts.
        if (uiState.isBuffering) {
            CircularProgressIndicator(
                modifier    = Modifier.align(Alignment.Center).size(40.dp),
                color       = Color.White,
                strokeWidth = 3.dp
            )
        }
    }
}

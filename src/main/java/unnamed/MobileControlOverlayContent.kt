/*
 * Draws a full-screen video control overlay meant to be passed as content to an AnimatedVisibility
 * block. Rewind, play/pause and forward buttons sit in a row across the vertical centre. A bottom
 * panel with a gradient holds an optional seek slider, an elapsed/total time label, a subtitle
 * toggle and a close button. Each button passes its click straight to the matching constructor
 * callback. The slider and the time label read the shared mutable states during composition, so a
 * change to any of those states recomposes them; the scope argument itself is not used.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implements a composable function type, so an instance can be used directly as AnimatedVisibility
 * content. The Boolean flags are fixed when the instance is built, so a new isPlaying or
 * showSeekBar value needs a new instance. The three state holders can change in place and still be
 * picked up.
 */
class MobileControlOverlayContent(
    val onRewindClick: () -> Unit,
    val onPlayPauseClick: () -> Unit,
    val isPlaying: Boolean,
    val onForwardClick: () -> Unit,
    val showSeekBar: Boolean,
    val onSeekChange: (Long) -> Unit,
    val seekPosition: MutableFloatState,
    val durationMs: MutableLongState,
    val positionMs: MutableLongState,
    val isActive: Boolean,
    val onToggleClick: () -> Unit,
    val onCloseClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // The outer Box fills the parent, so each child's align modifier places it against the
        // whole overlay rather than against its siblings.
        Box(modifier = Modifier.fillMaxSize()) {
            // The rewind button is pinned to the vertical centre of the left edge and inset 64dp;
            // the forward button below mirrors it on the right edge.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 64.dp),
            ) {
                androidx.compose.material3.IconButton(
                    onClick = onRewindClick,
                    modifier = Modifier
                        .size(56.dp)
                        .background(Color(0x88000000), CircleShape),
                    content = OverlayIcons.rewind,
                )
            }

            Box(modifier = Modifier.align(Alignment.Center)) {
                // The central button is 64dp, larger than the 56dp side buttons;
                // PlayPauseIconContent receives isPlaying, so the icon follows that flag.
                androidx.compose.material3.IconButton(
                    onClick = onPlayPauseClick,
                    modifier = Modifier
                        .size(64.dp)
                        .background(Color(0x88000000), CircleShape),
                    content = PlayPauseIconContent(isPlaying, 0),
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 64.dp),
            ) {
                androidx.compose.material3.IconButton(
                    onClick = onForwardClick,
                    modifier = Modifier
                        .size(56.dp)
                        .background(Color(0x88000000), CircleShape),
                    content = OverlayIcons.forward,
                )
            }

            // The background is applied before the padding, so the transparent-to-dark gradient
            // also covers the 16dp padded margin around the panel's content.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color(0xCC000000)),
                        ),
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The slider exists only while showSeekBar is true; the time row is always shown.
                if (showSeekBar) {
                    // Keyed only on onSeekChange, so the dispatcher is rebuilt when the callback
                    // changes identity, but not when a different seekPosition or durationMs state
                    // object is passed.
                    val onValueChange = remember(onSeekChange) {
                        LambdaDispatcher1(seekPosition, onSeekChange, durationMs, 19)
                    }
                    // No valueRange is given, so Material3's default 0f to 1f applies and
                    // seekPosition.floatValue is read as a fraction of the track.
                    Slider(
                        value = seekPosition.floatValue,
                        onValueChange = onValueChange as (Float) -> Unit,
                        colors = SliderDefaults.colors(
                            activeTrackColor = Color(0xFF1E88E5),
                            thumbColor = Color(0xFF1E88E5),
                            inactiveTrackColor = Color(0xFF444444),
                        ),
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reading both longValue properties here makes the label recompose whenever
                    // the position or the duration changes.
                    Text(
                        text = formatTime(positionMs.longValue) +
                            " / " +
                            formatTime(durationMs.longValue),
                        color = Color.White,
                        fontSize = 12.sp,
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        SubtitleToggleButton(
                            enabled = isActive,
                            onClick = onToggleClick,
                            isTv = false,
                        )
                        // The close button is a plain 32dp IconButton with no circular backdrop,
                        // unlike the playback buttons.
                        androidx.compose.material3.IconButton(
                            onClick = onCloseClick,
                            modifier = Modifier.size(32.dp),
                            content = OverlayIcons.close,
                        )
                    }
                }
            }
        }
    }
}

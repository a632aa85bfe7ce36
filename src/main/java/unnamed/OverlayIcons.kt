package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The phone overlay's button icons (MobileControlOverlayContent), the player's compiled 32 dp icons:
 * rewind, forward, and at the bar's end ([close]) the audio and subtitles icon, whose button opens
 * the track dialog.
 */
object OverlayIcons {
    @JvmField val rewind: @Composable () -> Unit = slot(composableLambdaInstance(1450868411, false, ComposableLambdaSlot(6)))
    @JvmField val forward: @Composable () -> Unit = slot(composableLambdaInstance(759847747, false, ComposableLambdaSlot(7)))
    @JvmField val close: @Composable () -> Unit = slot(composableLambdaInstance(1492472067, false, ComposableLambdaSlot(8)))
}

/**
 * The overlay's centre icon: Pause while [isPlaying], else Play; [kind] names the call site. A
 * function giving the composable lambda, as a class that implements a composable function type
 * gets no bridge for the slot's erased invoke.
 */
fun PlayPauseIconContent(isPlaying: Boolean, kind: Int): @Composable () -> Unit = {
    Icon(
        if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
        contentDescription = if (isPlaying) "Pause" else "Play",
        modifier = Modifier.size(40.dp),
        tint = Color.White,
    )
}

/*
 * Shows a dialog that offers to resume playback from a saved position or to start over, with focus
 * styling used only on TV. ContinueWatchingDialog keeps two focus flags and a FocusRequester and
 * passes them to ContinueButton and StartOverButton. Each button writes its own flag from
 * onFocusChanged. The dialog reads the same flags to drive the scale animations that it passes
 * back to the buttons as plain floats. On a TV device, focus starts on the continue button.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.garvonex.a14kplayer.data.db.WatchHistory

@Composable
fun ContinueWatchingDialog(
    title: String,
    history: WatchHistory,
    onContinue: () -> Unit,
    onStartOver: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on the context, so the device check runs once per context and not on every
    // recomposition. The LaunchedEffect below restarts only if this value changes.
    val isTV = remember(context) { isTvDevice(context) }
    val continueFocusRequester = remember { FocusRequester() }
    val continueIsFocused = remember { mutableStateOf(false) }
    val startOverIsFocused = remember { mutableStateOf(false) }

    // Grows the focused button to 105% over 150 ms, and only on TV. Off TV the target stays at
    // 1.0, so focus changes never animate.
    val continueScale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isTV && continueIsFocused.value) 1.05f else 1.0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = 150
        ),
        label = "continue_scale"
    )
    val startOverScale by androidx.compose.animation.core.animateFloatAsState(
        targetValue = if (isTV && startOverIsFocused.value) 1.05f else 1.0f,
        animationSpec = androidx.compose.animation.core.tween(
            durationMillis = 150
        ),
        label = "start_over_scale"
    )

    // On TV, move focus to the continue button.
    androidx.compose.runtime.LaunchedEffect(isTV) {
        if (isTV) {
            continueFocusRequester.requestFocus()
        }
    }

    // The text slot gets the watched fraction as position divided by duration, so 754000 of
    // 1508000 gives 0.5. It also gets the position as minutes and zero-padded seconds, read as
    // milliseconds, so 754000 gives 12:34. Minutes are not wrapped into hours, so 3725000 gives
    // 62:05.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { ComposableLambda2(22).invoke(currentComposer, 0) },
        text = {
            ContinueWatchingProgressContent(
                title = title,
                progress = (history.lastPosition.toFloat() / history.duration),
                lastWatched = String.format("%d:%02d", history.lastPosition / 60000, (history.lastPosition % 60000) / 1000)
            ).invoke()
        },
        confirmButton = {
            ContinueButton(
                isTV = isTV,
                focusRequester = continueFocusRequester,
                isFocused = continueIsFocused,
                scale = continueScale,
                onContinue = onContinue
            )
        },
        dismissButton = {
            StartOverButton(
                isTV = isTV,
                isFocused = startOverIsFocused,
                scale = startOverScale,
                onStartOver = onStartOver
            )
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = Color(0xFF0D1117)
    )
}

/** Read by the button contents in [ActionButtonContent]. */
fun isFocused(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun ContinueButton(isTV: Boolean, focusRequester: FocusRequester, isFocused: MutableState<Boolean>, scale: Float, onContinue: () -> Unit) {
    // The requester is attached here so the dialog's launch effect has a button to focus.
    // onFocusChanged sets the shared flag, which both this colour choice and the parent's scale
    // animation read.
    Button(
        onClick = onContinue,
        modifier = Modifier.focusRequester(focusRequester).onFocusChanged { isFocused.value = it.isFocused }.scale(scale),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = if (isTV && isFocused.value) Color.White else Color(0xFF1E88E5)),
    ) { ActionButtonContent(isTV, isFocused, 1).invoke(this, currentComposer, 0) }
}

@Composable
fun StartOverButton(isTV: Boolean, isFocused: MutableState<Boolean>, scale: Float, onStartOver: () -> Unit) {
    // Has no FocusRequester, so on TV it gets focus only when the user moves to it. Its flag still
    // drives the white fill and the parent's scale.
    OutlinedButton(
        onClick = onStartOver,
        modifier = Modifier.onFocusChanged { isFocused.value = it.isFocused }.scale(scale),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = if (isTV && isFocused.value) Color.White else Color.Transparent),
    ) { ActionButtonContent(isTV, isFocused, 0).invoke(this, currentComposer, 0) }
}

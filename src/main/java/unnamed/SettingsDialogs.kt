/*
 * Builds the player settings and other settings dialogs on a Material3 AlertDialog. Each dialog
 * takes the current settings object and one callback per option, and hands them to a remembered
 * SettingsContentLambda that draws the body. The dialogs never write settings themselves; they
 * only report changes through those callbacks. The confirm button is a DialogTextButtonContent
 * wired to onDismiss, so it closes the dialog the same way an outside tap or back press does.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import com.garvonex.a14kplayer.data.BufferSize
import com.garvonex.a14kplayer.data.OtherSettings
import com.garvonex.a14kplayer.data.PlayerSettings

/** Hardware acceleration, buffer size and auto-play next. */
@Composable
fun PlayerSettingsDialog(
    settings: PlayerSettings,
    onHardwareAccelerationChange: (Boolean) -> Unit,
    onAutoPlayNextChange: (Boolean) -> Unit,
    onBufferSizeChange: (BufferSize) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberComposableLambda keeps one lambda object for this call site and, with tracking on,
    // takes the new SettingsContentLambda on each recomposition. The body therefore redraws with
    // fresh settings and callbacks while the slot object stays the same.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(475041060, true, DialogTextButtonContent(8, onDismiss))),
        title = SettingsScreenLambdas.playerSettingsTitle,
        text = slot(
            rememberComposableLambda(
                -1447291863, true,
                SettingsContentLambda(settings, onHardwareAccelerationChange, onAutoPlayNextChange, onBufferSizeChange, 3),
            )
        ),
    )
}

/** Channel numbers, channel logos, dark mode and the EPG time offset (-12..+12 h). */
@Composable
fun OtherSettingsDialog(
    settings: OtherSettings,
    onShowChannelNumbersChange: (Boolean) -> Unit,
    onShowChannelLogosChange: (Boolean) -> Unit,
    onEpgOffsetChange: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The callbacks are passed on in the order this function declares them, after the settings,
    // just as in PlayerSettingsDialog above.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(546919678, true, DialogTextButtonContent(4, onDismiss))),
        title = SettingsScreenLambdas.otherSettingsTitle,
        text = slot(
            rememberComposableLambda(
                1322572099, true,
                SettingsContentLambda(settings, onShowChannelNumbersChange, onShowChannelLogosChange, onEpgOffsetChange, 2),
            )
        ),
    )
}

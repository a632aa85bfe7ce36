package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.garvonex.a14kplayer.data.DeviceManager

/** The Pro upgrade dialog's fixed pieces: its title row and its "Maybe Later" label. */
object ProUpgradeDialogLambdas {
    @JvmField val title: @Composable () -> Unit = slot(composableLambdaInstance(-1633545561, false, ComposableLambdaSlot(10)))
    @JvmField val proUpgradeButtonLabel: @Composable RowScope.() -> Unit =
        rowSlot(composableLambdaInstance(-1396425212, false, ComposableLambdaHolder(24)))
}

/**
 * How to get Pro: the Pro features and this device's id, which the user sends to upgrade. Whether
 * the device is Pro comes only from ProStatusManager.
 */
@Composable
fun ProUpgradeDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val deviceId = remember(context) { DeviceManager.INSTANCE.getFormattedDeviceId(context) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(-220352349, true, DialogTextButtonContent(2, onDismiss))),
        title = ProUpgradeDialogLambdas.title,
        text = remember(deviceId) { proUpgradeDialogContent(deviceId, context, onDismiss) },
        containerColor = Color(0xFF121212),
    )
}

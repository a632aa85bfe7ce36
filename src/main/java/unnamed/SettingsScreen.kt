package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.HeadsetMic
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Stream
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.DeviceManager
import com.garvonex.a14kplayer.data.OtherSettings
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.PlayerSettings
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.ProStatusManager
import com.garvonex.a14kplayer.data.RemoteConfigManager
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.launch

/** A tile of the settings grid; its label also picks what the tile opens. */
class SettingsMenuItem(@JvmField val label: String, @JvmField val icon: ImageVector)

@JvmField
val settingsItems: List<SettingsMenuItem> = listOf(
    SettingsMenuItem("Player Settings", Icons.Default.Tune),
    SettingsMenuItem("Player", Icons.Default.PlayCircle),
    SettingsMenuItem("Stream Type", Icons.Default.Stream),
    SettingsMenuItem("Other Settings", Icons.Default.Settings),
    SettingsMenuItem("Language", Icons.Default.Language),
    SettingsMenuItem("Parental PIN", Icons.Default.Lock),
    SettingsMenuItem("Backup & Restore", Icons.Default.Backup),
    SettingsMenuItem("Speed Test", Icons.Default.Speed),
    SettingsMenuItem("Remote Control", Icons.Default.Gamepad),
    SettingsMenuItem("Contact Support", Icons.Default.HeadsetMic),
    SettingsMenuItem("Upgrade to Pro", Icons.Default.Star),
    SettingsMenuItem("About A14K Player", Icons.Default.Info),
    SettingsMenuItem("Accounts", Icons.Default.AccountCircle),
    SettingsMenuItem("Downloads", Icons.Default.Download),
    SettingsMenuItem("Refresh Content", Icons.Default.Refresh),
    SettingsMenuItem("Logout", Icons.Default.Logout),
)

/**
 * A composable lambda object (ComposableLambda, or a Function of the compiled slot shape) handed to
 * a composable slot. The cast is unchecked on purpose: a checked cast to a function type tests the
 * arity, which a ComposableLambda (one object for every arity) does not report as the slot's.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableSlot(lambda: Any): T = lambda as T

fun slot(lambda: Any): @Composable () -> Unit = composableSlot(lambda)

fun rowSlot(lambda: Any): @Composable RowScope.() -> Unit = composableSlot(lambda)

/** A settings tile: icon over label; on TV a focused tile is outlined. */
@Composable
fun SettingsTile(item: SettingsMenuItem, isTv: Boolean, focusRequester: FocusRequester, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(110.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) Color(0xFF1E88E5).copy(alpha = 0.25f) else Color(0xFF1A1A2E), RoundedCornerShape(12.dp))
            .border(if (isTv && focused) 2.dp else 0.dp, if (isTv && focused) Color(0xFF1E88E5) else Color.Transparent, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(item.icon, contentDescription = null, tint = Color(0xFF1E88E5), modifier = Modifier.size(36.dp))
        Spacer(Modifier.height(8.dp))
        Text(item.label, color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/** A label with a switch; the whole row toggles it. */
@Composable
fun SettingsSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A radio button with its label; the whole row selects it. */
@Composable
fun RadioOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}

/*
 * Builds the settings screen as a grid of tiles taken from settingsItems. A tile's label decides
 * what a click does: it either calls one of the screen's navigation callbacks or stores the tile
 * in openDialog, and the matching dialog from this file is then composed on top. Each setting is
 * read as a flow from one SettingsPreferences and collected only while its dialog is shown.
 * Changes go back through callbacks that launch work on the screen's coroutine scope and report
 * results on the snackbar. Dialog titles and button labels come from SettingsScreenLambdas, which
 * slot and rowSlot cast to composable slot types.
 */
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

/**
 * List order is grid order. Labels double as identifiers: SettingsScreen matches them as strings
 * in two when blocks, filters "Downloads" by name and uses them as lazy grid keys. Renaming a
 * label therefore means changing those matches too, and two items with the same label would break
 * the grid, which needs unique keys.
 */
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

/** Titles, texts and button labels of the settings dialogs (the screen's composable singletons). */
object SettingsScreenLambdas {
    /**
     * Each field here is built once, when the object is first used, with tracking off. It is not
     * remembered per composition, so it fits only content that captures no changing state and is
     * shared by every place that shows it.
     */
    @JvmField val backIcon: @Composable () -> Unit = slot(composableLambdaInstance(-1566815671, false, ComposableLambdaSlot(15)))
    @JvmField val remoteControlTitle: @Composable () -> Unit = slot(composableLambdaInstance(457645182, false, ComposableLambdaSlot(16)))
    @JvmField val remoteControlText: @Composable () -> Unit = slot(composableLambdaInstance(-1907091265, false, ComposableLambdaSlot(17)))
    @JvmField val languageTitle: @Composable () -> Unit = slot(composableLambdaInstance(-245890071, false, ComposableLambdaSlot(18)))
    @JvmField val supportTitle: @Composable () -> Unit = slot(composableLambdaInstance(265664884, false, ComposableLambdaSlot(19)))
    @JvmField val otherSettingsTitle: @Composable () -> Unit = slot(composableLambdaInstance(2026435074, false, ComposableLambdaSlot(20)))
    /**
     * Used as the label of the single PinField that ParentalPinDialog shows once a PIN is stored.
     */
    @JvmField val currentPinLabel: @Composable () -> Unit = slot(composableLambdaInstance(-2061824475, false, ComposableLambdaSlot(21)))
    @JvmField val appInfoTitle: @Composable () -> Unit = slot(composableLambdaInstance(-1217860908, false, ComposableLambdaSlot(22)))
    @JvmField val playerSettingsTitle: @Composable () -> Unit = slot(composableLambdaInstance(655161640, false, ComposableLambdaSlot(23)))
    @JvmField val playerEngineTitle: @Composable () -> Unit = slot(composableLambdaInstance(-1120775262, false, ComposableLambdaSlot(24)))
    @JvmField val streamTypeTitle: @Composable () -> Unit = slot(composableLambdaInstance(1586293599, false, ComposableLambdaSlot(25)))
    /**
     * newPinLabel and confirmPinLabel label the two PinFields shown while no PIN is stored.
     */
    @JvmField val newPinLabel: @Composable () -> Unit = slot(composableLambdaInstance(1723864572, false, ComposableLambdaSlot(26)))
    @JvmField val confirmPinLabel: @Composable () -> Unit = slot(composableLambdaInstance(1503127717, false, ComposableLambdaSlot(27)))
    @JvmField val speedTestTitle: @Composable () -> Unit = slot(composableLambdaInstance(1376048650, false, ComposableLambdaSlot(28)))
    @JvmField val backupRestoreTitle: @Composable () -> Unit = slot(composableLambdaInstance(1684915036, false, ComposableLambdaSlot(29)))
    /**
     * The RowScope fields fill button content slots, which run with a RowScope receiver, so they
     * go through rowSlot rather than slot.
     */
    @JvmField val remoteControlInfoButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(1307290167, false, SingletonComposable(2)))
    @JvmField val appInfoButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-2043175987, false, SingletonComposable(3)))
    @JvmField val languageButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(378783906, false, SingletonComposable(4)))
    @JvmField val supportButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-559650195, false, SingletonComposable(5)))
    @JvmField val otherSettingsButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(249270971, false, SingletonComposable(6)))
    @JvmField val playerSettingsButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-2097524831, false, SingletonComposable(7)))
    @JvmField val playerEngineButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-2033302245, false, SingletonComposable(8)))
    @JvmField val streamTypeButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(673766616, false, SingletonComposable(9)))
    @JvmField val parentalPinButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-243950346, false, SingletonComposable(10)))
    @JvmField val speedTestButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(-1477759805, false, SingletonComposable(11)))
    @JvmField val backupRestoreButtonLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(919812757, false, SingletonComposable(12)))
    @JvmField val backupLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(9121667, false, SingletonComposable(13)))
    @JvmField val restoreLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(843939077, false, SingletonComposable(14)))
}

/**
 * A composable lambda object (ComposableLambda, or a Function of the compiled slot shape) handed to
 * a composable slot. The cast is unchecked on purpose: a checked cast to a function type tests the
 * arity, which a ComposableLambda (one object for every arity) does not report as the slot's.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableSlot(lambda: Any): T = lambda as T

/**
 * Used for dialog title, text and confirm slots. The argument can come from
 * rememberComposableLambda or composableLambdaInstance, and the cast checks nothing about its
 * shape.
 */
fun slot(lambda: Any): @Composable () -> Unit = composableSlot(lambda)

/**
 * Same unchecked cast, but for button content, whose lambdas receive a RowScope.
 */
fun rowSlot(lambda: Any): @Composable RowScope.() -> Unit = composableSlot(lambda)

/**
 * LanguageDialog offers these in this order; "English", the first entry, is also what
 * SettingsScreen shows before the stored language loads.
 */
private val languages = listOf("English", "Arabic", "French", "Spanish", "German")

/**
 * Settings: a grid of tiles, each opening a dialog or another screen. [onDownloads] is null where
 * the Downloads tile is not shown; a null [portalViewModel] or [modifier] takes the default.
 */
@Composable
fun SettingsScreen(
    onLogout: () -> Unit,
    onBack: () -> Unit,
    portalViewModel: PortalViewModel?,
    onAccounts: () -> Unit,
    onRefresh: () -> Unit,
    onDownloads: (() -> Unit)?,
    modifier: Modifier?,
) {
    val context = LocalContext.current
    // Computed once per context, so TV detection does not rerun on recomposition. It drives the
    // first-tile focus and the tile outlines.
    val isTv = remember(context) { isTvDevice(context) }
    // With no ViewModel passed, viewModel() returns the one held by the nearest
    // ViewModelStoreOwner, shared with any other screen that asks the same owner.
    val portalVm = portalViewModel ?: viewModel()
    // One instance per context; every dialog branch below reads and writes settings through it.
    val settings = remember(context) { SettingsPreferences(context) }
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the tile whose dialog is open, or null for none. Only one dialog can show at a time,
    // because the when below picks a single label.
    val openDialog = remember { mutableStateOf<SettingsMenuItem?>(null) }
    // The same collected list feeds the backup JSON and the portal count in the backup dialog.
    val portals = portalVm.portals.collectAsState()
    // derivedStateOf reserializes only after the portal list changes, and only when backupJson is
    // read. The backup action therefore gets the current list without the screen building JSON on
    // every recomposition.
    val backupJson = remember { derivedStateOf { PortalBackup.toJson(portals.value) } }
    // Starts as null and is set once, when the producer first runs. It does not follow later
    // changes of the last portal id. With no stored id it stays null, and SpeedTestDialog is then
    // given no portal.
    val currentPortal by produceState<UserPortal?>(null) {
        value = settings.getLastPortalId()?.let { portalVm.getById(it) }
    }
    // Keyed on onDownloads, so the Downloads tile drops out while the callback is null. A caller
    // that passes a new lambda on each recomposition also rebuilds this list and, through it, the
    // focus requesters.
    val items = remember(onDownloads) { settingsItems.filter { it.label != "Downloads" || onDownloads != null } }
    // One FocusRequester per visible tile, matched to tiles by index. Rebuilding it whenever items
    // changes keeps the two lists the same length and order.
    val focusRequesters = remember(items) { items.map { FocusRequester() } }
    // OpenDocument yields a null Uri when the picker is cancelled, and then nothing is restored.
    // The restore runs on the screen's scope, so it is cancelled if the screen leaves composition.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { PortalOperationCoroutine.restoreBackup(scope, context, uri, portalVm, snackbarHostState) }
    }
    // System back leaves the screen through onBack, the same callback the header's back icon uses.
    BackHandler { onBack() }
    // On TV the first tile takes focus, so the remote can move through the grid at once.
    LaunchedEffect(isTv) { SettingsUpdateTask().focusAfterDelay(focusRequesters.first(), isTv) }

    // Near-black background. The Scaffold's inner padding is applied first, then the screen's own
    // 16 dp inset.
    Scaffold(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        containerColor = Color(0xFF0A0A0A),
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // backIcon is a singleton slot with no captured state, so the same icon object
                // serves every recomposition.
                IconButton(onClick = onBack, content = SettingsScreenLambdas.backIcon)
                Text("Settings", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(12.dp))
            // Adaptive(150.dp) fits as many columns as allow at least 150 dp each, counting the 12
            // dp gaps. Example: a 700 dp wide grid gives (700+12)/(150+12) = 4.39, so 4 columns;
            // each column is (700 − 3·12)/4 = 166 dp wide.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(150.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keying by label lets each tile keep its remembered focus state when the
                // Downloads tile comes or goes. The index picks the FocusRequester at the same
                // position.
                itemsIndexed(items, key = { _, item -> item.label }) { index, item ->
                    SettingsTile(item, isTv, focusRequesters[index]) {
                        // The four tiles that lead away from the screen call their callbacks at
                        // once, and every other label opens a dialog. Each of those other labels
                        // in settingsItems has a branch in the when below; a new label without one
                        // would set openDialog and show nothing.
                        when (item.label) {
                            "Accounts" -> onAccounts()
                            "Downloads" -> onDownloads?.invoke()
                            "Refresh Content" -> onRefresh()
                            "Logout" -> onLogout()
                            else -> openDialog.value = item
                        }
                    }
                }
            }
        }
    }

    // Shared by all dialogs. Clearing openDialog removes the dialog from composition, which also
    // drops anything it remembered, such as typed PIN digits.
    val onDismiss = { openDialog.value = null }
    // Only the branch for the current label is composed, so each settings flow below is collected
    // only while its dialog is open.
    when (openDialog.value?.label) {
        "Player Settings" -> {
            // PlayerSettings() is shown until the stored value first arrives. The three
            // dispatchers fill hardware acceleration, auto-play next and buffer size, in the order
            // PlayerSettingsDialog declares them.
            val playerSettings by settings.playerSettings.collectAsState(PlayerSettings())
            PlayerSettingsDialog(
                playerSettings,
                SettingsChangeDispatcher(scope, settings, 4),
                SettingsChangeDispatcher(scope, settings, 2),
                SettingsChangeDispatcher(scope, settings, 5),
                onDismiss,
            )
        }
        "Player" -> {
            // INTERNAL is shown until the stored engine arrives.
            val engine by settings.playerEngine.collectAsState(PlayerEngine.INTERNAL)
            PlayerEngineDialog(engine, SettingsChangeDispatcher(scope, settings, 6), onDismiss)
        }
        "Stream Type" -> {
            // AUTO is shown until the stored preference arrives.
            val streamType by settings.streamTypePreference.collectAsState(StreamTypePref.AUTO)
            StreamTypeDialog(streamType, SettingsChangeDispatcher(scope, settings, 7), onDismiss)
        }
        "Other Settings" -> {
            // The three dispatchers fill channel numbers, channel logos and the EPG offset, in
            // OtherSettingsDialog's parameter order; OtherSettings() is shown until the stored
            // value arrives.
            val otherSettings by settings.otherSettings.collectAsState(OtherSettings())
            OtherSettingsDialog(
                otherSettings,
                SettingsChangeDispatcher(scope, settings, 0),
                SettingsChangeDispatcher(scope, settings, 1),
                SettingsChangeDispatcher(scope, settings, 3),
                onDismiss,
            )
        }
        "Language" -> {
            // The language action receives neither openDialog nor onDismiss, so picking a language
            // leaves the dialog open until it is dismissed.
            val language by settings.language.collectAsState("English")
            LanguageDialog(language, { lang ->
                scope.launch(block = SettingsActionCoroutine(settings, lang, scope, snackbarHostState, null, 3))
            }, onDismiss)
        }
        "Parental PIN" -> {
            // Starts as null, so the dialog first opens in set-a-PIN mode even when a PIN is
            // stored. It switches to the current-PIN mode once the stored hash arrives.
            val pinHash by settings.parentalPinHash.collectAsState(null)
            // Both actions run on the screen scope. Only onSetPin closes the dialog here, while
            // onDisable hands openDialog on to SettingsActionCoroutine.
            ParentalPinDialog(
                pinHash,
                onSetPin = { pin ->
                    scope.launch {
                        // Only the hash is stored. The snackbar and the close follow the write in
                        // the same coroutine, so they run after it.
                        settings.setParentalPinHash(SettingsPreferences.hashPin(pin))
                        showSnackbar(scope, snackbarHostState, "Parental PIN set")
                        // If the write throws, the coroutine ends before this line and the dialog
                        // stays open.
                        openDialog.value = null
                    }
                },
                onDisable = { scope.launch(block = SettingsActionCoroutine(settings, scope, snackbarHostState, openDialog, null, 1)) },
                onDismiss = onDismiss,
            )
        }
        "Backup & Restore" -> BackupRestoreDialog(
            portals.value.size,
            onBackup = { scope.launch(block = SettingsActionCoroutine(context, backupJson, scope, snackbarHostState, null, 2)) },
            onRestore = { restoreLauncher.launch(arrayOf("application/json", "text/plain", "*/*")) },
            onDismiss = onDismiss,
        )
        "Speed Test" -> SpeedTestDialog(currentPortal, onDismiss)
        "Remote Control" -> RemoteControlInfoDialog(onDismiss)
        "Contact Support" -> SupportDialog(onDismiss)
        "Upgrade to Pro" -> ProUpgradeDialog(onDismiss)
        "About A14K Player" -> AppInfoDialog(onDismiss)
    }
}

/** A settings tile: icon over label; on TV a focused tile is outlined. */
@Composable
fun SettingsTile(item: SettingsMenuItem, isTv: Boolean, focusRequester: FocusRequester, onClick: () -> Unit) {
    // Updated from focus events for this tile alone. It tints the background on any device, but
    // the outline appears only on TV.
    var focused by remember { mutableStateOf(false) }
    // Modifier order matters here. focusRequester and onFocusChanged sit before clickable, so they
    // act on the focus target that clickable adds. Background and border cover the whole tile, and
    // the final padding keeps the 12 dp inset inside the clickable area.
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
        // No content description is given; the label text below carries the tile's name.
        Icon(item.icon, contentDescription = null, tint = Color(0xFF1E88E5), modifier = Modifier.size(36.dp))
        Spacer(Modifier.height(8.dp))
        Text(item.label, color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/** A label with a switch; the whole row toggles it. */
@Composable
fun SettingsSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, enabled: Boolean = true) {
    // A row click sends the inverse of checked, the same value the Switch sends. With enabled
    // false, neither the row nor the switch reacts.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the switch leaves, pushing the switch to the
        // row's end.
        Text(label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/** A radio button with its label; the whole row selects it. */
@Composable
fun RadioOptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // Row and button call the same onClick, so either selects the option. Tapping an option that
    // is already selected calls onClick again.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}

/**
 * Shows app details with the pro status and the formatted device id; appInfoDialogContent draws
 * the body.
 */
@Composable
fun AppInfoDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Kept as a State object rather than its value, so the body can read later changes of pro
    // status.
    val isPremium = ProStatusManager.INSTANCE.isProActive().collectAsState()
    // The device id is read once per context, not on every recomposition.
    val deviceId = remember(context) { DeviceManager.INSTANCE.getFormattedDeviceId(context) }
    // The body is remembered only on context and device id. Because isPremium is passed as a
    // State, pro status updates still reach the body without rebuilding it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(-2068822832, true, DialogTextButtonContent(5, onDismiss))),
        title = SettingsScreenLambdas.appInfoTitle,
        text = remember(context, deviceId) { appInfoDialogContent(context, isPremium, deviceId) },
    )
}

@Composable
fun PlayerEngineDialog(current: PlayerEngine, onSelect: (PlayerEngine) -> Unit, onDismiss: () -> Unit) {
    // Pairs each engine with its label, in display order. The list is rebuilt on every
    // recomposition.
    val rows = listOf(PlayerEngine.INTERNAL to "Internal player", PlayerEngine.EXTERNAL to "External player")
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(-619766882, true, DialogTextButtonContent(11, onDismiss))),
        title = SettingsScreenLambdas.playerEngineTitle,
        text = playerEngineDialogContent(rows, current, onSelect),
    )
}

@Composable
fun StreamTypeDialog(current: StreamTypePref, onSelect: (StreamTypePref) -> Unit, onDismiss: () -> Unit) {
    // Preferences in display order; AUTO is also what SettingsScreen shows before the stored value
    // loads.
    val options = listOf(
        StreamTypePref.AUTO to "Auto",
        StreamTypePref.HLS to "HLS (.m3u8)",
        StreamTypePref.TS to "MPEG-TS (.ts)",
        StreamTypePref.MP4 to "MP4",
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(2087301979, true, DialogTextButtonContent(12, onDismiss))),
        title = SettingsScreenLambdas.streamTypeTitle,
        text = streamTypeDialogContent(options, current, onSelect),
    )
}

@Composable
fun LanguageDialog(current: String, onSelect: (String) -> Unit, onDismiss: () -> Unit) {
    // languageDialogContent receives the shared languages list and the current value; it decides
    // how the current choice is marked.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(1251170021, true, DialogTextButtonContent(9, onDismiss))),
        title = SettingsScreenLambdas.languageTitle,
        text = languageDialogContent(languages, current, onSelect),
    )
}

/**
 * With no PIN stored the user sets one (entered twice); with one stored the current PIN must be
 * entered to turn it off. PINs are kept only as SettingsPreferences.hashPin.
 */
@Composable
fun ParentalPinDialog(pinHash: String?, onSetPin: (String) -> Unit, onDisable: () -> Unit, onDismiss: () -> Unit) {
    // Derived from the argument on each recomposition, so the dialog switches mode when the stored
    // hash arrives after it opened.
    val pinIsSet = pinHash != null
    // The typed values live only while this dialog is composed, so closing and reopening it starts
    // blank.
    var currentPin by remember { mutableStateOf("") }
    var newPin by remember { mutableStateOf("") }
    var confirmPin by remember { mutableStateOf("") }
    // Holds the message of the last failed check; the next press that passes every check clears
    // it.
    var error by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Parental PIN") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only one mode's fields show at a time. Text typed into the other mode's fields
                // stays in state but is never checked.
                if (pinIsSet) {
                    PinField(currentPin, { currentPin = it }, SettingsScreenLambdas.currentPinLabel)
                } else {
                    PinField(newPin, { newPin = it }, SettingsScreenLambdas.newPinLabel)
                    PinField(confirmPin, { confirmPin = it }, SettingsScreenLambdas.confirmPinLabel)
                }
                // The error is drawn under the fields and stays until the next confirm press.
                error?.let { Text(it, color = Color(0xFFE53935), fontSize = 13.sp) }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    error = when {
                        // This check comes before the length and match rules. With a PIN stored,
                        // only the hash of currentPin counts and newPin and confirmPin are
                        // ignored. Example: a stored hash of "1234" with "1243" typed gives "Wrong
                        // PIN".
                        pinIsSet -> if (SettingsPreferences.hashPin(currentPin) != pinHash) "Wrong PIN" else null
                        // Example: "123" fails here even when confirmed identically. "1234" with
                        // confirm "1234" passes both this and the next check.
                        newPin.length < 4 -> "PIN must be at least 4 digits"
                        // Any difference fails, including when one PIN is a prefix of the other,
                        // such as "12345" against "1234".
                        newPin != confirmPin -> "PINs do not match"
                        else -> null
                    }
                    if (error == null) if (pinIsSet) onDisable() else onSetPin(newPin)
                },
                content = rowSlot(rememberComposableLambda(20697144, true, DownloadLabelContent(pinIsSet, 2))),
            )
        },
        dismissButton = slot(rememberComposableLambda(-1766288493, true, DialogTextButtonContent(13, onDismiss))),
    )
}

@Composable
private fun PinField(value: String, onValueChange: (String) -> Unit, label: @Composable () -> Unit) {
    // Non-digits are dropped and input is cut to 8 characters; pasting "12a3456789" leaves
    // "12345678". Together with the length check, this means an accepted new PIN has 4 to 8
    // digits.
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit).take(8)) },
        label = label,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
}

/** Downloads from the current portal and shows the measured speed. */
@Composable
fun SpeedTestDialog(portal: UserPortal?, onDismiss: () -> Unit) {
    // A null result means the test is running, and the dialog shows a spinner until a success or a
    // failure is stored.
    val result = remember { mutableStateOf<SpeedTestState?>(null) }
    // Keyed on portal: a different portal starts a new test. The effect is cancelled when the
    // dialog leaves composition.
    LaunchedEffect(portal) {
        // Cleared first, so a rerun shows the spinner instead of the previous portal's result.
        result.value = null
        SpeedTestFlowBlock(10, result, portal, null).invoke()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(-354574074, true, DialogTextButtonContent(3, onDismiss))),
        title = SettingsScreenLambdas.speedTestTitle,
        text = {
            when (val r = result.value) {
                null -> Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                    Text("Testing download speed…")
                }
                is SpeedTestSuccess -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // SpeedTestResult.mbps is bits per second over a million. For example,
                    // 5,000,000 bytes in 2000 ms is 40,000,000 bits / 2 s, shown as "20.00". The
                    // format uses the default locale, so the decimal separator may be a comma.
                    Text("Download: ${"%.2f".format(r.result.mbps)} Mbps", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    // The raw byte and millisecond counts behind the figure above.
                    Text("${r.result.bytes} bytes in ${r.result.millis} ms", fontSize = 12.sp)
                }
                is SpeedTestFailure -> Text(r.message, color = Color(0xFFE53935))
            }
        },
    )
}

@Composable
fun BackupRestoreDialog(portalCount: Int, onBackup: () -> Unit, onRestore: () -> Unit, onDismiss: () -> Unit) {
    // SettingsComposable draws the body from the portal count and both actions. The confirm button
    // only dismisses the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(2117631064, true, DialogTextButtonContent(6, onDismiss))),
        title = SettingsScreenLambdas.backupRestoreTitle,
        text = slot(rememberComposableLambda(-1644489443, true, SettingsComposable(portalCount, onBackup, onRestore))),
    )
}

@Composable
fun RemoteControlInfoDialog(onDismiss: () -> Unit) {
    // The title and text are both stateless singletons from SettingsScreenLambdas.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(1326656378, true, DialogTextButtonContent(7, onDismiss))),
        title = SettingsScreenLambdas.remoteControlTitle,
        text = SettingsScreenLambdas.remoteControlText,
    )
}

/** Support contacts from Remote Config; each shown link opens in its app or the browser. */
@Composable
fun SupportDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    // These seven states start hidden or empty. Until the loader fills them, the dialog shows only
    // an empty message and no links.
    val showWhatsApp = remember { mutableStateOf(false) }
    val showTelegram = remember { mutableStateOf(false) }
    val showWebsite = remember { mutableStateOf(false) }
    val whatsAppLink = remember { mutableStateOf("") }
    val telegramLink = remember { mutableStateOf("") }
    val websiteLink = remember { mutableStateOf("") }
    val supportMessage = remember { mutableStateOf("") }
    // Keyed on Unit, so the loader runs once each time the dialog enters composition and is
    // cancelled when the dialog closes.
    LaunchedEffect(Unit) {
        SeriesInfoLoader(showWhatsApp, showTelegram, showWebsite, whatsAppLink, telegramLink, websiteLink, supportMessage).invoke(this)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = slot(rememberComposableLambda(-585297040, true, DialogTextButtonContent(10, onDismiss))),
        title = SettingsScreenLambdas.supportTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(supportMessage.value)
                // The label shows the loaded link text, but the click builds its URI from
                // RemoteConfigManager at click time.
                if (showWhatsApp.value) SupportLinkButton("WhatsApp: ${whatsAppLink.value}", context) { RemoteConfigManager.buildWhatsAppUri() }
                // The label puts "@" in front of the stored Telegram value.
                if (showTelegram.value) SupportLinkButton("Telegram: @${telegramLink.value}", context) { RemoteConfigManager.buildTelegramUri() }
                if (showWebsite.value) SupportLinkButton("Website: ${websiteLink.value}", context) { RemoteConfigManager.buildWebsiteUri() }
            }
        },
    )
}

@Composable
private fun SupportLinkButton(label: String, context: Context, uri: () -> android.net.Uri) {
    // uri is a lambda, so the URI is built only when the button is pressed.
    Button(onClick = { RemoteConfigManager.openSupportLink(context, uri()) }, modifier = Modifier.fillMaxWidth()) {
        Text(label)
    }
}

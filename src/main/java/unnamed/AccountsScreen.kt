/*
 * Builds the account management screen: a header with back and add buttons, a card with the pro
 * status and the device ID, and a list of saved portals read from PortalViewModel.portals.
 * AccountPortalRow draws each portal. AccountsScreen wires each row's tap, edit and delete
 * callbacks to onAcc, to its editingPortal state and to portalViewModel.deletePortal. Setting
 * editingPortal shows EditPortalDialog, which keeps its own copies of the fields and returns a
 * copied UserPortal for portalViewModel.updatePortal before the state is cleared. When isTvDevice
 * reports true, rows become focusable with a border and the list takes focus once it has entries.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.garvonex.a14kplayer.data.DeviceManager
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.ProStatusManager
import com.garvonex.a14kplayer.data.UserPortal

val DEFAULT_INDEX: Int = 0

// Screen background
val mutedBackgroundColor = Color(0xFF0A0A0A)

// Portal row and dialog background
val rowBackgroundColor = Color(0xFF1A1A2E)

// Secondary text (server URL, empty-list hint)
val secondaryTextColor = Color(0xFF888888)

/**
 * Draws one saved portal as a rounded row. The title holds the display name, a panel tag (XC, M3U
 * or ACC) and an " (In Use)" suffix when aic is true. The second line shows the username for
 * XTREAM_CODES and ACCOUNTS panels or the server URL for M3U_URL. oncl fires on a tap of the row,
 * onAccess on the edit icon and onE on the delete icon. When foc is true the row is focusable and
 * tracks focus in f to draw a 2 dp border; otherwise it takes a plain click. fRef, if given, lets
 * the caller request focus on the row.
 */
@Composable
fun AccountPortalRow(p: UserPortal, aic: Boolean, foc: Boolean, fRef: FocusRequester?, oncl: () -> Unit, onAccess: () -> Unit, onE: () -> Unit) {
    // Focus flag, updated only through onFocusChanged when foc is true; on non-TV rows it stays
    // false.
    var f by remember { mutableStateOf(false) }
    // As a when expression this must cover every PanelType, so a new panel type needs its own tag
    // here.
    val b = when (p.panelType) { PanelType.XTREAM_CODES -> "XC"; PanelType.M3U_URL -> "M3U"; PanelType.ACCOUNTS -> "ACC" }
    val u = if (aic) " (In Use)" else ""
    // The title color switches only for the portal in use, together with the suffix in u.
    val co = if (aic) Color(0xFF4CAF50) else Color.White
    // focusRequester is chained only when fRef is non-null, so a row without one cannot be
    // targeted by requestFocus.
    val baseModifier = Modifier.fillMaxWidth().background(rowBackgroundColor.copy(alpha = 0.85f), RoundedCornerShape(8.dp)).then(if (fRef != null) Modifier.focusRequester(fRef) else Modifier)
    // TV: focus highlight border and remote-control click; otherwise a plain click
    val interactionModifier = if (foc) Modifier.border(if (f) 2.dp else 0.dp, if (f) Color(0xFF1E88E5) else Color.Transparent, RoundedCornerShape(8.dp)).onFocusChanged { f = it.isFocused }.focusable().dpadClickable(oncl, 8) else Modifier.clickable { oncl() }
    // Padding comes after the background and border in the chain, so it insets the content inside
    // the rounded box rather than adding space around it.
    Row(modifier = baseModifier.then(interactionModifier).padding(16.dp, 14.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "${p.displayName} ($b)$u", color = co, fontSize = 15.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Spacer(Modifier.height(4.dp))
            when (p.panelType) {
                PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> {
                    // A blank username (empty or whitespace only) is shown as a dash, so the label
                    // never ends bare after the colon.
                    val n = p.username; val v = if (n.isBlank()) "—" else n
                    Text(text = "Username: $v", color = Color.White, fontSize = 13.sp)
                }
                // M3U portals have no username line; the URL is cut to one line with an ellipsis
                // so long addresses do not push the edit and delete icons off the row.
                PanelType.M3U_URL -> Text(text = p.serverUrl, color = secondaryTextColor, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
        IconButton(onClick = onAccess) { Icon(Icons.Filled.Edit, contentDescription = "Edit", tint = Color.White) }
        IconButton(onClick = onE) { Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = Color.White) }
    }
}

/**
 * Hosts the account list and owns the dialog state: showUpgradeDialog and editingPortal live here
 * and are drawn over the list inside the same Box. activePortalId marks which row shows as in use,
 * onAcc receives the tapped portal's id, and onE opens the add flow. onBck runs on both the header
 * arrow and the system back action. portals and the pro flag are collected as Compose state, so a
 * new emission from PortalViewModel or ProStatusManager recomposes the screen.
 */
@Composable
fun AccountsScreen(
    activePortalId: String?,
    onAcc: (String) -> Unit,
    onE: () -> Unit,
    onBck: () -> Unit,
    modifier: Modifier = Modifier,
    portalViewModel: PortalViewModel = viewModel(),
) {
    val c = LocalContext.current
    // Keyed on the context, so the TV check runs again only if LocalContext changes, not on every
    // recomposition.
    val foc = remember(c) { isTvDevice(c) }
    // One FocusRequester is passed to every row as fRef; the LaunchedEffect below requests focus
    // through it.
    val r = remember { FocusRequester() }
    val portals = portalViewModel.portals.collectAsState()
    // Computed once while the screen stays composed; the same string is both shown and copied.
    val deviceId = remember { DeviceManager.INSTANCE.getFormattedDeviceId(c) }
    val isPro = ProStatusManager.INSTANCE.isProActive().collectAsState()
    val showUpgradeDialog = remember { mutableStateOf(false) }
    val editingPortal = remember { mutableStateOf<UserPortal?>(null) }
    // The handler takes over system back while this screen is composed, so leaving goes through
    // onBck.
    BackHandler { onBck() }
    // On TV, move focus to the portal list once it has entries
    LaunchedEffect(portals.value) {
        // Because the effect is keyed on the list value, it reruns whenever portals emits a new
        // list, for example after a delete or an edit, and focus is requested again. An empty list
        // requests nothing, because no row is composed to hold r.
        if (foc && portals.value.isNotEmpty()) r.requestFocus()
    }
    Box(modifier = modifier.fillMaxSize().background(mutedBackgroundColor), contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.fillMaxSize().padding(20.dp, 12.dp), verticalArrangement = Arrangement.Top) {
            // Header: back, title, add buttons
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBck) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White) }
                Text(text = "Account Management", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Both add buttons and the empty-list button open the login form through onE; Add
                // M3U first asks it for the M3U panel type.
                OutlinedButton(onClick = onE, shape = RoundedCornerShape(6.dp), border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFF1E88E5)), contentPadding = PaddingValues(10.dp, 6.dp), colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFF1E88E5))) { Text("Add XC", fontSize = 12.sp) }
                Spacer(Modifier.width(6.dp))
                OutlinedButton(onClick = { portalViewModel.addPanelType = "m3u"; onE() }, shape = RoundedCornerShape(6.dp), border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFF1E88E5)), contentPadding = PaddingValues(10.dp, 6.dp), colors = ButtonDefaults.outlinedButtonColors(containerColor = Color(0xFF1E88E5))) { Text("Add M3U", fontSize = 12.sp) }
            }

            // Pro status and device ID card
            Row(modifier = Modifier.fillMaxWidth().background(Color(0xFF1E88E5), RoundedCornerShape(8.dp)).padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = if (isPro.value) "✅ Pro Active" else "🔒 Free Plan", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    // With combinedClickable and an empty onClick, only a long press acts; it puts
                    // deviceId on the clipboard as plain text labelled Device ID.
                    Text(text = "Device ID (long-press to copy)", color = Color.White.copy(alpha = 0.85f), fontSize = 11.sp)
                    Text(
                        text = deviceId,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 2.sp,
                        modifier = Modifier.combinedClickable(
                            onLongClick = {
                                val clipboard = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                clipboard.setPrimaryClip(ClipData.newPlainText("Device ID", deviceId))
                            },
                            onClick = {},
                        ),
                    )
                }
                // The Upgrade button is shown only while isPro is false; it only raises
                // showUpgradeDialog, which is drawn after the Column.
                if (!isPro.value) TextButton(onClick = { showUpgradeDialog.value = true }) { Text("Upgrade", color = Color.White) }
            }
            Spacer(Modifier.height(16.dp))

            // Portal list, or a hint with an add button when empty
            if (portals.value.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = "No accounts saved", color = secondaryTextColor, fontSize = 14.sp)
                        Spacer(Modifier.height(12.dp))
                        Button(onClick = onE, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1E88E5))) { Text("Add Account") }
                    }
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each row compares its id with activePortalId. Delete goes straight to
                    // portalViewModel.deletePortal, and the edit icon stores the portal so that
                    // EditPortalDialog opens.
                    items(portals.value) { p ->
                        AccountPortalRow(p = p, aic = p.id == activePortalId, foc = foc, fRef = r,
                            oncl = { onAcc(p.id) }, onAccess = { editingPortal.value = p }, onE = { portalViewModel.deletePortal(p) })
                    }
                }
            }
        }

        if (showUpgradeDialog.value) {
            // The lambda passed in clears the flag, which is what removes the dialog from
            // composition.
            ProUpgradeDialog { showUpgradeDialog.value = false }
        }

        // The value is read into a local val so the null check smart-casts; a State's value
        // property cannot be smart-cast. Saving clears editingPortal only after updatePortal has
        // been called.
        val dEdit = editingPortal.value
        if (dEdit != null) {
            EditPortalDialog(portal = dEdit, onDismiss = { editingPortal.value = null }, onSave = { portalViewModel.updatePortal(it); editingPortal.value = null })
        }
    }
}

/**
 * Edits one portal in a dialog. Each field starts from the portal and is held in its own state.
 * Save passes portal.copy with the four edited values to onSave, so id and panelType carry over
 * unchanged. Username and password fields are shown only for non-M3U portals, but Save still
 * copies user and pass, which for M3U keep their original values. Cancel and an outside dismiss
 * call onDismiss without saving.
 */
@Composable
fun EditPortalDialog(portal: UserPortal, onDismiss: () -> Unit, onSave: (UserPortal) -> Unit) {
    // Keyed on portal.id, so opening the dialog for a different portal resets the fields instead
    // of keeping the previous entries.
    val name = remember(portal.id) { mutableStateOf(portal.displayName) }
    val server = remember(portal.id) { mutableStateOf(portal.serverUrl) }
    val user = remember(portal.id) { mutableStateOf(portal.username) }
    val pass = remember(portal.id) { mutableStateOf(portal.password) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = { onSave(portal.copy(displayName = name.value, serverUrl = server.value, username = user.value, password = pass.value)) }) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Edit Account") },
        text = {
            Column {
                AccountEditField("Name", name.value, onValueChange = { name.value = it })
                AccountEditField("Server", server.value, onValueChange = { server.value = it })
                if (portal.panelType != PanelType.M3U_URL) {
                    AccountEditField("Username", user.value, onValueChange = { user.value = it })
                    // isPassword masks the text on screen; pass.value still holds the plain string
                    // that Save copies.
                    AccountEditField("Password", pass.value, isPassword = true, onValueChange = { pass.value = it })
                }
            }
        },
        containerColor = rowBackgroundColor)
}

/**
 * A single-line outlined field used for every dialog entry. isPassword swaps in
 * PasswordVisualTransformation, which changes only how the text is drawn, not the value passed to
 * onValueChange. The shown callers leave keyboardType at its Text default.
 */
@Composable
fun AccountEditField(label: String, value: String, keyboardType: KeyboardType = KeyboardType.Text, isPassword: Boolean = false, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value, onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = TextFieldDefaults.colors(focusedTextColor = Color.White, unfocusedTextColor = Color.White, focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent, focusedIndicatorColor = Color(0xFF1E88E5), unfocusedIndicatorColor = Color(0xFF444444)))
}

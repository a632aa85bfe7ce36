/*
 * Builds Compose content as top-level function values: each takes state holders, plain values or
 * callbacks and returns a `@Composable` lambda that the caller places inside a screen or dialog.
 * The login builder writes the user's choice straight into three `MutableState` holders. The
 * settings dialog builders draw radio rows from a list and report the picked value through a
 * callback, so storing the choice and redrawing with the new current value are left to the caller.
 * Two builders copy the device ID to the system clipboard through `ClipboardManager`. State read
 * through `.value` inside the returned lambdas is read during composition, so later changes redraw
 * the content.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.StreamTypePref

// Login screen: choice of playlist type
val loginScreenPlaylistTypeContent: (MutableState<String>, MutableState<String?>, MutableState<String?>) -> @Composable () -> Unit =
    { playlistType, authError, statusMessage ->
        {
            // The list pairs a stored key with a shown label; only the key is written to
            // `playlistType`. For example, tapping the "M3U URL" row sets `playlistType.value` to
            // "m3u".
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                listOf(
                    "xtream" to "Xtream Codes",
                    "m3u" to "M3U URL",
                    "stalker" to "Stalker Portal"
                ).forEach { (key, label) ->
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable {
                                // Choosing a type clears `authError` and `statusMessage`, so a
                                // message left from the previously chosen type is not shown
                                // against the new one. The same three writes are repeated in the
                                // `RadioButton` `onClick`, so a tap on the row and a tap on the
                                // radio itself end in the same state; a change to one block needs
                                // the same change in the other.
                                playlistType.value = key
                                authError.value = null
                                statusMessage.value = null
                            }
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // `selected` compares the stored value with each key, so if `playlistType`
                        // holds anything other than the three listed keys, no radio button shows
                        // as selected.
                        RadioButton(
                            selected = playlistType.value == key,
                            onClick = {
                                playlistType.value = key
                                authError.value = null
                                statusMessage.value = null
                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = PrimaryColor
                            )
                        )
                        // Only the label is drawn; the key never appears on screen.
                        Spacer(Modifier.width(8.dp))
                        Text(label, color = Color.White, fontSize = 14.sp)
                    }
                }
            }
        }
    }

// Pro upgrade dialog body
val proUpgradeDialogContent: (String, Context, () -> Unit) -> @Composable () -> Unit =
    { deviceId, context, onDismiss ->
        {
            // The feature lines are fixed text and do not depend on any of the three parameters.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                listOf(
                    "📥 Download movies & series",
                    "💾 Watch offline anytime",
                    "📁 Downloads folder",
                    "🔄 Background downloads"
                ).forEach { feat ->
                    Text(feat, color = Color.White, fontSize = 13.sp)
                }

                HorizontalDivider(color = Color(0xFF222222))

                // Device ID
                Column(
                    modifier            = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFF1A1A2E), RoundedCornerShape(8.dp))
                        .padding(12.dp)
                ) {
                    Text("Your Device ID:", color = Color(0xFF888888), fontSize = 11.sp)
                    Spacer(Modifier.height(4.dp))
                    // `deviceId` is drawn exactly as passed in, with no formatting or truncation;
                    // the wide letter spacing only affects how it looks.
                    Text(
                        text         = deviceId,
                        color        = Color(0xFF1E88E5),
                        fontSize     = 16.sp,
                        fontWeight   = FontWeight.Bold,
                        letterSpacing = 2.sp
                    )
                    Spacer(Modifier.height(4.dp))
                    // This line tells the user to send the ID that is shown above; the button
                    // below is what puts it on the clipboard.
                    Text("Send ID on WhatsApp to upgrade", color = Color(0xFF888888), fontSize = 11.sp)
                }

                // Copy button
                Button(
                    onClick  = {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        val clip      = android.content.ClipData.newPlainText("Device ID", deviceId)
                        clipboard.setPrimaryClip(clip)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape    = RoundedCornerShape(8.dp),
                    colors   = ButtonDefaults.buttonColors(containerColor = Color(0xFF25D366)),
                ) {
                    // The click handler above copies `deviceId` as plain text under the label
                    // "Device ID", then calls `onDismiss`, so the dialog closes only after the
                    // clip is set. The cast to `ClipboardManager` assumes `getSystemService`
                    // returns one for `CLIPBOARD_SERVICE`.
                    Text("📋 Copy Device ID & Share on WhatsApp", fontWeight = FontWeight.Bold, fontSize = 13.sp)
                }
            }
        }
    }

// Settings screen: app info dialog body
val appInfoDialogContent: (Context, State<Boolean>, String) -> @Composable () -> Unit =
    { context, isPremium, deviceId ->
        {
            // `isPremium` is a `State`, and it is read in several places below, so a change to it
            // recolours the background and swaps the status text in one recomposition.
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Status row
                Row(
                    modifier              = Modifier.fillMaxWidth()
                        .background(
                            if (isPremium.value) Color(0xFF1A2E1A) else Color(0xFF1A1A2E),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment     = Alignment.CenterVertically
                ) {
                    Column {
                        // Both the status wording and its colour are chosen from the same
                        // `isPremium.value` check, so they always change together.
                        Text(
                            if (isPremium.value) "✅ Pro Active" else "🔒 Free Plan",
                            color      = if (isPremium.value) Color(0xFF4CAF50) else Color(0xFF888888),
                            fontSize   = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // In the `combinedClickable` below, `onClick` is empty, so a normal tap
                        // does nothing and only a long press copies the ID. Unlike the upgrade
                        // dialog, no dismiss callback is called after copying.
                        Spacer(Modifier.height(4.dp))
                        // Long press copies the device ID
                        Text(
                            text     = "ID: $deviceId",
                            color    = Color(0xFF888888),
                            fontSize = 11.sp,
                            modifier = Modifier.combinedClickable(
                                onClick     = {},
                                onLongClick = {
                                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                                    cm.setPrimaryClip(android.content.ClipData.newPlainText("Device ID", deviceId))
                                }
                            )
                        )
                    }
                }

                // About info
                Text("Name: A1-4K Player")
                // The version is a fixed string and is not read from the installed package, while
                // the package line below comes from `context` at runtime.
                Text("Version: 2.8.0")
                Text("Package: ${context.packageName}")
                Text("Built with: Kotlin, Jetpack Compose, Media3 ExoPlayer, Room, Coil, DataStore")
            }
        }
    }

// Settings screen: language dialog body
val languageDialogContent: (List<String>, String, (String) -> Unit) -> @Composable () -> Unit =
    { supportedLanguages, current, onLangChange ->
        {
            Column(verticalArrangement = Arrangement.Top) {
                // Each language code is passed to `RadioOptionRow` as its own label, and the
                // selected flag comes from string equality with `current`. If `current` is not in
                // the list, no row is marked selected.
                supportedLanguages.forEach { code ->
                    val isSelected = code == current
                    RadioOptionRow(code, isSelected) {
                        // Only `onLangChange` is called here; `current` is a plain value, so the
                        // marked row moves only when the caller redraws this content with the new
                        // code.
                        onLangChange(code)
                    }
                }
                Spacer(Modifier.height(8.dp))
                // The notice is always shown, whether or not the language has been changed.
                Text(
                    "Restart the app for the new language to take full effect.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

// Settings screen: player engine dialog body
val playerEngineDialogContent: (List<Pair<PlayerEngine, String>>, PlayerEngine, (PlayerEngine) -> Unit) -> @Composable () -> Unit =
    { rows, currentEngine, onSelect ->
        {
            // Each row is marked selected by comparing its engine with `currentEngine`; the label
            // string is only what gets shown. The chosen engine is passed to `onSelect`, and
            // nothing is stored here.
            Column(verticalArrangement = Arrangement.Top) {
                rows.forEach { (engine, label) ->
                    RadioOptionRow(label, currentEngine == engine) { onSelect(engine) }
                }
            }
        }
    }

// Settings screen: stream type dialog body
val streamTypeDialogContent: (List<Pair<StreamTypePref, String>>, StreamTypePref, (StreamTypePref) -> Unit) -> @Composable () -> Unit =
    { options, current, onSelect ->
        {
            // Rows follow the order of `options`. If two pairs share the same key, both rows are
            // marked selected when that key is current.
            Column(verticalArrangement = Arrangement.Top) {
                options.forEach { (key, label) ->
                    RadioOptionRow(label, current == key) { onSelect(key) }
                }
            }
        }
    }

package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlaybackUiState
import com.garvonex.a14kplayer.data.RemoteConfigManager
import android.graphics.RectF
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garvonex.a14kplayer.SplashActivity

// Bodies of several small two-argument lambdas, picked by kind.
class ComposeLambdaDispatcher(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts its captured value and arguments without checking. A kind paired with the
     * wrong types throws ClassCastException instead of falling through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> { // AccountsScreen.kt:407 — AccountEditField label
                val label = captured as String
                renderComposable(arg1, arg2) {
                    Text(text = label, color = TextStyles.mutedTextColor, fontSize = 11.sp)
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            1 -> AndroidParagraph.a(captured as TextInclusionStrategy, arg1 as RectF, arg2 as RectF)
            2 -> BasicTextKt.u(captured as SelectionRegistrar, arg1 as SaverScope, arg2 as Long)
            */
            3 -> { // ChannelListScreen.kt:440 — remove download dialog body
                val item = captured as IptvStream
                renderComposable(arg1, arg2) {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                        Text(text = "Remove \"${item.name}\" from downloads?", color = Color(0xFFCCCCCC), fontSize = 14.sp)
                        Text(text = "This will delete the file from your device storage.", color = Color(0xFF888888), fontSize = 12.sp)
                    }
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            4 -> CommonContextMenuAreaKt.f(
                captured as CoroutineScope,
                arg1 as TextFieldSelectionState,
                arg2 as TextContextMenuItems,
            )
            5 -> ComposerKt.a(captured as RememberManager, arg1 as Int, arg2)
            6 -> DatePickerKt.j(captured as FiniteAnimationSpec<IntSize>, arg1 as IntSize, arg2 as IntSize)
            7 -> DefaultTextContextMenuDropdownProvider_androidKt.c(
                captured as TextContextMenuItem,
                arg1 as Composer,
                arg2 as Int,
            )
            8 -> DragAndDropSourceNode.a(
                captured as DragAndDropSourceNode,
                arg1 as DragAndDropStartTransferScope,
                arg2 as Offset,
            )
            9 -> LongPressTextDragObserverKt.a(captured as TextDragObserver, arg1 as PointerInputChange, arg2 as Offset)
            */
            10 -> { // MiniPlayerOverlay.kt:332 — play/pause icon
                val playbackState = captured as State<*>
                renderComposable(arg1, arg2) {
                    // The state is read inside the content, so a change in playback state re-runs
                    // only this icon. The value must be a PlaybackUiState or the cast throws.
                    val isPlaying = (playbackState.value as PlaybackUiState).isPlaying
                    Icon(
                        imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = "Play/Pause",
                        modifier = Modifier.size(28.dp),
                        tint = Color.White
                    )
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            11 -> ModalBottomSheetKt.j(captured as SheetState, arg1 as IntSize, arg2 as Constraints)
            12 -> MovableContentKt.p(captured as MovableContent<*>, arg1 as Composer, arg2 as Int)
            13 -> RememberSaveableKt.c(captured as Saver<*, *>, arg1 as SaverScope, arg2 as MutableState<*>)
            14 -> SafeCollector_commonKt.a(captured as SafeCollector<*>, arg1 as Int, arg2 as Continuation<*>)
            15 -> Scrollable2DNode.c(captured as Scrollable2DNode, arg1 as Float, arg2 as Float)
            16 -> ScrollableNode.d(captured as ScrollableNode, arg1 as Float, arg2 as Float)
            17 -> SelectionRegistrarImpl.a(captured as LayoutCoordinates, arg1 as Selectable, arg2 as Selectable)
            */
            18 -> { // SettingsScreen.kt:1061 — SupportDialog inner Column content
                val ctx = captured as Context
                renderComposable(arg1, arg2) {
                    Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                        // Remote config values are read during composition. A value that changes
                        // later shows up only if this content recomposes.
                        val sro = RemoteConfigManager
                        Text(text = sro.supportMsg, color = Color(0xFF888888), fontSize = 12.sp)
                        HorizontalDivider(color = Color(0xFF222222))
                        if (sro.showWhatsApp()) {
                            // Keyed on the context, so the same click handler survives
                            // recomposition and a new one is built only when the context changes.
                            val onClick = remember(ctx) { ContextActionDispatcher(ctx, 11) }
                            SupportRow(Color(0xFF1A2E1A), Color(0xFF25D366), Icons.Default.Chat, "WhatsApp", Color(0xFF25D366), sro.whatsApp, Color(0xFF25D366), onClick)
                        }
                        // The row needs both the flag and a non-blank handle, so "@" is never
                        // shown on its own.
                        if (sro.showTelegram() && sro.telegram.isNotBlank()) {
                            val onClick = remember(ctx) { ContextActionDispatcher(ctx, 12) }
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(Color(0xFF0D2137))
                                    .clickable(onClick = onClick)
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                TelegramIcon(null, 36.dp)
                                Spacer(modifier = Modifier.width(12.dp))
                                Column {
                                    Text("Telegram", color = Color(0xFF0088CC), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                                    Text("@${sro.telegram}", color = Color.White, fontSize = 13.sp)
                                }
                                // The weighted spacer takes the leftover width, which pushes the
                                // arrow icon to the far end of the row.
                                Spacer(modifier = Modifier.weight(1f))
                                Icon(Icons.Default.ArrowForward, contentDescription = null, tint = Color(0xFF0088CC), modifier = Modifier.size(16.dp))
                            }
                        }
                        if (sro.showWebsite()) {
                            val host = sro.website.removePrefix("https://").removePrefix("http://")
                            // Each support row gets its own kind, so the three handlers stay
                            // distinct even though they share the same context.
                            val onClick = remember(ctx) { ContextActionDispatcher(ctx, 13) }
                            SupportRow(Color(0xFF0D1A37), Color(0xFF1E88E5), Icons.Default.Language, "Website", Color(0xFF1E88E5), host, Color(0xFF1E88E5), onClick)
                        }
                    }
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            19 -> SliderKt.p(captured as SliderDragState, arg1 as PointerInputChange, arg2 as Float)
            20 -> SnapshotStateObserver.b(captured as SnapshotStateObserver, arg1 as Set<*>, arg2 as Snapshot)
            */
            21 -> { // SplashActivity.kt:69 — onCreate setContent body
                val activity = captured as SplashActivity
                renderComposable(arg1, arg2) {
                    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.Center) {
                        // Keyed on the activity, so AndroidView gets the same factory object
                        // across recompositions of this box.
                        val factory = remember(activity) { SplashActivityDispatcher(activity, 0) }
                        AndroidView(factory = factory, modifier = Modifier.fillMaxSize())
                    }
                }
            }
            22 -> { // first of the given chars from startIndex, as (index, length 1)
                val chars = captured as CharArray
                val text = arg1 as CharSequence
                val startIndex = arg2 as Int
                // The search is case-sensitive and the match is always one char long. For [',',
                // ';'] over "a;b,c" from 0 the result is (1, 1). The result is null when none of
                // the chars occurs.
                val index = text.indexOfAny(chars, startIndex, false)
                if (index >= 0) index to 1 else null
            }
            23 -> { // first of the given strings from startIndex, as (index, matched length)
                val strings = captured as List<String>
                val text = arg1 as CharSequence
                val startIndex = arg2 as Int
                var found: Pair<Int, String>? = null
                // A single delimiter goes straight to indexOf. Several delimiters need the
                // index-by-index scan below, so that the earliest position among all of them is
                // found.
                if (strings.size == 1) {
                    val delim = strings.single()
                    val index = text.indexOf(delim, startIndex, ignoreCase = false)
                    if (index >= 0) found = index to delim
                } else {
                    // Each index from startIndex through text.length is tried in turn, and at one
                    // index the first listed string that matches wins, not the longest. For ["ab",
                    // "a"] over "xab" from 0, nothing matches at 0 and "ab" matches at 1, giving
                    // (1, 2). A negative startIndex is treated as 0 here.
                    val indices = startIndex.coerceAtLeast(0)..text.length
                    // Both loops give the same result. The String case uses the String overload of
                    // regionMatches, which is case-sensitive by default.
                    if (text is String) {
                        for (index in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, text, index, it.length) }
                            if (match != null) {
                                found = index to match
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, text, index, it.length, ignoreCase = false) }
                            if (match != null) {
                                found = index to match
                                break
                            }
                        }
                    }
                }
                // Only the length of the matched string is returned, so callers get (start,
                // length) as in the char search above. The result is null when no string matches.
                found?.let { it.first to it.second.length }
            }
            // The library's own lambdas that shared this class call members no published library
            /*
            24 -> TextFieldDecoratorModifierNode.b(
                captured as TextFieldDecoratorModifierNode,
                arg1 as ClipEntry,
                arg2 as ClipMetadata,
            )
            else -> WrapContentElement.Companion.b(captured as Alignment, arg1 as IntSize, arg2 as LayoutDirection)
            */
            // has; the real library runs its own, so they are left out here.
            else -> null
        }
    }

    // A composable lambda compiles to a (Composer, Int) -> Unit; this runs one with the caller's composer and flags.
    @Suppress("UNCHECKED_CAST")
    private fun renderComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}

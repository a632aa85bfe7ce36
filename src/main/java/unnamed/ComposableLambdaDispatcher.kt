/*
 * Emits one small piece of Compose UI chosen by the lambdaId fixed at construction, so one
 * Function3 class can serve as many different composable bodies. invoke takes the composer from
 * its second argument and change flags from its third, then asks the composer whether the body
 * must run. If it must, the branch emits its texts, icons, spacers or spinner, wrapped in a start
 * and end trace event while tracing is on. If not, the branch skips to the end of the current
 * group. renderComposable is the shared step that calls each content lambda with the branch's
 * composer and a flags value of 0.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Runs one of several merged composable lambda bodies, selected by lambdaId.
class ComposableLambdaDispatcher(@JvmField val lambdaId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch needs p2 to be a Composer and p3 an Int, and a null or wrongly typed value throws
     * at the cast. The library's own lambdas that shared this class (ids 0-3, 11-14, 20, 21) call
     * members no published library has; the real library runs its own, so they are left out here.
     */
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every branch draws its own content and ends with Unit. Any id outside 4–28 takes the else
        // branch.
        when (lambdaId) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            // Measure branches expect their arguments in the order scope, measurable, constraints,
            // and return the callee's measure result.
            0 -> return AccessibilityUtilKt.f(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            1 -> return AccessibilityUtilKt.d(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // The modifier comes first here, followed by the composer and the flags.
            2 -> return AndroidCursorHandle_androidKt.c(p1 as Modifier, p2 as Composer, p3 as Int)
            3 -> return BadgeKt.c(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            */
            4 -> {
                val composer = p2 as Composer
                // The third argument carries the caller's change bits, which decide below whether
                // this body runs at all.
                val intValue = p3 as Int
                // The first argument is true unless, of the bits in 0x11, only the one worth 16 is
                // set. For intValue 16, 16 and 0x11 gives 16, so false is passed and the low bit
                // gives 0. For 17, 17 and 0x11 gives 17, so true is passed with a low bit of 1.
                // The composer combines these with its own state to decide whether the body runs.
                // Every branch below repeats this test unchanged.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // traceEventStart is called only while a trace is being recorded, so outside
                    // tracing the body runs with no trace calls around it.
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and the description string label this body in a recorded trace.
                        // intValue fills the first change-bits slot and -1 fills the second.
                        ComposerKt.traceEventStart(2069964985, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$2069964985.<anonymous> (AccountsScreen.kt:390)")
                    }
                    // The Text call is passed to renderComposable so that it runs against this
                    // branch's composer. The label is white, with default size and weight.
                    renderComposable(composer) { Text("Cancel", color = Color.White) }
                    // Tracing is checked again rather than remembered, so the end event is sent
                    // only if a trace is running at this point.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body need not run, skipToGroupEnd moves the composer past this
                    // group and keeps what it emitted before, so the label is not built again.
                    composer.skipToGroupEnd()
                }
            }
            // Branches 5 and 6 emit the same 10 sp bold white style and differ only in their label
            // text and trace key.
            5 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(356472575, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$356472575.<anonymous> (AccountsScreen.kt:145)")
                    }
                    // Setting both size and weight gives a compact bold label. Branch 26 uses the
                    // same 10 sp bold pairing with a different colour.
                    renderComposable(composer) { Text("+ XTREAM", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(115670774, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$115670774.<anonymous> (AccountsScreen.kt:160)")
                    }
                    // Keep this style in step with branch 5 if the two labels must look alike,
                    // since nothing shares the values between them.
                    renderComposable(composer) { Text("+ M3U", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1174007836, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$1174007836.<anonymous> (AccountsScreen.kt:200)")
                    }
                    // Bold white at default size. Branch 16 uses the same style for a different
                    // label.
                    renderComposable(composer) { Text("Upgrade", color = Color.White, fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2017590896, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$2017590896.<anonymous> (AccountsScreen.kt:219)")
                    }
                    // No colour, size or weight is given, so the Text takes its colour and style
                    // from the surrounding theme and content colour.
                    renderComposable(composer) { Text("Add Account") }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-974434398, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$-974434398.<anonymous> (AccountsScreen.kt:239)")
                    }
                    // Emits only vertical space, 24 dp tall with no width set, so nothing visible
                    // is drawn.
                    renderComposable(composer) { Spacer(Modifier.height(24.dp)) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2069021769, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$-2069021769.<anonymous> (AccountsScreen.kt:385)")
                    }
                    // A fixed packed colour value with bold weight. Branch 23 uses the same colour
                    // and weight, so changing one without the other makes them differ.
                    renderComposable(composer) { Text("Save", color = Color(0xFF1E88E5), fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            // These four branches share one shape: a content lambda, then the composer and the
            // flags.
            11 -> return `ComposableSingletons$BasicTextFieldKt`.c(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            12 -> return `ComposableSingletons$BasicTextFieldKt`.d(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            13 -> return `ComposableSingletons$BasicTextFieldKt`.a(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            14 -> return `ComposableSingletons$BasicTextFieldKt`.b(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            */
            15 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1309715072, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$CatchupScreenKt.lambda\$1309715072.<anonymous> (CatchupScreen.kt:201)")
                    }
                    // The icon, spacer and text are emitted as three siblings in this order into
                    // whatever layout invokes the lambda. If that parent is a row, the 8 dp spacer
                    // separates icon and text horizontally.
                    renderComposable(composer) {
                        // contentDescription is null, so accessibility services get no label for
                        // the icon. The text beside it carries the meaning.
                        Icon(Icons.Default.PlayArrow, contentDescription = null, tint = Color.White)
                        Spacer(Modifier.width(8.dp))
                        // labelLarge is copied with only the weight changed to bold, so size and
                        // spacing still follow the theme. The colour is set separately, as white.
                        Text("WATCH CATCH-UP", color = Color.White, style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold))
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1638534468, intValue, -1,
                                "com.example.app.ui.components.ComposableSingletons\$ChannelListScreenKt.lambda\$1638534468.<anonymous> (ChannelListScreen.kt:463)")
                    }
                    // Bold white, matching branch 7's style.
                    renderComposable(composer) { Text("Delete", color = Color.White, fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1950434667, intValue, -1,
                                "com.example.app.ui.components.ComposableSingletons\$ChannelListScreenKt.lambda\$-1950434667.<anonymous> (ChannelListScreen.kt:471)")
                    }
                    // Unlike the white Cancel labels of branches 4 and 24, this one takes a fixed
                    // packed colour value.
                    renderComposable(composer) { Text("Cancel", color = Color(0xFF888888)) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-319536308, intValue, -1,
                                "com.example.app.ui.components.ComposableSingletons\$ChannelListScreenKt.lambda\$-319536308.<anonymous> (ChannelListScreen.kt:1065)")
                    }
                    renderComposable(composer) {
                        // The row fills the full width and gets 16 dp of padding above and below.
                        // Horizontal padding stays at its default.
                        // The spinner is centred in the padded row. Passing false keeps the row's
                        // minimum constraints from being forced on the child.
                        Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                            // The spinner is 24 dp square with a 2 dp stroke in AppColors.primary.
                            // No progress value is passed, so it spins indeterminately rather than
                            // showing a fraction.
                            CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.primary, strokeWidth = 2.dp)
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(294223252, intValue, -1,
                                "com.example.app.ui.components.ComposableSingletons\$ChannelListScreenKt.lambda\$294223252.<anonymous> (ChannelListScreen.kt:1510)")
                    }
                    // Like branch 8, this label sets no colour or size and follows the surrounding
                    // theme.
                    renderComposable(composer) { Text("Retry") }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            20 -> return `ComposableSingletons$ContextMenuUiKt`.a(p1 as ContextMenuColors, p2 as Composer, p3 as Int)
            21 -> return `ComposableSingletons$CoreTextFieldKt`.a(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            */
            22 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1696151441, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$-1696151441.<anonymous> (DownloadsScreen.kt:150)")
                    }
                    // 16 dp of vertical space, two thirds of the 24 dp spacer in branch 9.
                    renderComposable(composer) { Spacer(Modifier.height(16.dp)) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(733286367, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$733286367.<anonymous> (DownloadsScreen.kt:181)")
                    }
                    // Same packed colour and bold weight as branch 10, with a different label.
                    renderComposable(composer) { Text("Remove", color = Color(0xFF1E88E5), fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(849250913, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$849250913.<anonymous> (DownloadsScreen.kt:186)")
                    }
                    // Same text and colour as branch 4, but under its own trace key, so the two
                    // appear separately in a recorded trace.
                    renderComposable(composer) { Text("Cancel", color = Color.White) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-759829087, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$-759829087.<anonymous> (DownloadsScreen.kt:255)")
                    }
                    renderComposable(composer) {
                        // Smaller than branch 15's group. The icon is fixed at 16 dp, the gap is 4
                        // dp rather than 8 dp, and the label is 11 sp rather than the theme's
                        // labelLarge size.
                        Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
                        Spacer(Modifier.width(4.dp))
                        Text("PLAY", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1918487843, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$1918487843.<anonymous> (DownloadsScreen.kt:270)")
                    }
                    // 10 sp bold, like branches 5 and 6, but in a fixed packed colour instead of
                    // white.
                    renderComposable(composer) { Text("\u2713 DOWNLOADED", color = Color(0xFF1A5E1A), fontSize = 10.sp, fontWeight = FontWeight.Bold) }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1558417841, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$GlobalSearchScreenKt.lambda\$1558417841.<anonymous> (GlobalSearchScreen.kt:536)")
                    }
                    // The hint is emitted as a single Text, so both of its lines share the
                    // centring, the padding and the faded colour.
                    renderComposable(composer) {
                        // Only the alpha changes, giving white at 40% opacity; the colour channels
                        // keep their values.
                        // The embedded newline splits the hint into two centred lines. The modifier
                        // fills the width and adds 32 dp on every side, which gives the centring room
                        // to work.
                        Text(
                            "Press Next on the keyboard to select a category,\nthen press SEARCH",
                            Modifier.fillMaxWidth().padding(32.dp),
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1182584370, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$GlobalSearchScreenKt.lambda\$1182584370.<anonymous> (GlobalSearchScreen.kt:550)")
                    }
                    renderComposable(composer) {
                        // The heading gets 8 dp of padding above and 4 dp below, 14 sp bold text
                        // and its colour from ThemeColors.tabBackgroundColor.
                        Text("Live TV", Modifier.padding(top = 8.dp, bottom = 4.dp), color = ThemeColors.tabBackgroundColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Ids 0–3, 11–14, 20 and 21 have no live branch, so they land here along with 29
                // and above and every negative id. All of them draw the Movies heading.
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(806750899, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$GlobalSearchScreenKt.lambda\$806750899.<anonymous> (GlobalSearchScreen.kt:575)")
                    }
                    renderComposable(composer) {
                        // Same padding, size, weight and colour as branch 28. Keep the two in step
                        // if the Live TV and Movies headings must match.
                        Text("Movies", Modifier.padding(top = 8.dp, bottom = 4.dp), color = ThemeColors.tabBackgroundColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Each branch, whether it ran its body or skipped, falls through to this line, since the
        // Any? result type of Function3 needs a value.
        return Unit
    }

    // A composable lambda compiles to a (Composer, Int) -> Unit; this runs one with the branch's composer.
    @Suppress("UNCHECKED_CAST")
    private fun renderComposable(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

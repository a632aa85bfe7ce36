package unnamed

import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.`ComposableSingletons$BasicTextFieldKt`
import androidx.compose.foundation.text.`ComposableSingletons$CoreTextFieldKt`
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrowKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

// Runs one of several merged composable lambda bodies, selected by lambdaId.
class ComposableLambdaDispatcher(@JvmField val lambdaId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the delegating branches read p1. Every other branch needs p2 to be a Composer and p3 an
     * Int, and a null or wrongly typed value throws at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Ids 0–3, 11–14, 20 and 21 hand off and return the callee's result. Every other branch
        // draws its own content and ends with Unit. Any id outside 0–28 takes the else branch.
        when (lambdaId) {
            // Measure branches expect their arguments in the order scope, measurable, constraints,
            // and return the callee's measure result.
            0 -> return AccessibilityUtilKt.f(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            1 -> return AccessibilityUtilKt.d(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            // The modifier comes first here, followed by the composer and the flags.
            2 -> return AndroidCursorHandle_androidKt.c(p1 as Modifier, p2 as Composer, p3 as Int)
            3 -> return BadgeKt.c(p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
            4 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The body runs unless bit 0x10 of the flags is set and bit 0x1 is clear. Values
                // 16 or 48 leave the decision to the composer, while 0, 1 or 17 force the body to
                // run. The low bit is also passed on as the second argument.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and name passed here identify this body in traces. The matching
                        // traceEventEnd below sits behind the same check, so each start is closed
                        // inside this branch.
                        ComposerKt.traceEventStart(2069964985, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$2069964985.<anonymous> (AccountsScreen.kt:390)")
                    }
                    TextKt.Text_Nvy7gAk("Cancel", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When the body is skipped, the rest of the group is passed over, so the
                    // composer's position stays matched with what this body emitted before.
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(356472575, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$AccountsScreenKt.lambda\$356472575.<anonymous> (AccountsScreen.kt:145)")
                    }
                    // The text is 10 sp, bold and white, so it stays compact inside the button
                    // that hosts it.
                    TextKt.Text_Nvy7gAk("+ XTREAM", null, Color.Companion.getWhite_0d7_KjU(), null,
                            TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058)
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
                    TextKt.Text_Nvy7gAk("+ M3U", null, Color.Companion.getWhite_0d7_KjU(), null,
                            TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058)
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
                    TextKt.Text_Nvy7gAk("Upgrade", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null,
                            FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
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
                    // No colour, size or weight is set, so the text takes the surrounding content
                    // colour and style.
                    TextKt.Text_Nvy7gAk("Add Account", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 262142)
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
                    // This emits only a fixed 24 dp vertical gap and no content.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24.0f)),
                            composer, 6)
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
                    TextKt.Text_Nvy7gAk("Save", null, ColorKt.Color(4280191205L), null, 0L, null,
                            FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // These four branches share one shape: a content lambda, then the composer and the
            // flags.
            11 -> return `ComposableSingletons$BasicTextFieldKt`.c(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            12 -> return `ComposableSingletons$BasicTextFieldKt`.d(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            13 -> return `ComposableSingletons$BasicTextFieldKt`.a(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            14 -> return `ComposableSingletons$BasicTextFieldKt`.b(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            15 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1309715072, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$CatchupScreenKt.lambda\$1309715072.<anonymous> (CatchupScreen.kt:201)")
                    }
                    val playArrow = PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault())
                    val companion = Color.Companion
                    // The icon gets no content description, so it carries no label of its own; the
                    // "WATCH CATCH-UP" text beside it names the action.
                    IconKt.Icon_ww6aTOc_3(playArrow, null, null, companion.getWhite_0d7_KjU(), composer, 3120, 4)
                    // This leaves an 8 dp gap between the icon and the label.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8.0f)), composer,
                            6)
                    // The style is the theme's labelLarge with only the weight switched to bold;
                    // every other field keeps the theme's value.
                    TextKt.Text_Nvy7gAk("WATCH CATCH-UP", null, companion.getWhite_0d7_KjU(), null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.`copy_p1EtxEg$default`(MaterialTheme.INSTANCE.getTypography(composer,
                            MaterialTheme.`$stable`).getLabelLarge(), 0L, 0L, FontWeight.Companion.getBold(), null,
                            null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                            null, 0, 0, null, 16777211, null), composer, 390, 0, 131066)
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
                    TextKt.Text_Nvy7gAk("Delete", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null,
                            FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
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
                    // This "Cancel" uses a fixed colour, unlike the white "Cancel" labels
                    // elsewhere in this class.
                    TextKt.Text_Nvy7gAk("Cancel", null, ColorKt.Color(4287137928L), null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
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
                    val companion = Modifier.Companion
                    // The row fills the full width and gets 16 dp of padding above and below.
                    // Horizontal padding stays at its default.
                    val modifier = PaddingKt.`padding_VpY3zN4$default`(SizeKt.`fillMaxWidth$default`(companion,
                            0.0f, 1, null), 0.0f, Dp.constructor_impl(16.0f), 1, null)
                    // The spinner is centred in the padded row. Passing false keeps the row's
                    // minimum constraints from being forced on the child.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                    val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    // Folds the 64-bit composite key hash into an Int by XOR-ing its high and low
                    // halves. For 0x0000_0001_0000_0002 the result is 1 xor 2 = 3.
                    val keyHash = (currentCompositeKeyHashCode xor (currentCompositeKeyHashCode ushr 32)).toInt()
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val nodeFactory = nodeCompanion.getConstructor()
                    // A missing applier is reported before any node is started, so no node group
                    // is left open when it throws.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // This must be closed by the endNode call further down, and everything between
                    // the two has to emit exactly this one layout node.
                    composer.startReusableNode()
                    // On first composition a new node is built from the factory; on recomposition
                    // the existing node is reused in its place.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = Updater.constructor_impl(composer)
                    // The measure policy and composition locals go onto the node first. The
                    // materialized modifier is set after them, through the setter that also
                    // records the key hash.
                    LayoutNodeSetup.setMeasurePolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer,
                            currentCompositionLocalMap)
                    Updater.set_impl_2(nodeComposer, materializedModifier,
                            LayoutNodeKeys.setKeyHashAndGetModifierSetter(nodeCompanion, nodeComposer, keyHash, nodeComposer))
                    val indicatorColor = AppColors.accent
                    // The spinner is 24 dp with a 2 dp stroke, drawn in the accent colour from
                    // AppColors.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion,
                            Dp.constructor_impl(24.0f)), indicatorColor, Dp.constructor_impl(2.0f), 0L, 0, 0.0f,
                            composer, 438, 56)
                    // This closes the node opened by startReusableNode. The spinner above becomes
                    // its only child.
                    composer.endNode()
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
                    // No colour, size or weight is set, so the text takes the surrounding content
                    // colour and style.
                    TextKt.Text_Nvy7gAk("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 262142)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> return `ComposableSingletons$ContextMenuUiKt`.a(p1 as ContextMenuColors, p2 as Composer, p3 as Int)
            21 -> return `ComposableSingletons$CoreTextFieldKt`.a(p1 as Function2<Composer, Int, Unit>, p2 as Composer, p3 as Int)
            22 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1696151441, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$DownloadsScreenKt.lambda\$-1696151441.<anonymous> (DownloadsScreen.kt:150)")
                    }
                    // This emits only a fixed 16 dp vertical gap and no content.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16.0f)),
                            composer, 6)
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
                    TextKt.Text_Nvy7gAk("Remove", null, ColorKt.Color(4280191205L), null, 0L, null,
                            FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1573254, 0, 262074)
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
                    TextKt.Text_Nvy7gAk("Cancel", null, Color.Companion.getWhite_0d7_KjU(), null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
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
                    val playArrow = PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault())
                    val companion = Color.Companion
                    val white = companion.getWhite_0d7_KjU()
                    val modifierCompanion = Modifier.Companion
                    // The icon is pinned to 16 dp instead of the default icon size, to sit beside
                    // the 11 sp "PLAY" label.
                    IconKt.Icon_ww6aTOc_3(playArrow, null,
                            SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(16.0f)), white, composer,
                            3504, 0)
                    // This leaves a 4 dp gap between the icon and the label.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(modifierCompanion, Dp.constructor_impl(4.0f)), composer, 6)
                    TextKt.Text_Nvy7gAk("PLAY", null, companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(11),
                            null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 1597830, 0, 262058)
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
                    // The leading check mark belongs to the label itself; the text is drawn 10 sp,
                    // bold and in its own fixed colour.
                    TextKt.Text_Nvy7gAk("\u2713 DOWNLOADED", null, ColorKt.Color(4279918106L), null,
                            TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597830, 0, 262058)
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
                    // Only the alpha changes, giving white at 40% opacity; the colour channels
                    // keep their values.
                    val color = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.4f, 0.0f, 0.0f,
                            0.0f, 14, null)
                    val center = TextAlign.Companion.getCenter_e0LSkKk()
                    val sp = TextUnitKt.getSp(14)
                    // The embedded newline splits the hint into two centred lines. The modifier
                    // fills the width and adds 32 dp on every side, which gives the centring room
                    // to work.
                    TextKt.Text_Nvy7gAk("Press Next on the keyboard to select a category,\nthen press SEARCH",
                            PaddingKt.padding_3ABfNKs(SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1,
                            null), Dp.constructor_impl(32.0f)), color, null, sp, null, null, null, 0L, null,
                            TextAlign.box_impl(center), 0L, 0, false, 0, 0, null, null, composer, 25014, 0,
                            261096)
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
                    val color = ThemeColors.tabBackgroundColor
                    val bold = FontWeight.Companion.getBold()
                    val sp = TextUnitKt.getSp(14)
                    // The label gets 8 dp of padding above and 4 dp below, while start and end
                    // padding stay at zero.
                    TextKt.Text_Nvy7gAk("Live TV",
                            PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, Dp.constructor_impl(8.0f),
                            0.0f, Dp.constructor_impl(4.0f), 5, null), color, null, sp, null, bold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0, 262056)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch is reached for 29 and for every id not listed above, including
                // negative ones. An unknown id therefore draws the "Movies" label instead of
                // failing.
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(806750899, intValue, -1,
                                "com.example.app.ui.screens.ComposableSingletons\$GlobalSearchScreenKt.lambda\$806750899.<anonymous> (GlobalSearchScreen.kt:575)")
                    }
                    val color = ThemeColors.tabBackgroundColor
                    val bold = FontWeight.Companion.getBold()
                    val sp = TextUnitKt.getSp(14)
                    // This uses the same colour, size, weight and padding as the "Live TV" label,
                    // so the two labels line up.
                    TextKt.Text_Nvy7gAk("Movies",
                            PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, Dp.constructor_impl(8.0f),
                            0.0f, Dp.constructor_impl(4.0f), 5, null), color, null, sp, null, bold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 1597878, 0, 262056)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Only branches that draw their own content get here; the delegating branches have already
        // returned.
        return Unit
    }
}

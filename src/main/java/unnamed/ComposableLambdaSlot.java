/*
 * Supplies fixed pieces of Compose UI content as one Function2 object, taking a Composer and a
 * change-flag integer; the int chosen at construction decides which piece invoke emits. Apart from
 * variant 11, which only honours the skip request, each branch follows one protocol. It unpacks
 * the composer and flags and asks the composer whether the group must run. If it must, the branch
 * opens a trace section only while tracing is active, emits its text, icon, or row of icon, spacer
 * and label, and closes the trace. Otherwise skipToGroupEnd keeps the content stored earlier. The
 * selector is the only state, so one instance can be invoked any number of times across
 * recompositions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.Forward10Kt;
import androidx.compose.material.icons.filled.FullscreenKt;
import androidx.compose.material.icons.filled.HeadsetMicKt;
import androidx.compose.material.icons.filled.Replay10Kt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.runtime.ComposableSingletons$RecomposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.unit.Dp;

/**
 * Shared composable content lambdas (titles, labels and icons) of several
 * screens; the variant selects which one is drawn.
 */
public final class ComposableLambdaSlot implements Function2 {
   /**
    * Fixed for the instance's lifetime. Values 0 to 28 reach their own case; every other value,
    * negative ones included, reaches the default branch, which draws the backup label.
    */
   public final int variant;
   /**
    * No range check is made, so an out-of-range selector is accepted here and later renders the
    * default branch's label instead of failing.
    */
   public ComposableLambdaSlot(int variant) {
      this.variant = variant;
   }

   /**
    * The Compose runtime passes the Composer as p0 and the boxed change flags as p1. A p0 that is
    * not a Composer throws ClassCastException, and a null p1 throws NullPointerException on
    * unboxing. Every path returns Unit.INSTANCE, which a Kotlin Unit-returning lambda must return.
    */
   @Override
   public final Object invoke(Object p0, Object p1) {
      // Dispatch uses only the selector; each branch casts and reads the arguments itself, in the
      // same way.
      switch (this.variant) {
         case 0: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            // The low two bits of changed carry the caller's state, and only the pattern 0b10
            // means nothing changed. With changed = 2, 2 & 3 = 2 gives false, so the composer may
            // skip. With changed = 0 or 3 the test gives true and the content runs. Bit 0 is
            // passed on separately so the composer can make its own decision.
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               // The start call runs only while a trace is being recorded, so normal composition
               // pays just this boolean check.
               if (ComposerKt.isTraceInProgress() != false) {
                  // The integer key and label identify this branch in recorded traces; every
                  // branch uses its own key, which is how traces tell them apart.
                  ComposerKt.traceEventStart(987516217, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$LoginScreenKt.lambda$987516217.<anonymous> (LoginScreen.kt:981)");
               }
               // 4294967295 is 0xFFFFFFFF, every ARGB channel at full, i.e. opaque white. The last
               // integer is the default mask: 262074 is 0x3FFBA, whose clear bits 0, 2 and 6 are
               // the three arguments given (text, colour, weight). A set bit makes Text use its
               // own default, so passing a new argument also needs its bit cleared, or the value
               // is replaced.
               TextKt.Text_Nvy7gAk("Connection Type", null, ColorKt.Color(4294967295L), null, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
               // Closes the trace section opened above before the branch returns, under the same
               // check.
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            // Both the executed path and the skipped path return Unit; on the skipped path the
            // composer has already moved past this group's stored content.
            return Unit.INSTANCE;
         }
         case 1: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-2133828996, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$MiniPlayerOverlayKt.lambda$-2133828996.<anonymous> (MiniPlayerOverlay.kt:375)");
               }
               // Icon vector and tint are fetched into locals first and then passed to the icon
               // together with a 16 dp size modifier.
               final ImageVector fullscreen = FullscreenKt.getFullscreen(Icons.INSTANCE.getDefault());
               final long white_0d7_KjU = ColorKt.Color(4294967295L);
               // The description string is what accessibility services read for this icon. Default
               // mask 0 means none of the four arguments falls back to a default.
               IconKt.Icon_ww6aTOc_3(fullscreen, "Expand to full screen", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 16), white_0d7_KjU, composer, 3504, 0);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 2: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1379124572, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$MovieDetailScreenKt.lambda$-1379124572.<anonymous> (MovieDetailScreen.kt:199)");
               }
               // Default mask 0x4 is 1 << 2, marking the third argument, the null modifier, as
               // defaulted. The icon therefore uses its own default modifier rather than null.
               // Variants 5 and 12 emit the same arrow.
               IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer, 0xc30, 0x4);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 3: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1599290764, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$MovieDetailScreenKt.lambda$1599290764.<anonymous> (MovieDetailScreen.kt:537)");
               }
               // Same text and styling as variant 13; the two are separate branches, so editing
               // one leaves the other unchanged.
               TextKt.Text_Nvy7gAk("Remove Download", null, ColorKt.Color(4294967295L), null, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 4: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1114345515, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$MovieDetailScreenKt.lambda$1114345515.<anonymous> (MovieDetailScreen.kt:540)");
               }
               // Body text in a fixed colour literal with regular weight. Default mask 0x3FFFA
               // leaves only bits 0 and 2 clear, so only the text and colour are used. Variant 14
               // duplicates this branch.
               TextKt.Text_Nvy7gAk("Remove Download from device memory?", null, ColorKt.Color(4291611852L), null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x186, 0, 0x3fffa);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 5: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(10529055, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$NotificationsScreenKt.lambda$10529055.<anonymous> (NotificationsScreen.kt:105)");
               }
               // Identical to variant 2: a back arrow, white tint and default modifier.
               IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer, 0xc30, 0x4);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 6: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1450868411, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$PlayerScreenKt.lambda$1450868411.<anonymous> (PlayerScreen.kt:736)");
               }
               // Rewind icon; the same pattern as variant 1 but with a 32 dp size.
               final ImageVector replay10 = Replay10Kt.getReplay10(Icons.INSTANCE.getDefault());
               final long white_0d7_KjU = ColorKt.Color(4294967295L);
               // All four arguments are given and the default mask is 0, so the 32 dp modifier and
               // the white tint both take effect.
               IconKt.Icon_ww6aTOc_3(replay10, "Rewind", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 32), white_0d7_KjU, composer, 3504, 0);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 7: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(759847747, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$PlayerScreenKt.lambda$759847747.<anonymous> (PlayerScreen.kt:772)");
               }
               // Forward icon, paired with variant 6's rewind icon at the same 32 dp size and
               // tint.
               final ImageVector forward10 = Forward10Kt.getForward10(Icons.INSTANCE.getDefault());
               final long white_0d7_KjU = ColorKt.Color(4294967295L);
               IconKt.Icon_ww6aTOc_3(forward10, "Forward", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 32), white_0d7_KjU, composer, 3504, 0);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 8: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1492472067, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$PlayerScreenKt.lambda$1492472067.<anonymous> (PlayerScreen.kt:831)");
               }
               // Settings gear at 20 dp; its description names the audio and subtitle choices
               // rather than settings in general.
               final ImageVector settings = SettingsKt.getSettings(Icons.INSTANCE.getDefault());
               final long white_0d7_KjU = ColorKt.Color(4294967295L);
               // Like the other sized icons, the default mask is 0, so the explicit size and tint
               // are kept.
               IconKt.Icon_ww6aTOc_3(settings, "Audio/Subtitles", SizeKt.size_3ABfNKs(Modifier.Companion, (float) 20), white_0d7_KjU, composer, 3504, 0);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 9: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1129922057, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$PlayerScreenKt.lambda$1129922057.<anonymous> (PlayerScreen.kt:1648)");
               }
               // Title styling matches variants 0, 3 and 13: white, bold, default size, with the
               // same 262074 default mask.
               TextKt.Text_Nvy7gAk("Audio & Subtitles", null, ColorKt.Color(4294967295L), null, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 10: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1633545561, changed, -1, "com.garvonex.a14kplayer.ui.components.ComposableSingletons$ProUpgradeDialogKt.lambda$-1633545561.<anonymous> (ProUpgradeDialog.kt:48)");
               }
               // Builds a Row by hand: a layout node with start arrangement and centred vertical
               // alignment. Its children are the icon, spacer and label emitted between
               // startReusableNode and endNode.
               final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               final Modifier.Companion companion = Modifier.Companion;
               // The row's measure policy is built from the arrangement and alignment here and is
               // handed to the node further down.
               final MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0x30);
               final long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
               // Folds the 64-bit key hash into an int by XORing its upper half into its lower
               // half. For 0x0000000500000003, the low word 3 XOR the shifted high word 5 gives 6.
               final int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
               // The current composition locals are read here and passed to the node together with
               // the measure policy.
               final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               // Modifier.Companion is the empty modifier; materializeModifier resolves it against
               // this composer before it is stored on the node.
               final Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
               final ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
               Function0 constructor = companion2.getConstructor();
               // Nodes can be emitted only when the composer has an applier; without one,
               // invalidApplier raises an error before any node group is opened.
               if (composer.getApplier() == null)
                   ComposablesKt.invalidApplier();
               // Opens the node group. It must be closed by endNode after the last child, or the
               // composer's group structure is left unbalanced.
               composer.startReusableNode();
               // On first composition getInserting is true, and createNode builds a fresh node
               // from the constructor. On recomposition useNode picks up the existing node, so
               // that node is updated rather than rebuilt.
               if (composer.getInserting() != false)
                   composer.createNode(constructor);
               else
                   composer.useNode();
               final Composer composer2 = composer;
               // The policy and locals, then the modifier and the folded hash, are handed over
               // through ComposeNodeSetter. Both calls come after createNode or useNode, so a node
               // exists to receive them, and before any child is emitted.
               ComposeNodeSetter.apply(companion2, composer2, policy, composer2, currentCompositionLocalMap);
               ComposeNodeSetter.set(composer2, modifier, ComposeNodeSetter.createSetter(companion2, composer2, compositeKeyHash, composer2));
               final RowScopeInstance instance = RowScopeInstance.INSTANCE;
               // Star icon at 24 dp in a fixed colour literal, with no content description.
               final ImageVector star = StarKt.getStar(Icons.INSTANCE.getDefault());
               final long l = ColorKt.Color(4294956800L);
               IconKt.Icon_ww6aTOc_3(star, null, SizeKt.size_3ABfNKs(companion, (float) 24), l, composer, 3504, 0);
               // The 8 dp spacer separates the icon from the label along the row.
               SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, (float) 8), composer, 0x6);
               final long white_0d7_KjU = ColorKt.Color(4294967295L);
               final FontWeight bold = FontWeight.Companion.getBold();
               // The label is 18 sp, bold and white. Default mask 262058 is 0x3FFAA, with bits 0,
               // 2, 4 and 6 clear: text, colour, size and weight are the arguments used.
               TextKt.Text_Nvy7gAk("Upgrade to Pro", null, white_0d7_KjU, null, TextUnitKt.getSp(18), null, bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
               // Closes the node opened by startReusableNode; it follows the last child so all
               // three are attached to this row.
               composer.endNode();
               // The trace is closed only after endNode, so the trace section covers the whole
               // row.
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 11: {
            // Variant 11 is the runtime's empty content lambda (Recomposer.kt): it draws nothing.
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            // Even with nothing to draw, skipToGroupEnd is still called when the composer allows
            // skipping; running the body would add nothing.
            if (!composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1))
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 12: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(265994636, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SeriesDetailScreenKt.lambda$265994636.<anonymous> (SeriesDetailScreen.kt:242)");
               }
               // Third copy of the back arrow, identical to variants 2 and 5.
               IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ColorKt.Color(4294967295L), composer, 0xc30, 0x4);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 13: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(806113094, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SeriesDetailScreenKt.lambda$806113094.<anonymous> (SeriesDetailScreen.kt:387)");
               }
               // Duplicate of variant 3's bold white label, kept as its own branch.
               TextKt.Text_Nvy7gAk("Remove Download", null, ColorKt.Color(4294967295L), null, 0, null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 14: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1150033819, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SeriesDetailScreenKt.lambda$-1150033819.<anonymous> (SeriesDetailScreen.kt:390)");
               }
               // Duplicate of variant 4: the same fixed colour literal and the same default mask
               // 0x3FFFA.
               TextKt.Text_Nvy7gAk("Remove Download from device memory?", null, ColorKt.Color(4291611852L), null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x186, 0, 0x3fffa);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 15: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1566815671, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1566815671.<anonymous> (SettingsScreen.kt:261)");
               }
               // Unlike the other back arrows, the tint is read from the current MaterialTheme
               // colour scheme during composition, so it follows the theme rather than a fixed
               // white.
               IconKt.Icon_ww6aTOc_3(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ThemeColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 0x30, 0x4);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 16: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(457645182, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$457645182.<anonymous> (SettingsScreen.kt:984)");
               }
               // The colour argument is 0, but default mask 0x3FFFE leaves only bit 0 clear. Every
               // argument except the text is therefore replaced by Text's defaults, so this label
               // takes the surrounding style.
               TextKt.Text_Nvy7gAk("Remote Control", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 17: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1907091265, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1907091265.<anonymous> (SettingsScreen.kt:986)");
               }
               // Plain help paragraph that uses every default. It passes 0 as its change flags
               // where the other plain labels pass 0x6.
               TextKt.Text_Nvy7gAk("Navigate with the D-pad: Up/Down/Left/Right move between tiles and channels, OK/Center selects, and Back returns to the previous screen. During playback, Left/Right seek 10 seconds backward or forward and the Play/Pause key toggles playback.", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 0x3fffe);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 18: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-245890071, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-245890071.<anonymous> (SettingsScreen.kt:1008)");
               }
               // Plain section label with the same argument pattern and masks as variant 16.
               TextKt.Text_Nvy7gAk("Language", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 19: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(265664884, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$265664884.<anonymous> (SettingsScreen.kt:1044)");
               }
               // Second hand-built row. It follows the same node protocol as variant 10, from the
               // applier check through endNode, with a headset icon in place of the star.
               final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               final Modifier.Companion companion = Modifier.Companion;
               final MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0x30);
               final long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
               // Same hash fold as in variant 10: the high 32 bits are XORed into the low 32
               // before truncation to int.
               final int compositeKeyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
               final CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               final Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
               final ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
               Function0 constructor = companion2.getConstructor();
               // Without an applier, invalidApplier raises an error before the node group is
               // opened.
               if (composer.getApplier() == null)
                   ComposablesKt.invalidApplier();
               composer.startReusableNode();
               // createNode runs on first insertion; on later recompositions useNode reuses the
               // row node already stored.
               if (composer.getInserting() != false)
                   composer.createNode(constructor);
               else
                   composer.useNode();
               final Composer composer2 = composer;
               // Policy, locals, modifier and hash are handed to the node before the children
               // below are emitted.
               ComposeNodeSetter.apply(companion2, composer2, policy, composer2, currentCompositionLocalMap);
               ComposeNodeSetter.set(composer2, modifier, ComposeNodeSetter.createSetter(companion2, composer2, compositeKeyHash, composer2));
               final RowScopeInstance instance = RowScopeInstance.INSTANCE;
               final ImageVector headsetMic = HeadsetMicKt.getHeadsetMic(Icons.INSTANCE.getDefault());
               // Headset icon tint is a fixed colour literal; the icon is 22 dp, slightly smaller
               // than variant 10's 24 dp star.
               final long l = ColorKt.Color(4280191205L);
               IconKt.Icon_ww6aTOc_3(headsetMic, null, SizeKt.size_3ABfNKs(companion, (float) 22), l, composer, 3504, 0);
               SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, (float) 8), composer, 0x6);
               // Same 18 sp bold white styling and 262058 default mask as variant 10's label.
               TextKt.Text_Nvy7gAk("Contact Support", null, ColorKt.Color(4294967295L), null, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
               // Must follow the label so the icon, spacer and text all end up inside this row's
               // node.
               composer.endNode();
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 20: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(2026435074, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$2026435074.<anonymous> (SettingsScreen.kt:1232)");
               }
               // Plain label; all arguments except the text are defaulted by mask 262142.
               TextKt.Text_Nvy7gAk("Other Settings", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 21: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-2061824475, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-2061824475.<anonymous> (SettingsScreen.kt:744)");
               }
               // PIN field label; variants 26 and 27 supply the labels for the new and confirm
               // steps.
               TextKt.Text_Nvy7gAk("Current PIN", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 22: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1217860908, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1217860908.<anonymous> (SettingsScreen.kt:563)");
               }
               // Plain label using Text defaults for everything but the string.
               TextKt.Text_Nvy7gAk("About A14K Player", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 23: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(655161640, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$655161640.<anonymous> (SettingsScreen.kt:630)");
               }
               // Plain section label; same flags (0x6) and default mask as its neighbours.
               TextKt.Text_Nvy7gAk("Player Settings", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 24: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(-1120775262, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1120775262.<anonymous> (SettingsScreen.kt:667)");
               }
               // Shorter label from the same screen, emitted the same way.
               TextKt.Text_Nvy7gAk("Player", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 25: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1586293599, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1586293599.<anonymous> (SettingsScreen.kt:699)");
               }
               // Plain label; only the text argument is used.
               TextKt.Text_Nvy7gAk("Stream Type", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 26: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1723864572, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1723864572.<anonymous> (SettingsScreen.kt:757)");
               }
               // Second of the three PIN labels, between variant 21 and variant 27.
               TextKt.Text_Nvy7gAk("New PIN", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 27: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1503127717, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1503127717.<anonymous> (SettingsScreen.kt:765)");
               }
               // Third PIN label; same masks as the other two.
               TextKt.Text_Nvy7gAk("Confirm PIN", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         case 28: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1376048650, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1376048650.<anonymous> (SettingsScreen.kt:858)");
               }
               // Plain label with every style argument defaulted.
               TextKt.Text_Nvy7gAk("Speed Test", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
         // Catch-all branch: any selector outside 0 to 28 lands here, so an unexpected value
         // renders this label rather than throwing.
         default: {
            final Composer composer = (Composer) p0;
            final int changed = ((Integer) p1).intValue();
            if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventStart(1684915036, changed, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1684915036.<anonymous> (SettingsScreen.kt:953)");
               }
               // Plain label emitted like the other defaulted labels; only the string differs.
               TextKt.Text_Nvy7gAk("Backup & Restore", null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x6, 0, 262142);
               if (ComposerKt.isTraceInProgress() != false) {
                  ComposerKt.traceEventEnd();
               }
            }
            else
                composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
   }
}

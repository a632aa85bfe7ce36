/*
 * Composable content for settings dialogs, with the body chosen by variant. Variant 2 draws the
 * other-settings column: channel number and logo switches, a dark mode switch fixed on, and an EPG
 * offset slider. Every other variant draws the player-settings column: a hardware acceleration
 * switch, a buffer size radio list and an auto-play switch. The four Object fields carry the
 * settings object and three callbacks, and invoke casts them per variant. Each body first asks the
 * composer whether it must run, then emits two nested column layout nodes by hand and remembers
 * its callbacks so they are rebuilt only when their inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.garvonex.a14kplayer.data.BufferSize;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.OtherSettings;
import com.garvonex.a14kplayer.data.PlayerSettings;
import com.garvonex.a14kplayer.data.PlaylistViewModel;

import java.util.Locale;

import kotlin.ranges.RangesKt;

public final class SettingsContentLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int variant;
    /**
     * The settings object the body reads: OtherSettings for variant 2, PlayerSettings otherwise.
     */
    public final Object subject;
    /**
     * For variant 2, first, second and third are the channel-number, channel-logo and EPG-offset
     * callbacks. Otherwise they are the hardware-acceleration, auto-play and buffer-size
     * callbacks.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes variant to 1. The stream goes into second and the expanded-stream state into first, so
     * field order differs from parameter order.
     */
    public SettingsContentLambda(PlaylistViewModel settingsViewModel, IptvStream stream, MutableState expandedStreamId, MutableState mappingName) {
        this.variant = 1;
        this.subject = settingsViewModel;
        this.second = stream;
        this.first = expandedStreamId;
        this.third = mappingName;
    }

    /**
     * The caller must pass objects matching the casts of the chosen variant; variants 2 and above
     * read second as a Function1.
     */
    public SettingsContentLambda(Object subject, Object first, Function contentLambda, Object third, int i) {
        this.variant = i;
        this.subject = subject;
        this.first = first;
        this.second = contentLambda;
        this.third = third;
    }

    /**
     * Called by the Compose runtime with the composer and the boxed changed bit mask; every path
     * returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 2 has its own case; every other value, 0 and 1 included, takes the default
        // player-settings body.
        switch (this.variant) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                // Variant 0 hands all four fields straight to the text context menu provider.
                return BasicTextContextMenuProviderKt.e((Modifier) this.subject, (MutableState) this.first, (Function2) this.second, (BasicTextContextMenuProvider) this.third, (Composer) composerArg, (Integer) changedArg);
            */
            // Left out: the expanded-row button of another copy of the channel list, whose click action
            // (StreamClickAction) and label (ComposableLambdas.buttonContent) stand nowhere (README).
            /*
            case 1: {
                PlaylistViewModel settingsViewModel = (PlaylistViewModel) this.subject;
                IptvStream stream = (IptvStream) this.second;
                MutableState expandedStreamId = (MutableState) this.first;
                MutableState mappingName = (MutableState) this.third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the low two bits of changed equal 2, the caller reports nothing relevant
                // changed. The composer may then skip, and skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are both guarded by the same check, so they stay
                        // paired.
                        ComposerKt.traceEventStart(91433780, changed, -1, "com.garvonex.a14kplayer.ui.components.ChannelListScreen.<anonymous> (ChannelListScreen.kt:454)");
                    }
                    // Only the container color is fixed; the mask lets the other three colors fall
                    // back to their defaults.
                    ButtonColors colors = ButtonDefaultsKt.buttonColors_ro_MJ88(ColorKt.Color(4280191205L), 0L, 0L, 0L, composer, ButtonDefaults.$stable << 12 | 6, 14);
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8.0F);
                    // The click action is rebuilt only when the view model instance or the stream
                    // changes. The two state holders are not compared, so new holders alone keep
                    // the old action.
                    boolean invalid = composer.changedInstance(settingsViewModel) | composer.changed(stream);
                    Object onClick = composer.rememberedValue();
                    // The empty sentinel means this slot has never been filled, as on first
                    // composition.
                    if (invalid || onClick == Composer.Companion.getEmpty()) {
                        StreamClickAction action = new StreamClickAction(settingsViewModel, stream, expandedStreamId, mappingName, 2);
                        composer.updateRememberedValue(action);
                        onClick = action;
                    }
                    // The button content is a shared lambda, so it is not rebuilt per stream.
                    ButtonKt.Button((Function0) onClick, null, false, shape, colors, null, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 486);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            */
            case 2: {
                // All four casts happen before any drawing, so wrongly typed fields throw
                // ClassCastException before the composer is touched.
                OtherSettings settings = (OtherSettings) this.subject;
                Function1 onShowChannelNumbers = (Function1) this.first;
                Function1 onShowChannelLogos = (Function1) this.second;
                Function1 onEpgOffsetChange = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The skip decision rests only on the changed mask. When shouldExecute is false,
                // the else branch skips this whole group, and no node or remembered slot below is
                // visited.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1322572099, changed, -1, "com.garvonex.a14kplayer.ui.screens.OtherSettingsDialog.<anonymous> (SettingsScreen.kt:1234)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The outer column spaces its children 14 dp apart and aligns them to the
                    // start edge.
                    Arrangement.HorizontalOrVertical verticalArrangement = ArrangementKt.spacedBy_0680j_4(arrangement, 14.0F);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 6);
                    long keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit composite key hash into an int by XOR of its high and low
                    // halves. For example, 0x0000000100000002 gives 1 XOR 2 = 3.
                    int keyHash = (int) (keyHashCode ^ keyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    // A composer without an applier cannot build layout nodes, so invalidApplier
                    // signals an error before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first insertion a new layout node is created from the constructor. On
                    // recomposition the existing node is reused. Either way the matching endNode
                    // must follow.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    // Applies the measure policy and composition locals to the node, then the
                    // materialized modifier together with a setter built from the folded key hash.
                    ComposeNodeSetter.set(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    ComposeNodeSetter.set(updater, composedModifier, ComposeNodeSetter.createSetter(companion, updater, keyHash, updater));
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // Each switch row shows the current value read from settings and hands toggles
                    // to the matching callback unchanged.
                    SettingsScreenKt.SettingsSwitchRow("Show channel numbers", settings.getShowChannelNumbers(), onShowChannelNumbers, false, composer, 6, 8);
                    SettingsScreenKt.SettingsSwitchRow("Show channel logos", settings.getShowChannelLogos(), onShowChannelLogos, false, composer, 6, 8);
                    // The dark mode handler is remembered once with no keys, because it takes
                    // nothing from this lambda's fields.
                    Object darkModeChange = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (darkModeChange == composerCompanion.getEmpty()) {
                        darkModeChange = new SwitchedFunction(15);
                        composer.updateRememberedValue(darkModeChange);
                    }
                    // The switch value is the constant true, not read from settings.
                    SettingsScreenKt.SettingsSwitchRow("Dark mode", true, (Function1) darkModeChange, false, composer, 3510, 0);
                    // The inner column, with no spacing, keeps the offset label and the slider
                    // free of the outer 14 dp gap. It is built with the same node steps as the
                    // outer one.
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
                    long keyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int keyHash2 = (int) (keyHashCode2 ^ keyHashCode2 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    Function0 constructor2 = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    Composer updater2 = composer;
                    ComposeNodeSetter.set(companion, updater2, measurePolicy2, updater2, currentCompositionLocalMap2);
                    ComposeNodeSetter.set(updater2, composedModifier2, ComposeNodeSetter.createSetter(companion, updater2, keyHash2, updater2));
                    // Adds a plus sign for zero and positive offsets. For example, 3 gives EPG
                    // time offset: +3h, 0 gives +0h, and -5 gives -5h.
                    TextKt.Text_Nvy7gAk("EPG time offset: " + (settings.getEpgTimeOffsetHours() >= 0 ? "+" : "") + settings.getEpgTimeOffsetHours() + "h", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 131070);
                    // The integer hour count widens to float for the slider.
                    float offset = settings.getEpgTimeOffsetHours();
                    // The slider handler is rebuilt only when onEpgOffsetChange compares unequal
                    // to the last one or the slot is still empty. Otherwise the remembered wrapper
                    // is reused.
                    boolean invalid = composer.changed(onEpgOffsetChange);
                    Object onValueChange = composer.rememberedValue();
                    if (invalid || onValueChange == composerCompanion.getEmpty()) {
                        onValueChange = new SearchFocusLambda(onEpgOffsetChange, 8);
                        composer.updateRememberedValue(onValueChange);
                    }
                    // A range of -12 to 12 with 23 steps gives 25 positions, one per whole hour,
                    // since the two ends are not counted as steps.
                    SliderKt.Slider(offset, (Function1) onValueChange, null, false, RangesKt.rangeTo(-12.0f, 12.0f), 23, null, null, null, composer, 196608, 460);
                    // The first endNode closes the inner column and the second closes the outer
                    // one, mirroring the two startReusableNode calls in reverse.
                    composer.endNode();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the earlier column and its children in place without reading
                    // settings.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // As in variant 2, every cast runs before drawing, so a subject that is not
                // PlayerSettings fails here with ClassCastException.
                PlayerSettings settings = (PlayerSettings) this.subject;
                Function1 onHardwareAcceleration = (Function1) this.first;
                Function1 onAutoPlayNext = (Function1) this.second;
                Function1 onBufferSize = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1447291863, changed, -1, "com.garvonex.a14kplayer.ui.screens.PlayerSettingsDialog.<anonymous> (SettingsScreen.kt:632)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The outer column spaces its rows 12 dp apart.
                    Arrangement.HorizontalOrVertical verticalArrangement = ArrangementKt.spacedBy_0680j_4(arrangement, 12.0F);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 6);
                    long keyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int keyHash = (int) (keyHashCode ^ keyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    ComposeNodeSetter.set(companion, updater, measurePolicy, updater, currentCompositionLocalMap);
                    ComposeNodeSetter.set(updater, composedModifier, ComposeNodeSetter.createSetter(companion, updater, keyHash, updater));
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    SettingsScreenKt.SettingsSwitchRow("Hardware Acceleration", settings.getHardwareAcceleration(), onHardwareAcceleration, false, composer, 6, 8);
                    // The inner column holds the buffer size label and the option rows with no
                    // spacing between them.
                    MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
                    long keyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    int keyHash2 = (int) (keyHashCode2 ^ keyHashCode2 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    Function0 constructor2 = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    Composer updater2 = composer;
                    ComposeNodeSetter.set(companion, updater2, measurePolicy2, updater2, currentCompositionLocalMap2);
                    ComposeNodeSetter.set(updater2, composedModifier2, ComposeNodeSetter.createSetter(companion, updater2, keyHash2, updater2));
                    TextKt.Text_Nvy7gAk("Buffer Size", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 6, 0, 131070);
                    // The option loop runs inside its own replace group, which endReplaceGroup
                    // closes after the last option, so its per-option slots stay apart from the
                    // rest of the column.
                    composer.startReplaceGroup(-1890348792);
                    // One radio row per BufferSize constant, in declaration order.
                    for (BufferSize size : BufferSize.values()) {
                        String name = size.name();
                        Locale locale = Locale.ROOT;
                        // Lowercases the constant name under the root locale and capitalizes its
                        // first letter, so a name ABC becomes Abc whatever the device language.
                        String label = name.toLowerCase(locale);
                        // An empty name stays empty, and the check keeps charAt(0) from throwing.
                        if (label.length() > 0) {
                            String upperCase = String.valueOf(label.charAt(0)).toUpperCase(locale);
                            label = upperCase + label.substring(1);
                        }
                        // Enum constants are singletons, so identity comparison marks exactly the
                        // current buffer size as selected.
                        boolean selected = settings.getBufferSize() == size;
                        // Each option's handler is rebuilt when the callback changes or when the
                        // option in this slot has a different ordinal. The handler passes this
                        // option's size to onBufferSize.
                        boolean invalid = composer.changed(onBufferSize) | composer.changed(size.ordinal());
                        Object onSelect = composer.rememberedValue();
                        if (invalid || onSelect == Composer.Companion.getEmpty()) {
                            onSelect = new OptionSelectLambda(onBufferSize, size, 8);
                            composer.updateRememberedValue(onSelect);
                        }
                        SettingsScreenKt.RadioOptionRow(label, selected, (Function0) onSelect, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Closes the inner column before the auto-play switch, so that switch sits
                    // directly in the outer column with its 12 dp spacing.
                    composer.endNode();
                    SettingsScreenKt.SettingsSwitchRow("Auto-play next episode", settings.getAutoPlayNext(), onAutoPlayNext, false, composer, 6, 8);
                    // Closes the outer column, matching the first startReusableNode.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * A composable lambda whose output is picked by variant. Variant 0 draws a column holding a
 * description with a count, a full-width filled button and a full-width outlined button, each
 * button tied to one callback. Every other variant draws a TextLabel from a string and a modifier.
 * The composer and the changed flags arrive as the two invoke arguments.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches on variant; first, second and number are cast to that variant's types.
 */
public final class SettingsComposable implements Function2 {
    /**
     * 0 selects the dialog body; every other value selects the TextLabel branch.
     */
    public final int variant;
    public final Object second;
    /**
     * Variant 0 prints it in the description; the other branch uses it as changed flags.
     */
    public final int number;
    public final Object first;

    public SettingsComposable(Object first, Object second, int number, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Shortcut for variant 0: number is the account count shown, first runs the backup and second
     * runs the restore.
     */
    public SettingsComposable(int number, Function0 first, Function0 second) {
        this.variant = 0;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int number = this.number;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                // Body of the backup/restore dialog: description text and the two action buttons
                Function0 onBackup = (Function0) first;
                Function0 onRestore = (Function0) second;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changed;
                // Standard Compose skipping. With flags 2 the low two bits report no change, so
                // the first argument is false and the composer may skip to the group end. With
                // flags 0 or 1 the body runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Trace start and end are both emitted only while a trace is in progress,
                    // which keeps them paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1644489443, flags, -1,
                                "com.garvonex.a14kplayer.ui.screens.BackupRestoreDialog.<anonymous> (SettingsScreen.kt:955)");
                    }
                    // Children stack top to bottom, 12 dp apart and aligned to the start edge.
                    Arrangement.HorizontalOrVertical vertical = ArrangementKt.spacedBy_0680j_4(Arrangement.INSTANCE, 12.0F);
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(),
                            composer, 6);
                    long currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
                    // Folds the 64-bit key into an int by XOR of its halves: 0x0000000100000002
                    // gives 1 ^ 2 = 3.
                    int keyHash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // Node creation needs an applier; invalidApplier is the library's failure path
                    // when none is present.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On the first composition a new layout node is created; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = composer;
                    // The policy, composition locals, modifier and key hash are handed to
                    // ComposeNodeSetter after the node exists and before any child is emitted.
                    ComposeNodeSetter.apply(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
                    ComposeNodeSetter.set(nodeComposer, modifier, ComposeNodeSetter.createSetter(nodeCompanion, nodeComposer, keyHash, nodeComposer));
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    // number is concatenated into the text, so a count of 3 reads "Backup saves
                    // your 3 saved portal account(s)".
                    TextKt.Text_Nvy7gAk("Backup saves your " + number
                            + " saved portal account(s) to Downloads/a14k_backup.json. Restore imports portals from a previously saved backup file.",
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(),
                            composer, 0, 0, 131070);
                    // Filled button first and outlined button second. Both fill the width and take
                    // their labels from SettingsScreenLambdas.
                    ButtonKt.Button(onBackup, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), false, null, null,
                            null, null, null, null, SettingsScreenLambdas.backupLabel, composer, 805306416, 508);
                    ButtonKt.OutlinedButton(onRestore, SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), false, null,
                            null, null, null, null, null, SettingsScreenLambdas.restoreLabel, composer, 805306416, 508);
                    // Closes the node opened by startReusableNode. It must follow every child, or
                    // the composer's group structure is left unbalanced.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted column and its children as they were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 1: {
                return SheetDefaultsKt.d((ColumnScope) first, (Function2) second, number, (Composer) composerArg, (Integer) changed);
            }
            case 2: {
                return TabKt.b((Function2) first, (Function2) second, number, (Composer) composerArg, (Integer) changed);
            }
            case 3: {
                return TextKt.d((TextStyle) first, (Function2) second, number, (Composer) composerArg, (Integer) changed);
            }
            case 4: {
                return ToggleableAppBarItem.a((ToggleableAppBarItem) first, (AppBarMenuState) second, number, (Composer) composerArg,
                        (Integer) changed);
            }
            case 5: {
                return Transition.a((Transition) first, second, number, (Composer) composerArg, (Integer) changed);
            }
            */
            default: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerArg;
                // first must be a String and second a Modifier. Bit 0 is forced on in the changed
                // flags, so number 0 becomes 1 and number 6 becomes 7.
                TextLabelKt.TextLabel(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1 | number));
                return unit;
            }
        }
    }
}

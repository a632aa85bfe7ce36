/*
 * Draws a Material 3 TextButton for one of fourteen dialogs. The index fixed at construction picks
 * the button's label, and the stored click handler is wired to the button. The Compose runtime
 * calls invoke with a Composer and changed flags. Each branch then either skips its group when its
 * inputs are unchanged, or emits the button wrapped in optional trace events. Label content comes
 * from static lambdas on AccountsScreenLambdas, SettingsScreenLambdas, ProUpgradeDialogLambdas and
 * PlayerScreenLambdas. Indexes 0 through 12 have their own branch, and any other value falls
 * through to the parental-PIN label.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DialogTextButtonContent implements Function2 {
    /**
     * Selects the branch in invoke, and with it the label lambda and trace name. It is final, so
     * one instance always renders the same button; values outside 0 to 12 get the parental-PIN
     * label.
     */
    public final int index;

    /**
     * Passed unchanged as TextButton's onClick in every branch; invoke itself never calls it.
     */
    public final Function0 onClick;

    /**
     * Stores the selector and handler with no validation, so an unexpected index quietly selects
     * the fallback branch instead of failing.
     */
    public DialogTextButtonContent(int i, Function0 nodeFactory) {
        this.index = i;
        this.onClick = nodeFactory;
    }

    /**
     * Called by the Compose runtime with the Composer and the changed-flags int. Both are cast
     * without a check, so other argument types throw ClassCastException. It always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The same Unit instance is returned from every path, skipped or not.
        Unit unitValue = Unit.INSTANCE;
        int index = this.index;
        // Always false here, so the first shouldExecute argument depends only on the low two bits
        // of the changed flags.
        boolean forced = false;
        // Branches differ only in trace key, trace label and label lambda. The cases are not in
        // numeric order, which has no effect on dispatch.
        switch (index) {
            case 0: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                // Worked example: changed = 2 gives (2 & 3) == 2, so the first argument is false
                // and the runtime may skip. changed = 0 or 1 gives a value other than 2, so the
                // argument is true and the body runs. The low bit, changed & 1, is passed as the
                // second argument.
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    // Skipping keeps the button composed earlier and returns without reading
                    // onClick or the label.
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                // Trace calls are guarded by isTraceInProgress, so with tracing off the branch
                // only emits the button.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(20953276, changed, -1, "com.garvonex.a14kplayer.ui.screens.EditPortalDialog.<anonymous> (AccountsScreen.kt:389)");
                }
                // The nulls and false fill parameters that TextButton replaces with its defaults,
                // as chosen by the final int mask. Only onClick and the label content are real
                // arguments. 0x30000000 is the changed-flags value handed on to TextButton.
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, AccountsScreenLambdas.editPortalButtonLabel, composer, 0x30000000, 0x1fe);
                // With tracing off this returns at once; with it on, the next call closes the
                // event opened above.
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 11 follows the same skip, trace and emit steps, using the player-engine label
            // and its own trace key.
            case 11: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-619766882, changed, -1, "com.garvonex.a14kplayer.ui.screens.PlayerEngineDialog.<anonymous> (SettingsScreen.kt:679)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.playerEngineButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 10 renders the support dialog's label; its logic is identical to index 0 apart
            // from the trace key and label.
            case 10: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-585297040, changed, -1, "com.garvonex.a14kplayer.ui.screens.SupportDialog.<anonymous> (SettingsScreen.kt:1152)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.supportButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 9 shows the language dialog's label from SettingsScreenLambdas.
            case 9: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1251170021, changed, -1, "com.garvonex.a14kplayer.ui.screens.LanguageDialog.<anonymous> (SettingsScreen.kt:1026)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.languageButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 8 supplies the player-settings label; the same changed-flag test decides
            // whether it is re-emitted.
            case 8: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(475041060, changed, -1, "com.garvonex.a14kplayer.ui.screens.PlayerSettingsDialog.<anonymous> (SettingsScreen.kt:649)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.playerSettingsButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 7 renders the remote-control-info label with its own trace key.
            case 7: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1326656378, changed, -1, "com.garvonex.a14kplayer.ui.screens.RemoteControlInfoDialog.<anonymous> (SettingsScreen.kt:993)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.remoteControlInfoButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 6 serves the backup-and-restore dialog's button.
            case 6: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2117631064, changed, -1, "com.garvonex.a14kplayer.ui.screens.BackupRestoreDialog.<anonymous> (SettingsScreen.kt:974)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.backupRestoreButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 5 renders the app-info label; the skip and trace handling match every other
            // branch.
            case 5: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2068822832, changed, -1, "com.garvonex.a14kplayer.ui.screens.AppInfoDialog.<anonymous> (SettingsScreen.kt:614)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.appInfoButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 4 emits the other-settings button label.
            case 4: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(546919678, changed, -1, "com.garvonex.a14kplayer.ui.screens.OtherSettingsDialog.<anonymous> (SettingsScreen.kt:1253)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.otherSettingsButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 3 emits the speed-test dialog's button.
            case 3: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-354574074, changed, -1, "com.garvonex.a14kplayer.ui.screens.SpeedTestDialog.<anonymous> (SettingsScreen.kt:874)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.speedTestButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 2 takes its label from ProUpgradeDialogLambdas rather than
            // SettingsScreenLambdas.
            case 2: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-220352349, changed, -1, "com.garvonex.a14kplayer.ui.components.ProUpgradeDialog.<anonymous> (ProUpgradeDialog.kt:138)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, ProUpgradeDialogLambdas.proUpgradeButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 1 takes its label from PlayerScreenLambdas for the track selector dialog.
            case 1: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(69835661, changed, -1, "com.garvonex.a14kplayer.ui.components.TrackSelectorDialog.<anonymous> (PlayerScreen.kt:1749)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, PlayerScreenLambdas.trackSelectorButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
            // Index 12 renders the stream-type label, the highest index with its own case.
            case 12: {
                int changed = (Integer)changedArg;
                Composer composer = (Composer)composerArg;
                if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2087301979, changed, -1, "com.garvonex.a14kplayer.ui.screens.StreamTypeDialog.<anonymous> (SettingsScreen.kt:711)");
                }
                ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.streamTypeButtonLabel, composer, 0x30000000, 0x1fe);
                if (!ComposerKt.isTraceInProgress()) return unitValue;
                ComposerKt.traceEventEnd();
                return unitValue;
            }
        }
        // Reached by any index not matched above, including negatives and 13 or higher. It renders
        // the parental-PIN label using the same skip and trace logic.
        int changed = (Integer)changedArg;
        Composer composer = (Composer)composerArg;
        if (!composer.shouldExecute((changed & 3) != 2 ? true : forced, changed & 1)) {
            composer.skipToGroupEnd();
            return unitValue;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1766288493, changed, -1, "com.garvonex.a14kplayer.ui.screens.ParentalPinDialog.<anonymous> (SettingsScreen.kt:793)");
        }
        ButtonKt.TextButton(this.onClick, null, false, null, null, null, null, null, null, SettingsScreenLambdas.parentalPinButtonLabel, composer, 0x30000000, 0x1fe);
        if (!ComposerKt.isTraceInProgress()) return unitValue;
        ComposerKt.traceEventEnd();
        return unitValue;
    }
}

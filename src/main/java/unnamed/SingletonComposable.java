/*
 * Holds many small composable bodies that take no arguments behind one Function3, with caseId
 * choosing the body. Cases 0 to 15 take the Composer from the second argument and the changed
 * flags from the third, and skip when shouldExecute returns false. Otherwise they draw fixed
 * button labels or an icon, spacer and label row, with optional trace events around them. No case
 * reads the first argument. Each case from 0 to 15 returns Unit on both the skip and the run path,
 * and any other caseId returns null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BackupKt;
import androidx.compose.material.icons.filled.CloudKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt;
import androidx.compose.foundation.layout.WindowInsetsSizeKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Instances hold only a final caseId, so one instance always draws the same content and can be
 * reused across calls.
 */
public final class SingletonComposable implements Function3 {
    /**
     * Chooses the branch in invoke. It is set once in the constructor, and only the values 0 to 15
     * lead to content.
     */
    public final int caseId;

    public SingletonComposable(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // caseId is read once into a local. Every branch returns straight away, so no branch falls
        // through into the next.
        int caseId = this.caseId;
        Unit unitValue = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                // The Composer is cast from arg1. A different type there throws ClassCastException
                // before anything is drawn.
                Composer composer = (Composer) arg1;
                // The flags must be a non-null Integer. A null fails when it is unboxed, and any
                // other type fails the cast.
                int intValue = ((Integer) arg2).intValue();
                // The first argument to shouldExecute is true unless bits 0 and 4 of the flags
                // together equal 16. Flags of 16 give false and let the composer skip, while 17 or
                // 0 give true and run the body. The low bit is passed as the second argument.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Skipping keeps this group's earlier output instead of running the body
                    // again, which is why no Text call happens on this path.
                    composer.skipToGroupEnd();
                } else {
                    // Tracing is checked before the start and checked again before the end, so
                    // with tracing off neither call is made. The numeric key and the label name
                    // this lambda in traces, and each case uses a different key.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1872773639, intValue, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SeriesDetailScreenKt.lambda$1872773639.<anonymous> (SeriesDetailScreen.kt:427)");
                    }
                    // Draws the label in a fixed color, built from an ARGB Long by ColorKt.Color,
                    // and leaves the other style arguments at their defaults. The trailing
                    // integers are the changed and default masks for these arguments and have to
                    // change together with them.
                    TextKt.Text_Nvy7gAk("Cancel", null, ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Same skip-or-run frame as case 0, with a different trace key and label.
            case 1:
                Composer composer2 = (Composer) arg1;
                int intValue2 = ((Integer) arg2).intValue();
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1622570096, intValue2, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SeriesDetailScreenKt.lambda$1622570096.<anonymous> (SeriesDetailScreen.kt:441)");
                    }
                    // Like case 0 but also passes a bold FontWeight. That is why both the changed
                    // mask and the default mask differ from case 0's.
                    TextKt.Text_Nvy7gAk("Remove", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1573254, 0, 262074);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Cases 2, 3, 4, 6, 7, 8, 9, 10, 11 and 12 each draw one Text with default styling.
            // They differ only in the string and the trace key.
            case 2:
                Composer composer3 = (Composer) arg1;
                int intValue3 = ((Integer) arg2).intValue();
                if (!composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1307290167, intValue3, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$1307290167.<anonymous> (SettingsScreen.kt:993)");
                    }
                    // Color is passed as 0L, with a default mask that marks it unset, so Text uses
                    // its own default color here instead of a fixed one.
                    TextKt.Text_Nvy7gAk("Got it", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Same default-styled label call as case 2, with the text "Close" and its own trace
            // key.
            case 3:
                Composer composer4 = (Composer) arg1;
                int intValue4 = ((Integer) arg2).intValue();
                if (!composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2043175987, intValue4, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-2043175987.<anonymous> (SettingsScreen.kt:614)");
                    }
                    TextKt.Text_Nvy7gAk("Close", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Draws a default-styled "Done" label. Cases 6, 7, 8 and 9 draw the same text and
            // differ only in trace key and label.
            case 4:
                Composer composer5 = (Composer) arg1;
                int intValue5 = ((Integer) arg2).intValue();
                if (!composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(378783906, intValue5, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$378783906.<anonymous> (SettingsScreen.kt:1026)");
                    }
                    TextKt.Text_Nvy7gAk("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // The only case with a fixed color together with a medium weight. The masks it passes
            // match case 1, which also sets both color and weight.
            case 5:
                Composer composer6 = (Composer) arg1;
                int intValue6 = ((Integer) arg2).intValue();
                if (!composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-559650195, intValue6, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-559650195.<anonymous> (SettingsScreen.kt:1153)");
                    }
                    // Two of its arguments are given, color and medium weight, so the changed mask
                    // is 1573254 rather than the 6 used by the plain labels.
                    TextKt.Text_Nvy7gAk("Close", null, ColorKt.Color(4280191205L), null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 1573254, 0, 262074);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Plain "Done" label. Its trace key 249270971 has to stay different from those of
            // cases 4, 7, 8 and 9.
            case 6:
                Composer composer7 = (Composer) arg1;
                int intValue7 = ((Integer) arg2).intValue();
                if (!composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(249270971, intValue7, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$249270971.<anonymous> (SettingsScreen.kt:1253)");
                    }
                    TextKt.Text_Nvy7gAk("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Another plain "Done" label, kept apart from the others only by its trace key and
            // label.
            case 7:
                Composer composer8 = (Composer) arg1;
                int intValue8 = ((Integer) arg2).intValue();
                if (!composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2097524831, intValue8, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-2097524831.<anonymous> (SettingsScreen.kt:649)");
                    }
                    TextKt.Text_Nvy7gAk("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Plain "Done" label, with its own trace key.
            case 8:
                Composer composer9 = (Composer) arg1;
                int intValue9 = ((Integer) arg2).intValue();
                if (!composer9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2033302245, intValue9, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-2033302245.<anonymous> (SettingsScreen.kt:679)");
                    }
                    TextKt.Text_Nvy7gAk("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Plain "Done" label, the last of the run of identical labels, with its own trace key.
            case 9:
                Composer composer10 = (Composer) arg1;
                int intValue10 = ((Integer) arg2).intValue();
                if (!composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(673766616, intValue10, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$673766616.<anonymous> (SettingsScreen.kt:711)");
                    }
                    TextKt.Text_Nvy7gAk("Done", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Plain "Cancel" label. Unlike case 0 it passes no fixed color, so it uses the default
            // masks 6 and 262142.
            case 10:
                Composer composer11 = (Composer) arg1;
                int intValue11 = ((Integer) arg2).intValue();
                if (!composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-243950346, intValue11, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-243950346.<anonymous> (SettingsScreen.kt:793)");
                    }
                    TextKt.Text_Nvy7gAk("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Cases 11 and 12 both draw a plain "Close" label and differ only in trace key and
            // label.
            case 11:
                Composer composer12 = (Composer) arg1;
                int intValue12 = ((Integer) arg2).intValue();
                if (!composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1477759805, intValue12, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$-1477759805.<anonymous> (SettingsScreen.kt:874)");
                    }
                    TextKt.Text_Nvy7gAk("Close", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Plain "Close" label, with the same arguments as case 11.
            case 12:
                Composer composer13 = (Composer) arg1;
                int intValue13 = ((Integer) arg2).intValue();
                if (!composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(919812757, intValue13, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$919812757.<anonymous> (SettingsScreen.kt:974)");
                    }
                    TextKt.Text_Nvy7gAk("Close", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Emits three children in order into whatever layout calls it: icon, spacer, then
            // text. Reordering these calls changes what the user sees.
            case 13:
                Composer composer14 = (Composer) arg1;
                int intValue14 = ((Integer) arg2).intValue();
                if (!composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(9121667, intValue14, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$9121667.<anonymous> (SettingsScreen.kt:963)");
                    }
                    // Draws an 18 dp backup icon with a null content description, so only the
                    // following text describes the action.
                    IconKt.Icon_ww6aTOc_3(BackupKt.getBackup(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 18), 0L, composer14, 432, 8);
                    // An 8 dp fixed-width gap separates the icon from the label.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer14, 6);
                    // The label uses the default styling of the plain labels, so the icon takes no
                    // part in the text masks.
                    TextKt.Text_Nvy7gAk("Backup to Downloads", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Same icon, spacer and label layout as case 13. Only the icon and the text differ.
            case 14:
                Composer composer15 = (Composer) arg1;
                int intValue15 = ((Integer) arg2).intValue();
                if (!composer15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(843939077, intValue15, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$SettingsScreenKt.lambda$843939077.<anonymous> (SettingsScreen.kt:968)");
                    }
                    // Uses the cloud icon at the same 18 dp size, again with no content
                    // description.
                    IconKt.Icon_ww6aTOc_3(CloudKt.getCloud(Icons.INSTANCE.getDefault()), (String) null, SizeKt.size_3ABfNKs(Modifier.Companion, (float) 18), 0L, composer15, 432, 8);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, (float) 8), composer15, 6);
                    TextKt.Text_Nvy7gAk("Restore from file", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // The only case that sets letter spacing, so its masks differ the most from those of
            // the other cases.
            case 15:
                Composer composer16 = (Composer) arg1;
                int intValue16 = ((Integer) arg2).intValue();
                if (!composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(780523686, intValue16, -1, "com.garvonex.a14kplayer.ui.screens.ComposableSingletons$UpdateBlockerScreenKt.lambda$780523686.<anonymous> (UpdateBlockerScreen.kt:85)");
                    }
                    // A bold label in a fixed color, with 1 sp letter spacing from
                    // TextUnitKt.getSp(1).
                    TextKt.Text_Nvy7gAk("UPDATE NOW", null, ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer16, 102236550, 0, 261818);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // The library's own lambdas that shared this class call members no published
            // library has; the real library runs its own, so they are left out here.
            /*
            case 16:
                // Cases 16 to 20 cast and pass the three arguments through in order, so the cast
                // types must match what the caller supplies.
                return DragGestureDetectorKt.p((PointerInputChange) arg0, (PointerInputChange) arg1, (Offset) arg2);
            case 17:
                return Operation.TestOperation.a((Applier) arg0, (SlotWriter) arg1, (RememberManager) arg2);
            case 18:
                return SliderDefaults.b((MeasureScope) arg0, (Measurable) arg1, (Constraints) arg2);
            case 19:
                // The Integer is passed on boxed, not unwrapped.
                return WindowInsetsConnection_androidKt.b((Modifier) arg0, (Composer) arg1, (Integer) arg2);
            case 20:
                return WindowInsetsSizeKt.d((WindowInsets) arg0, (LayoutDirection) arg1, (Density) arg2);
            */
            default:
                // Any caseId outside 0 to 15 returns null, not Unit, so instances meant to draw
                // content need an id in that range.
                return null;
        }
    }
}

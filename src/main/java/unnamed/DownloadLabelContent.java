/*
 * Supplies the content of three row-scoped composable slots, with variant picking which one.
 * Variant 0 writes "DOWNLOADED" and variant 1 writes "DOWNLOAD", both bold at 13 sp when flag is
 * true and 10 sp when false. Any other variant writes "Disable" when flag is true or "Set PIN"
 * when false, using the Text defaults. Each branch checks the change bitmask, wraps the Text call
 * in trace events when tracing is on, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class DownloadLabelContent implements Function3 {
    /**
     * Chosen at construction and fixed; the constructor takes it after flag.
     */
    public final int variant;
    /**
     * Its meaning depends on variant: it sets the font size for variants 0 and 1 and the label
     * text for the rest.
     */
    public final boolean flag;

    public DownloadLabelContent(boolean flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass on a null RowScope throws NullPointerException, so a null scope fails
                // here before anything is drawn.
                rowScope.getClass();
                // The body is skipped only when the bits under mask 17 equal 16. Flags of 16 skip,
                // while 17 (lowest bit set) or 0 run.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1332996452, intValue, -1, "com.garvonex.a14kplayer.ui.screens.SeriesEpisodeRow.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:911)");
                    }
                    // Font size: flag true gives 13 sp and false gives 10 sp.
                    TextKt.Text_Nvy7gAk("DOWNLOADED", null, ColorKt.Color(4279918106L), null, this.flag ? TextUnitKt.getSp(13) : TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                rowScope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(461969395, intValue2, -1, "com.garvonex.a14kplayer.ui.screens.SeriesEpisodeRow.<anonymous>.<anonymous>.<anonymous> (SeriesDetailScreen.kt:943)");
                    }
                    // Same call as variant 0 apart from the label and colour, so the two labels
                    // match in size and weight.
                    TextKt.Text_Nvy7gAk("DOWNLOAD", null, ColorKt.Color(4294967295L), null, this.flag ? TextUnitKt.getSp(13) : TextUnitKt.getSp(10), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1573254, 0, 262058);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                rowScope3.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(20697144, intValue3, -1, "com.garvonex.a14kplayer.ui.screens.ParentalPinDialog.<anonymous>.<anonymous> (SettingsScreen.kt:791)");
                    }
                    // Only the text differs by flag here; every other Text argument is left at its
                    // default.
                    TextKt.Text_Nvy7gAk(this.flag ? "Disable" : "Set PIN", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

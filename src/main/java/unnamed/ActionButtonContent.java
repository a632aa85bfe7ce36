/*
 * Renders the inside of a dialog or detail-screen button as a Compose lambda that takes a row
 * scope, a composer and a changed-flags integer. The variant is fixed at construction and picks
 * the layout. Two layouts draw a 16dp icon, a 4dp spacer and a label. The third draws only a 13sp
 * bold label. Each layout takes its text and icon color from one rule: the focused color when isTv
 * is true and the shared focus state reads true, and the default color otherwise, so a change to
 * that state recolors the content on the next recomposition.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.ReplayKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

// Button row contents: 0 = "Start Over", 1 = "Continue", otherwise "TRAILER"
public final class ActionButtonContent implements Function3 {
    /**
     * Read on every invocation, so one instance always renders the same layout.
     */
    public final int variant;
    public final boolean isTv;
    /**
     * Shared focus flag, read during composition. It only affects color when isTv is true, so
     * non-TV builds always get the default color.
     */
    public final MutableState isFocusedState;

    public ActionButtonContent(boolean isTv, MutableState isFocusedState, int variant) {
        this.variant = variant;
        this.isTv = isTv;
        this.isFocusedState = isFocusedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                rowScope.getClass();
                // The first argument is false only when the 16 bit of the flags is set and the 1
                // bit is clear, e.g. 16 gives false while 0 or 17 gives true. shouldExecute
                // combines it with the low bit to decide whether the body runs or the group is
                // skipped.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The trace start and end calls both test isTraceInProgress, so an event is
                    // opened only when it will also be closed after the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1007732893, intValue, -1, "com.garvonex.a14kplayer.ui.components.ContinueWatchingDialog.<anonymous>.<anonymous> (ContinueWatchingDialog.kt:169)");
                    }
                    ImageVector replay = ReplayKt.getReplay(Icons.INSTANCE.getDefault());
                    // The icon color is computed once here, but the label below repeats the same
                    // test inline; both read the focus state within the same composition.
                    long iconColor = (this.isTv && ContinueWatchingDialogKt.isFocused(this.isFocusedState)) ? ColorKt.Color(4279374354L) : ColorKt.Color(4294967295L);
                    Modifier.Companion companion = Modifier.Companion;
                    // The null content description marks the icon as decorative, and its size is
                    // fixed at 16dp whatever the row height.
                    IconKt.Icon_ww6aTOc_3(replay, null, SizeKt.size_3ABfNKs(companion, 16.0F), iconColor, composer, 432, 0);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 4.0F), composer, 6);
                    TextKt.Text_Nvy7gAk("Start Over", null, (this.isTv && ContinueWatchingDialogKt.isFocused(this.isFocusedState)) ? ColorKt.Color(4279374354L) : ColorKt.Color(4294967295L), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, nothing new is emitted and the composer keeps this group's
                    // previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1861797983, intValue, -1, "com.garvonex.a14kplayer.ui.components.ContinueWatchingDialog.<anonymous>.<anonymous> (ContinueWatchingDialog.kt:140)");
                    }
                    ImageVector playArrow = PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault());
                    // Reads the Boolean straight from the state object rather than through
                    // ContinueWatchingDialogKt.isFocused as the Start Over branch does.
                    long iconColor = (this.isTv && ((Boolean) this.isFocusedState.getValue()).booleanValue()) ? ColorKt.Color(4279374354L) : ColorKt.Color(4294967295L);
                    Modifier.Companion companion = Modifier.Companion;
                    IconKt.Icon_ww6aTOc_3(playArrow, null, SizeKt.size_3ABfNKs(companion, 16.0F), iconColor, composer, 432, 0);
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, 4.0F), composer, 6);
                    // Same color rule as the icon, but unlike Start Over this label passes a bold
                    // font weight.
                    TextKt.Text_Nvy7gAk("Continue", null, (this.isTv && ((Boolean) this.isFocusedState.getValue()).booleanValue()) ? ColorKt.Color(4279374354L) : ColorKt.Color(4294967295L), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262074);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                rowScope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-390411847, intValue, -1, "com.garvonex.a14kplayer.ui.screens.MovieDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieDetailScreen.kt:360)");
                    }
                    // No icon or spacer in this layout: only a bold label with an explicit 13sp
                    // size, colored by the same TV-and-focused test.
                    TextKt.Text_Nvy7gAk("TRAILER", null, (this.isTv && ((Boolean) this.isFocusedState.getValue()).booleanValue()) ? ColorKt.Color(4279374354L) : ColorKt.Color(4294967295L), null, TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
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

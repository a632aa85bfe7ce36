/*
 * A single Function2 that serves as the save function for many Compose text and state types. The
 * variant given at construction picks one saver, obj is cast to SaverScope and obj2 to the type
 * that saver handles, and the saver's result is returned unchanged. Variants 0 to 18 use SaversKt,
 * 19 to 23 use Savers_androidKt, and 24 upward go to component states. Any variant above 28 or
 * below 0 goes to the SwipeToDismissBoxState saver.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

public final class SaverLambda2 implements Function2 {
    /**
     * Fixed per instance, and the only thing that decides what obj2 must be. A caller building
     * SaverLambda2(n) has to pass the type that case n casts to, or the call fails with
     * ClassCastException.
     */
    public final int variant;

    public SaverLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // The SaverScope cast runs before the switch, so every variant needs obj to be a
        // SaverScope.
        SaverScope saverScope = (SaverScope) obj;
        switch (i) {
            case 0:
                // Cases 0 through 18 hand the value to SaversKt, each first casting obj2 to one
                // text or style type.
                return SaversKt.h0(saverScope, (TextDirection) obj2);
            case 1:
                return SaversKt.c(saverScope, (Hyphens) obj2);
            case 2:
                return SaversKt.m(saverScope, (FontStyle) obj2);
            case 3:
                return SaversKt.i(saverScope, (FontSynthesis) obj2);
            case 4:
                // Cases 4 to 9 cover units, geometry and locale values rather than styles.
                return SaversKt.N(saverScope, (TextUnit) obj2);
            case 5:
                return SaversKt.u(saverScope, (TextUnitType) obj2);
            case 6:
                return SaversKt.K(saverScope, (Offset) obj2);
            case 7:
                return SaversKt.Q(saverScope, (AnnotatedString.Range) obj2);
            case 8:
                return SaversKt.M(saverScope, (LocaleList) obj2);
            case 9:
                return SaversKt.a0(saverScope, (Locale) obj2);
            case 10:
                // Cases 10 to 16 cover annotation types and LineHeightStyle, with each nested part
                // of LineHeightStyle getting its own variant.
                return SaversKt.t(saverScope, (LinkAnnotation.Clickable) obj2);
            case 11:
                return SaversKt.l(saverScope, (LineHeightStyle) obj2);
            case 12:
                return SaversKt.O(saverScope, (LineHeightStyle.Alignment) obj2);
            case 13:
                return SaversKt.R(saverScope, (LineHeightStyle.Trim) obj2);
            case 14:
                return SaversKt.V(saverScope, (LineHeightStyle.Mode) obj2);
            case 15:
                return SaversKt.r(saverScope, (VerbatimTtsAnnotation) obj2);
            case 16:
                return SaversKt.H(saverScope, (UrlAnnotation) obj2);
            case 17:
                return SaversKt.e0(saverScope, (ParagraphStyle) obj2);
            case 18:
                return SaversKt.j(saverScope, (SpanStyle) obj2);
            case 19:
                // Cases 19 to 23 use the Android-specific saver holder for platform paragraph
                // style, emoji matching, line breaking and text motion.
                return Savers_androidKt.d(saverScope, (PlatformParagraphStyle) obj2);
            case 20:
                return Savers_androidKt.i(saverScope, (EmojiSupportMatch) obj2);
            case 21:
                return Savers_androidKt.g(saverScope, (LineBreak) obj2);
            case 22:
                return Savers_androidKt.e(saverScope, (TextMotion) obj2);
            case 23:
                return Savers_androidKt.c(saverScope, (TextMotion.Linearity) obj2);
            case 24:
                // From 24 onward the savers belong to component states rather than text: scroll,
                // selection registrar, search bar, sheet, slider, and by default swipe-to-dismiss.
                return ScrollState.b(saverScope, (ScrollState) obj2);
            case 25:
                return ((SearchBarState.Companion) null).a(saverScope, (SearchBarState) obj2);
            case 26:
                return SelectionRegistrarImpl.d(saverScope, (SelectionRegistrarImpl) obj2);
            case 27:
                return ((SheetState.Companion) null).c(saverScope, (SheetState) obj2);
            case 28:
                return ((SliderState.Companion) null).b(saverScope, (SliderState) obj2);
            default:
                return ((SwipeToDismissBoxState.Companion) null).d(saverScope, (SwipeToDismissBoxState) obj2);
        }
    }
}

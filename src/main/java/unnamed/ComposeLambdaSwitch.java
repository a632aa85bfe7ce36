/*
 * Holds four captured arguments and two changed masks, and when invoked with a Composer and an
 * Integer flags value, forwards them to one of six composable functions chosen by kind. Three
 * constructors fix or accept a kind and place their arguments into first to fourth in a layout
 * that matches the reads in the branch for that kind. The general constructor stores them in order
 * for any kind. Kind 0 targets ContextMenuUiKt.b, 1 IconKt.f, 2 and 3 LazyLayoutKt.c and d, 4
 * MaterialThemeKt.d, and anything else SelectionContainerKt.i.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Function;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

public final class ComposeLambdaSwitch implements Function2 {
    /**
     * First mask, passed just before changed1 in every branch.
     */
    public final int changed;
    public final int changed1;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four arguments in order; the fourth is typed Function but cast to whatever the
     * chosen branch expects.
     */
    public ComposeLambdaSwitch(Object first, Object second, Object third, Function content, int changed, int changed1, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes kind 5, which invoke handles in the default branch; selection goes in first, children
     * in second, modifier in third and onSelectionChange in fourth, matching that branch's reads.
     */
    public ComposeLambdaSwitch(Modifier modifier, Selection selection, Function1 onSelectionChange, Function2 children, int changed, int changed1) {
        this.kind = 5;
        this.third = modifier;
        this.first = selection;
        this.fourth = onSelectionChange;
        this.second = children;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Used with kind 2 or 3; measurePolicy must be a Function2 for kind 2 or a
     * LazyLayoutMeasurePolicy for kind 3, otherwise the cast in invoke throws.
     */
    public ComposeLambdaSwitch(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Object measurePolicy, int changed, int changed1, int kind) {
        this.kind = kind;
        this.second = itemProvider;
        this.third = modifier;
        this.first = prefetchState;
        this.fourth = measurePolicy;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes kind 1; contentDescription goes in fourth and modifier in third, the order case 1
     * reads them in.
     */
    public ComposeLambdaSwitch(Painter painter, ColorProducer tint, String contentDescription, Modifier modifier, int changed, int changed1) {
        this.kind = 1;
        this.first = painter;
        this.second = tint;
        this.fourth = contentDescription;
        this.third = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // rawFlags must be an Integer, as every branch unboxes it.
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) rawComposer;
                return ContextMenuUiKt.b((PopupPositionProvider) this.first, (Function0) this.second, (Modifier) this.third, (Function1) this.fourth, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }

            case 1 -> {
                Composer composer = (Composer) rawComposer;
                return IconKt.f((Painter) this.first, (ColorProducer) this.second, (String) this.fourth, (Modifier) this.third, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }

            case 2 -> {
                Composer composer = (Composer) rawComposer;
                // Cases 2 and 3 read the same fields in the same order and differ only in the type
                // of the fourth.
                return LazyLayoutKt.c((Function0) this.second, (Modifier) this.third, (LazyLayoutPrefetchState) this.first, (Function2) this.fourth, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }

            case 3 -> {
                Composer composer = (Composer) rawComposer;
                return LazyLayoutKt.d((Function0) this.second, (Modifier) this.third, (LazyLayoutPrefetchState) this.first, (LazyLayoutMeasurePolicy) this.fourth, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }

            case 4 -> {
                Composer composer = (Composer) rawComposer;
                return MaterialThemeKt.d((ColorScheme) this.first, (Shapes) this.second, (Typography) this.third, (Function2) this.fourth, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }

            default -> {
                Composer composer = (Composer) rawComposer;
                // Runs for kind 5 and for any kind without its own case.
                return SelectionContainerKt.i((Modifier) this.third, (Selection) this.first, (Function1) this.fourth, (Function2) this.second, this.changed, this.changed1, composer, ((Integer) rawFlags).intValue());
            }
        }
    }
}

/*
 * Captures every argument of a Material3 segmented button call so that it can be run later from a
 * Composer and an int. invoke forwards all stored fields, in order, followed by those two
 * arguments. The variant decides how the scope and the callback are cast and which
 * SegmentedButtonKt entry point receives them.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MultiChoiceSegmentedButtonRowScope;
import androidx.compose.material3.SegmentedButtonColors;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class SegmentedButtonRowLambda implements Function2 {
    /**
     * 0 selects the multi-choice path; any other value selects the single-choice path.
     */
    public final int variant;
    public final RowScope scope;
    public final boolean checked;
    /**
     * Declared as a bare Function because its arity depends on the variant; the cast in invoke
     * fails if the two do not match.
     */
    public final Function onCheckedChange;
    public final Shape shape;
    public final Modifier modifier;
    public final boolean enabled;
    public final SegmentedButtonColors colors;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 icon;
    public final Function2 label;
    /**
     * changed, changed1 and defaults are passed through unchanged as the last stored ints of the
     * call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Fields are assigned straight from the arguments; variant comes last among the parameters but
     * is stored first.
     */
    public SegmentedButtonRowLambda(RowScope rowScope, boolean checked, Function contentLambda, Shape shape, Modifier modifier, boolean enabled, SegmentedButtonColors colors, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function2 icon, Function2 label, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.scope = rowScope;
        this.checked = checked;
        this.onCheckedChange = contentLambda;
        this.shape = shape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.icon = icon;
        this.label = label;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                MultiChoiceSegmentedButtonRowScope multiChoiceScope = (MultiChoiceSegmentedButtonRowScope) this.scope;
                // In the multi-choice branch the callback must be a Function1. In the single-choice
                // branch below it must be a Function0.
                Function1 onChange = (Function1) this.onCheckedChange;
                Composer composer = (Composer) obj;
                // A null second argument makes this unboxing throw NullPointerException.
                int intValue = (Integer) obj2;
                // The stored fields go in declaration order, then the Composer and the int
                // received now; invoke returns whatever SegmentedButtonKt.c returns.
                return SegmentedButtonKt.c(multiChoiceScope, this.checked, onChange, this.shape, this.modifier, this.enabled, this.colors, this.border, this.contentPadding, this.interactionSource, this.icon, this.label, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            default: {
                // Every variant other than 0 lands here, so the scope must be a
                // SingleChoiceSegmentedButtonRowScope and the callback a Function0.
                SingleChoiceSegmentedButtonRowScope singleChoiceScope = (SingleChoiceSegmentedButtonRowScope) this.scope;
                Function0 onClick = (Function0) this.onCheckedChange;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SegmentedButtonKt.h(singleChoiceScope, this.checked, onClick, this.shape, this.modifier, this.enabled, this.colors, this.border, this.contentPadding, this.interactionSource, this.icon, this.label, this.changed, this.changed1, this.defaults, composer, intValue);
            }
        }
    }
}

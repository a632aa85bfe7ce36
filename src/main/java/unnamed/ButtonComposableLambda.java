/*
 * Captures every argument of a Material 3 button call, including the caller's change and default
 * bitmasks, so the call can be made again from stored values. The constructor fills the fields
 * once. invoke then receives a Composer and an Integer, unboxes them, and forwards them with all
 * stored fields to one ButtonKt function picked by variant, returning that function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ButtonComposableLambda implements Function2 {
    /**
     * Selects the ButtonKt target in invoke: 0 calls b, 1 calls d, 2 calls c, 3 calls a, and any
     * other value, negatives included, calls e.
     */
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Bitmask passed unchanged as the changed argument of each target call; this class never reads
     * its bits.
     */
    public final int changed;
    /**
     * Bitmask passed unchanged as the defaults argument, kept apart from the Integer that invoke
     * receives.
     */
    public final int defaults;

    /**
     * The first parameter is stored as onClick and passed first to every target. variant comes
     * last here, although it is the field invoke switches on.
     */
    public ButtonComposableLambda(Function0 nodeFactory, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = nodeFactory;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = buttonColors;
        this.elevation = buttonElevation;
        this.border = borderStroke;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Restarts the button composable selected by the variant.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run inside each branch, so an obj that is not a Composer, or an obj2 that is
        // not an Integer, fails with ClassCastException before the target runs. A null obj2 fails
        // on intValue.
        switch (this.variant) {
            case 0:
                return ButtonKt.b(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ButtonKt.d(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ButtonKt.c(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ButtonKt.a(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ButtonKt.e(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

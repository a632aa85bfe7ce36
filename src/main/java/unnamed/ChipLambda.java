/*
 * Holds every argument of one selectable chip call so the same call can be made again later with a
 * fresh Composer. invoke passes the stored values, the three stored change words, and then the
 * Composer and int it receives. type picks which of two ChipKt functions is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ChipLambda implements Function2 {
    /**
     * 0 routes invoke to ChipKt.l; every other value, negative ones included, routes to ChipKt.j.
     */
    public final int type;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * The three words are given back unchanged on each call, in the same order, ahead of the
     * Composer; only the int argument of invoke can differ between calls.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;

    /**
     * type is the last parameter here but the first field assigned, and changed, changed1 and
     * changed2 map to $changed, $changed1 and $changed2 in that order; callers must keep this
     * positional order.
     */
    public ChipLambda(
            final boolean selected,
            final Function0 onClick,
            final Function2 label,
            final Modifier modifier,
            final boolean enabled,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final Shape shape,
            final SelectableChipColors colors,
            final SelectableChipElevation elevation,
            final BorderStroke border,
            final MutableInteractionSource interactionSource,
            final int changed,
            final int changed1,
            final int changed2,
            final int type
    ) {
        this.type = type;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both branches cast the arguments the same way: a first argument that is not a Composer
        // or a second that is not an Integer throws ClassCastException, and a null second argument
        // throws NullPointerException on unboxing. Whatever the chosen ChipKt function returns is
        // returned as is.
        switch (this.type) {
            case 0: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                return ChipKt.l(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, this.$changed, this.$changed1, this.$changed2, composer, changed);
            }
            default: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                return ChipKt.j(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border, interactionSource, this.$changed, this.$changed1, this.$changed2, composer, changed);
            }
        }
    }
}

/*
 * Captures every argument of a tooltip composable call so that the same call can be repeated later
 * as a Function2 of a composer and a changed-flags integer. Variant 0 forwards to TooltipKt.k and
 * any other variant forwards to Tooltip_androidKt.d. Both targets receive the same captured values
 * in the same order, followed by the composer and the flag word given to invoke. The captured
 * fields are final, so every repeat uses the values from construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class TooltipContent implements Function2 {
    public final int variant;
    public final TooltipScope tooltipScope;
    public final Modifier modifier;
    public final long containerColor;
    public final float elevation;
    public final Shape shape;
    public final long contentColor;
    public final long border;
    public final float maxWidth;
    public final float contentOffset;
    public final Function2 content;
    /**
     * Flag words recorded at construction and passed back unchanged on each repeat, separate from
     * the flag word that invoke receives.
     */
    public final int changed;
    public final int defaultFlags;

    public TooltipContent(TooltipScope tooltipScope, Modifier modifier, long j, float f, Shape shape, long j2, long j3, float f2, float f3, Function2 function2, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.tooltipScope = tooltipScope;
        this.modifier = modifier;
        this.containerColor = j;
        this.elevation = f;
        this.shape = shape;
        this.contentColor = j2;
        this.border = j3;
        this.maxWidth = f2;
        this.contentOffset = f3;
        this.content = function2;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Returns the target's result as is, so the caller sees exactly what TooltipKt.k
                // produced.
                return TooltipKt.k(this.tooltipScope, this.modifier, this.containerColor, this.elevation, this.shape, this.contentColor, this.border, this.maxWidth, this.contentOffset, this.content, this.changed, this.defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Same argument list as the other branch, sent to the Android-specific target.
                return Tooltip_androidKt.d(this.tooltipScope, this.modifier, this.containerColor, this.elevation, this.shape, this.contentColor, this.border, this.maxWidth, this.contentOffset, this.content, this.changed, this.defaultFlags, composer, intValue);
            }
        }
    }
}

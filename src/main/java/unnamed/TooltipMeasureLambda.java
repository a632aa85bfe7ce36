/*
 * Passes a measure scope, together with the captured tooltip scope, to one of two TooltipKt
 * functions and returns its result. Kind 0 selects e and any other kind selects b.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.layout.MeasureScope;

public final class TooltipMeasureLambda implements Function1 {
    public final int kind;
    public final TooltipScope scope;

    public TooltipMeasureLambda(TooltipScope tooltipScope, int i) {
        this.kind = i;
        this.scope = tooltipScope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TooltipKt.e(this.scope, (MeasureScope) obj);
            default:
                return TooltipKt.b(this.scope, (MeasureScope) obj);
        }
    }
}

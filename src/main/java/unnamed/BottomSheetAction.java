/*
 * Wraps a sheet state and three finite animation specs as a no-argument function, so one object
 * can be handed to code that expects a Function0. invoke forwards all four values, in field order,
 * to a helper from either the scaffold or the modal bottom sheet library, chosen by the variant
 * fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

public final class BottomSheetAction implements Function0 {

    public final int variant;
    public final SheetState sheetState;
    public final FiniteAnimationSpec firstSpec;
    public final FiniteAnimationSpec secondSpec;
    public final FiniteAnimationSpec thirdSpec;

    /**
     * Parameters b, c and d become firstSpec, secondSpec and thirdSpec, and invoke passes them on
     * in that same order.
     */
    public BottomSheetAction(SheetState sheetState, FiniteAnimationSpec b, FiniteAnimationSpec c, FiniteAnimationSpec d, int i) {
        this.variant = i;
        this.sheetState = sheetState;
        this.firstSpec = b;
        this.secondSpec = c;
        this.thirdSpec = d;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the scaffold helper; every other value, negative ones included, reaches
        // the modal sheet helper.
        switch (this.variant) {
            case 0: {
                FiniteAnimationSpec c = this.secondSpec;
                FiniteAnimationSpec d = this.thirdSpec;
                return BottomSheetScaffoldKt.c(this.sheetState, this.firstSpec, c, d);
            }
            default: {
                FiniteAnimationSpec c2 = this.secondSpec;
                FiniteAnimationSpec d2 = this.thirdSpec;
                return ModalBottomSheetKt.d(this.sheetState, this.firstSpec, c2, d2);
            }
        }
    }
}

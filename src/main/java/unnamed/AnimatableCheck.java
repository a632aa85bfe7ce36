/*
 * Function0 that answers a yes/no question about one Animatable. Kind 0 returns the result of
 * SearchBarKt.t, and any other kind returns the result of SearchBarKt.d, each boxed as a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SearchBarKt;

public final class AnimatableCheck implements Function0 {
    public final int kind;
    public final Animatable animatable;

    /**
     * The constructor takes the Animatable first and the kind second.
     */
    public AnimatableCheck(Animatable animatable, int i) {
        this.kind = i;
        this.animatable = animatable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SearchBarKt.t(this.animatable));
            default:
                return Boolean.valueOf(SearchBarKt.d(this.animatable));
        }
    }
}

/*
 * Wraps a PagerState as a one-argument function: kind 0 passes a Float to one PagerState helper,
 * and any other kind passes a NestedPrefetchScope to another.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

public final class PagerStateAdapter implements Function1 {
    public final int kind;
    public final PagerState state;

    public PagerStateAdapter(PagerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            return PagerState.b(this.state, (Float) value);
        }
        return PagerState.d(this.state, (NestedPrefetchScope) value);
    }
}

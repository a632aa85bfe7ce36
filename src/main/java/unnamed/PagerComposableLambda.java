/*
 * Captures the full argument list of a pager composable and replays it when invoked with a
 * Composer and a boxed changed-flag integer. Kind 0 sends everything to PagerKt.i with the
 * alignment cast to Alignment.Horizontal. Any other kind sends it to PagerKt.f with the alignment
 * cast to Alignment.Vertical. The result of either call is returned as is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

public final class PagerComposableLambda implements Function2 {
    /**
     * 0 selects PagerKt.i; every other value, negatives included, selects PagerKt.f.
     */
    public final int kind;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final PageSize pageSize;
    public final int beyondBoundsCount;
    public final float pageSpacing;
    /**
     * Kept as Object because its type follows kind: it must be an Alignment.Horizontal when kind
     * is 0 and an Alignment.Vertical otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Object alignment;
    public final TargetedFlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final boolean reverseLayout;
    public final Function1 keyProvider;
    public final NestedScrollConnection nestedScroll;
    public final SnapPosition snapPosition;
    public final OverscrollEffect overscrollEffect;
    public final Function4 content;
    /**
     * These three flag words are passed to the pager call unchanged, with no updateChangedFlags
     * step.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * The kind argument comes last and the other arguments are stored one to one; only alignment
     * loses its static type.
     */
    public PagerComposableLambda(PagerState pagerState, Modifier modifier, PaddingValues paddingValues, PageSize pageSize, int beyondBoundsCount, float pageSpacing, Object alignment, TargetedFlingBehavior targetedFlingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 keyProvider, NestedScrollConnection nestedScrollConnection, SnapPosition snapPosition, OverscrollEffect overscrollEffect, Function4 content, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = paddingValues;
        this.pageSize = pageSize;
        this.beyondBoundsCount = beyondBoundsCount;
        this.pageSpacing = pageSpacing;
        this.alignment = alignment;
        this.flingBehavior = targetedFlingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.reverseLayout = reverseLayout;
        this.keyProvider = keyProvider;
        this.nestedScroll = nestedScrollConnection;
        this.snapPosition = snapPosition;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                // The changed argument is unboxed and passed as the final int, after the three
                // captured flag words and the composer.
                return PagerKt.i(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondBoundsCount, this.pageSpacing, horizontal, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.keyProvider, this.nestedScroll, this.snapPosition, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags2, this.changedFlags3, (Composer) composer, ((Integer) changed).intValue());
            default:
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                // Same argument order as the kind 0 call; only the alignment cast and the callee
                // differ.
                return PagerKt.f(this.pagerState, this.modifier, this.contentPadding, this.pageSize, this.beyondBoundsCount, this.pageSpacing, vertical, this.flingBehavior, this.userScrollEnabled, this.reverseLayout, this.keyProvider, this.nestedScroll, this.snapPosition, this.overscrollEffect, this.content, this.changedFlags, this.changedFlags2, this.changedFlags3, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}

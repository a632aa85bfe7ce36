/*
 * Renders one row of a lazy list of IptvStream entries. Given an item scope, an index and a
 * Composer, it reads the stream at that index and emits EmptySets.StreamItem for it. A row counts
 * as current when its URL equals currentStream's URL, and only such rows receive focusRequester.
 * The click and focus-next callbacks are kept in the composer's remembered slots and rebuilt only
 * when their inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.IptvStream;

import java.util.List;

public final class LazyStreamItem implements Function4 {
    public final List items;
    public final IptvStream currentStream;
    public final FocusRequester nextFocusRequester;
    public final Function1 onStreamClick;
    public final FocusRequester focusRequester;
    public final boolean highlighted;
    public final Function1 onLongClick;

    public LazyStreamItem(List list, IptvStream iptvStream, boolean z, FocusRequester focusRequester, Function1 function1, Function1 onLongClick, FocusRequester focusRequester2) {
        this.items = list;
        this.currentStream = iptvStream;
        this.highlighted = z;
        this.focusRequester = focusRequester;
        this.onStreamClick = function1;
        this.onLongClick = onLongClick;
        this.nextFocusRequester = focusRequester2;
    }

    @Override 
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        LazyItemScope lazyItemScope = (LazyItemScope) object;
        int index = ((Number) object2).intValue();
        Composer composer = (Composer) object3;
        int changed = ((Number) object4).intValue();
        int flags;
        // When changed has no bits under mask 6, the composer is asked whether lazyItemScope
        // changed and 4 or 2 is set. The index gets 32 or 16 the same way when mask 48 is clear.
        if ((changed & 6) == 0) {
            flags = (composer.changed(lazyItemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.changed(index) ? 32 : 16;
        }
        // Example: changed 0 with nothing changed gives flags 2 | 16 = 18. Since 18 & 147 is 18,
        // not 146, the first argument to shouldExecute is true.
        if (composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // index is used directly on items, so it must lie within the list's bounds.
            IptvStream iptvStream2 = (IptvStream) this.items.get(index);
            composer.startReplaceGroup(-1701743119);
            boolean isCurrent = Intrinsics.areEqual(iptvStream2.getUrl(), this.currentStream.getUrl());
            boolean isFirst = index == 0;
            // Rows whose URL matches the current stream get focusRequester, and every other row
            // gets null.
            FocusRequester focusRequester3 = Intrinsics.areEqual(iptvStream2.getUrl(), this.currentStream.getUrl()) ? this.focusRequester : null;

            boolean clickChanged = composer.changed(this.onStreamClick) | composer.changed(iptvStream2);
            // The remembered slots are read in a fixed order, click first and focus second.
            // Keeping that order the same on every composition keeps each stored value in its own
            // slot.
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == Composer.Companion.getEmpty()) {
                clickValue = new BoundLambda(this.onStreamClick, iptvStream2, 4);
                composer.updateRememberedValue(clickValue);
            }
            Function0 onClick = (Function0) clickValue;

            boolean focusChanged = composer.changed(this.nextFocusRequester);
            Object focusValue = composer.rememberedValue();
            if (focusChanged || focusValue == Composer.Companion.getEmpty()) {
                focusValue = new FocusLambda(this.nextFocusRequester, 3);
                composer.updateRememberedValue(focusValue);
            }
            Function0 onFocusNext = (Function0) focusValue;

            // The long-click lambda is built anew on every run rather than kept in a remembered
            // slot.
            EmptySets.StreamItem(iptvStream2, isCurrent, this.highlighted, isFirst, focusRequester3, onClick, new BoundLambda(this.onLongClick, iptvStream2, 4), onFocusNext, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

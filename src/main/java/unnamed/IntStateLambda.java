package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

/**
 * type picks the behavior: 0 fills a lazy list, 1 to 6 store an int, and 7 and up pass an IntSize
 * on.
 */
public final class IntStateLambda implements Function1 {
    public final int type;
    public final MutableIntState state;

    public IntStateLambda(final MutableIntState state, final int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object o) {
        final int type = this.type;
        final Unit unit = Unit.INSTANCE;
        final MutableIntState state = this.state;
        switch (type) {
            // Left out: a second copy of the catch-up duration row, which CatchupScreen builds; its item
            // content OptionItemContent stands nowhere (README).
            /*
            case 0: {
                final LazyListScope lazyListScope = (LazyListScope) o;
                lazyListScope.getClass();
                final List durationOptions = CatchupScreenKt.durationOptions;
                final KotlinFunctionDispatcher kotlinFunctionDispatcher = new KotlinFunctionDispatcher(14);
                // Adds one item for each entry of durationOptions. Each item's content gets the
                // same state, so it can read or change it.
                lazyListScope.items(durationOptions.size(), new ListItemLambda(kotlinFunctionDispatcher, durationOptions),
                        new ListItemLambda(durationOptions, 3),
                        ComposableLambdaKt.composableLambdaInstance(802480018, true,
                                new OptionItemContent(durationOptions, state, 1)));
                return unit;
            }
            */
            case 1: {
                // Cases 1 to 6 are identical: the argument must be an Integer, and a null or other
                // type throws.
                state.setIntValue((int)o);
                return unit;
            }
            case 2: {
                state.setIntValue((int)o);
                return unit;
            }
            case 3: {
                state.setIntValue((int)o);
                return unit;
            }
            case 4: {
                state.setIntValue((int)o);
                return unit;
            }
            case 5: {
                state.setIntValue((int)o);
                return unit;
            }
            case 6: {
                state.setIntValue((int)o);
                return unit;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 7: {
                // Cases 7 and 8, and any other type value, cast the argument to IntSize and return
                // whatever the called function returns.
                return NavigationBarKt.a(state, (IntSize) o);
            }
            case 8: {
                return NavigationItemKt.i(state, (IntSize) o);
            }
            default: {
                return NavigationItemKt.n(state, (IntSize) o);
            }
            */
            default:
                return null;
        }
    }
}

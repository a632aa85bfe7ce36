package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Value-change handler of a whole-number slider: kind 8 is the EPG offset slider, whose Float
 * position is rounded to whole hours before the callback gets it.
 */
public final class SearchFocusLambda implements Function1 {
    public final Function1 onChange;
    public final int kind;

    public SearchFocusLambda(Function1 onChange, int kind) {
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.onChange.invoke(Math.round((Float) value));
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A one-argument callback bound to its argument, so it can be passed as a no-argument action. */
public final class BoundLambda implements Function0 {
    public final Function1 callback;
    public final Object argument;
    public final int kind;

    public BoundLambda(Function1 callback, Object argument, int kind) {
        this.callback = callback;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a two-argument suspend function and its receiver as a one-shot coroutine body. The first
 * resume runs the block with this object as its continuation, and a second resume returns the
 * result the block finally produced.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class InvokeSuspendLambda extends SuspendLambdaBase {
    public final Function2 block;
    public final Object receiver;
    /**
     * Holds 0 before start, 1 after the block has been launched, and 2 once the resumed result has
     * been returned; resuming again at 2 raises a state error.
     */
    public int stage;

    public InvokeSuspendLambda(Function2 suspendFunction2, Object obj, Continuation continuation2) {
        super(continuation2);
        this.block = suspendFunction2;
        this.receiver = obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.stage;
        if (i != 0) {
            if (i == 1) {
                this.stage = 2;
                ResultChecks.checkResult(result);
                return result;
            }
            CoroutineErrors.stateError("This coroutine had already completed");
            return null;
        }
        this.stage = 1;
        ResultChecks.checkResult(result);
        Function2 suspendFunction2 = this.block;
        suspendFunction2.getClass();
        ArrayCopies.checkArity(2, suspendFunction2);
        return suspendFunction2.invoke(this.receiver, this);
    }
}

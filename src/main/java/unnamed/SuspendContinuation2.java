/*
 * Holds the suspended state of RoomTransactionRunner.runTransactionCoroutine. When resumed, it
 * stores the result and calls that method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public RoomTransactionRunner L$0;
    public SupportDatabase L$1;
    public Object result;
    public int resumeLabel;
    public final RoomTransactionRunner this$0;

    public SuspendContinuation2(RoomTransactionRunner roomTransactionRunner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = roomTransactionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of resumeLabel, which tells the state machine it is being resumed and
        // must not start again.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.this$0.runTransactionCoroutine(null, null, this);
    }
}

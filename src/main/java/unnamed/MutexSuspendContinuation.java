/*
 * Continuation frame used while FlowSource.collectOuter is suspended; its fields keep that call's
 * state across suspension points, and resuming sends control back into collectOuter.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class MutexSuspendContinuation extends ContinuationImpl {
    public FlowSource outer;
    public Mutex mutex;
    public int result;
    public final FlowSource source;
    public Object value;

    public MutexSuspendContinuation(FlowSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.result |= Integer.MIN_VALUE;
        return FlowSource.collectOuter(this.source, this);
    }
}

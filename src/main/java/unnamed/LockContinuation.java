/*
 * Suspension record for MutexGuardedCounter.withLockSuspend. On resume, invokeSuspend saves the
 * incoming result, sets the sign bit of label, and calls withLockSuspend again with a null first
 * argument and this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class LockContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final MutexGuardedCounter outer;

    public LockContinuation(MutexGuardedCounter mutexGuardedCounter, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = mutexGuardedCounter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.withLockSuspend(null, this);
    }
}

/*
 * Holds a suspended DataStoreUpdater.updateData call between resumptions: the saved locals, the
 * step and context objects, the latest result and the state-machine label. When resumed, it stores
 * the incoming result, flags the label and calls updateData again with itself, so the call
 * continues from its stored label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of DataStoreUpdater.updateData; the sign bit of label marks a resumed call
public final class SuspendContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public UpdateStep updateStep;
    public UpdateContext updateContext;
    public Object result;
    public int label;
    public final DataStoreUpdater updater;

    public SuspendContinuation(DataStoreUpdater dataStoreUpdater, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.updater = dataStoreUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in MIN_VALUE sets only the sign bit, so the low bits that hold the resume point
        // stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.updater.updateData(null, this);
    }
}

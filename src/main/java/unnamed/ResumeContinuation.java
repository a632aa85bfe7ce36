/*
 * Holds one suspended call of RetryFlow.resume: the spilled value, the open stream and the step
 * label live here between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

public final class ResumeContinuation extends ContinuationImpl {
    public Object spilledValue;
    public FileInputStream stream;
    public Object result;
    public int label;
    public final RetryFlow this$0;

    public ResumeContinuation(RetryFlow retryFlow, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.this$0 = retryFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the step number in the low bits, so label 1 becomes
        // Integer.MIN_VALUE | 1, and then re-enters resume with this object.
        this.label |= Integer.MIN_VALUE;
        return RetryFlow.resume(this.this$0, this);
    }
}

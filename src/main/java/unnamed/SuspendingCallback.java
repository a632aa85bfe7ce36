/*
 * Resume frame for MutexGuardedCounter.withLock: result holds the value it was resumed with, and
 * invokeSuspend calls withLock again with this frame to continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendingCallback extends ContinuationImpl {
	public Object result;
	public int label;
	public final MutexGuardedCounter owner;
	public Mutex mutex;
	public boolean locked;

	public SuspendingCallback(MutexGuardedCounter owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// Setting the sign bit of label tells withLock that this frame is being resumed.
		label |= 0x80000000;return this.owner.withLock(null, this);
	}
}

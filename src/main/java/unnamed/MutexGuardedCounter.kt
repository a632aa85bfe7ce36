/*
 * Implements Flow2 with a coroutine Mutex for locked sections and an atomic counter held in a
 * MultiTypeHolder. The flow is built once at construction and returned unchanged on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexGuardedCounter(s: String) : Flow2 {
    private val lock = Mutex()
    private val counter = MultiTypeHolder(0.toByte(), 4)
    private val flow: Flow<Any?> = flow(SpeedTestRequest(2, 1, null))

    // Runs the block without waiting; it is told whether the lock was acquired.
    override suspend fun withLock(block: suspend (Boolean) -> Any?): Any? {
        // tryLock never suspends, so the block runs even while another caller holds the lock; only
        // a lock taken here is released, and finally releases it even if the block throws.
        val locked = lock.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) lock.unlock()
        }
    }

    override fun increment(ignored: ItemUpdateCoroutine): Int {
        // Casts the holder's value to AtomicInteger; incrementAndGet returns the new count, so
        // from n two calls give n+1 then n+2.
        return (counter.value as AtomicInteger).incrementAndGet()
    }

    override fun getFlow(): Flow<Any?> = flow

    override suspend fun getCount(): Int {
        return (counter.value as AtomicInteger).get()
    }

    override suspend fun withLockSuspend(action: suspend () -> Any?): Any? {
        // Unlike withLock above, this suspends until the mutex is free.
        return lock.withLock { action() }
    }
}

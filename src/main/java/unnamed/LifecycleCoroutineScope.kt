package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Observes the lifecycle and cancels this scope once it is DESTROYED.
internal class LifecycleCoroutineScopeImpl(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleEventObserver, CoroutineScope {
    init {
        // Cancel right away if the lifecycle is already destroyed.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Without this, a scope made after destruction would never be cancelled, since no
            // further events arrive.
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            // The observer is removed before the cancel, so later events are not handled again.
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

/*
 * Keeps one InternalResult in a MutableStateFlow, which collect forwards to a StateCollector and
 * current reads directly. update swaps in a new result with a compare-and-set loop, so racing
 * writers retry.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder2 {
    val stateFlow: MutableStateFlow<Any?>

    constructor() {
        stateFlow = MutableStateFlow<Any?>(ResultBugMarker.instance)
    }

    constructor(size: Int) {
        stateFlow = MutableStateFlow<Any?>(IntArray(size))
    }

    suspend fun collect(collector: StateCollector) {
        stateFlow.collect(collector)
    }

    fun current(): InternalResult {
        return stateFlow.value as InternalResult
    }

    fun update(aq: InternalResult) {
        var value: Any?
        var aq2: InternalResult
        // A continue jumps to compareAndSet with the old value, which succeeds and keeps the state
        // unless another thread changed it, in which case the loop retries. Example: pending
        // priority 3, new priority 5 replaces it, new priority 3 keeps it.
        do {
            value = stateFlow.value
            aq2 = value as InternalResult
            if (!(aq2 is ResultFailure || aq2 == ResultBugMarker.instance)) {
                if (aq2 !is ItemEvent) {
                    if (aq2 is ResultCancelled) {
                        continue
                    }
                    StepFailure.fail()
                    return
                }
                // a pending event is only replaced by one with a higher priority
                if (aq.priority <= aq2.priority) {
                    continue
                }
            }
            aq2 = aq
       } while (!stateFlow.compareAndSet(value, aq2))
    }
}

/*
 * Walks the steps in order and passes each step's index, the tracker and the listener to the
 * matching InvalidationTracker refresh; NOOP steps do nothing.
 */
package unnamed

suspend fun runSteps(
    steps: Array<Step>,
    invalidationTracker: InvalidationTracker,
    syncTriggersCursor: StepListener,
) {
    for ((index, step) in steps.withIndex()) {
        when (step) {
            Step.NOOP -> {}
            Step.REFRESH ->
                InvalidationTracker.refreshTableState(invalidationTracker, syncTriggersCursor, index)
            Step.REFRESH_IF_NECESSARY ->
                InvalidationTracker.refreshInvalidatedTables(invalidationTracker, syncTriggersCursor, index)
        }
    }
}

/*
 * Seeds a holder from the source's current state, runs every queued task against an updater that
 * wraps that holder, then clears the queue. It marks the progress flag while holding a newly
 * created mutex. It returns the held value with its hash and the source's current version.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

suspend fun <T : Any, S> collectWithMutex(
    flowSource: FlowSource<T, S>,
    sortState: UpdaterHolder
): RankedState<T> {
    val mutex = Mutex()
    val update = ProgressFlag()
    val ranked = ResultHolder<T?>()
    ranked.value = flowSource.readState(true).value
    val resultRef = DataStoreUpdater(mutex, update, ranked, flowSource)
    sortState.tasks?.forEach { block ->
        block.invoke(resultRef)
    }
    sortState.tasks = null
    mutex.lock(null)
    try {
        update.value = true
    } finally {
        mutex.unlock(null)
    }
    val current = ranked.value
    // A null value hashes to 0 here, through Kotlin's hashCode on nullable values.
    val hash = current.hashCode()
    return RankedState(
        value = current,
        nonePrefix = hash,
        itemsLeftPlural = flowSource.versionSource().currentVersion()
    )
}

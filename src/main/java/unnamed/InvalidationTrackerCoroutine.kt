package unnamed

import android.database.SQLException
import kotlin.concurrent.withLock

/** Checks for invalidated tables within the given transaction [coroutineScope]. */
suspend fun observeTriggers(coroutineScope: CoroutineScopeType, tracker: InvalidationTracker): Set<String> {
    return tracker.syncTriggers(coroutineScope)
}

/**
 * Checks for invalidated tables in an immediate transaction. Returns an empty set if the
 * connection is busy or the check fails with an [SQLException].
 */
suspend fun readTables(db: StepListener, tracker: InvalidationTracker): Set<String> {
    // A busy connection gives an empty set, the same result as "nothing invalidated", rather than
    // waiting.
    if (db.isBusy()) {
        return emptySet()
    }
    return try {
        db.withTransaction(TransactionMode.IMMEDIATE) { tracker.syncTriggers(this) }
    } catch (_: SQLException) {
        emptySet()
    }
}

/**
 * Works out which tables need their triggers added or removed and, if any do, runs
 * [InvalidationTracker.runSteps] with them in an immediate transaction.
 * Does nothing while the connection is busy.
 */
suspend fun runStepsIfChanged(db: StepListener, tracker: InvalidationTracker) {
    if (db.isBusy()) return
    val states = tracker.states
    val counts = states.counts
    val tables =
        states.lock.withLock {
            if (!states.needsSync) {
                return@withLock null
            }
            states.needsSync = false
            var hasTablesToSync = false
            val tablesToSync =
                Array(counts.size) { tableId ->
                    val tableObservers = counts[tableId] > 0L
                    val tableState = states.triggerStates[tableId]
                    if (tableObservers != tableState) {
                        states.triggerStates[tableId] = tableObservers
                        hasTablesToSync = true
                        if (tableObservers) ObserveOperation.ADD else ObserveOperation.REMOVE
                    } else {
                        ObserveOperation.NO_OP
                    }
                }
            // null means no trigger changes, so no transaction is opened.
            if (hasTablesToSync) tablesToSync else null
        }
            ?: return

    db.withTransaction(TransactionMode.IMMEDIATE) { tracker.runSteps(tables) }
}

/*
 * Holds two unrelated suspend routines. One runs a table-clearing block in an immediate
 * transaction on the given connection, then checkpoints, vacuums and notifies the invalidation
 * tracker, but only when the connection's isOpen() reports false. The other waits 300 ms on TV
 * boxes and moves focus to the season tabs or the episode grid.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.garvonex.a14kplayer.data.SeriesInfo
import kotlinx.coroutines.delay

class MaintenanceAndFocusTask {
    // Clears the given tables in one transaction, then checkpoints and compacts the database
    // when no outer transaction is active.
    suspend fun runMaintenance(
        database: TrackedDatabase,
        connection: StepListener,
        deferForeignKeys: Boolean,
        tableNames: Array<String>,
    ) {
        // Syncs the invalidation tracker before the transaction only when isOpen() is false; the
        // same check after the transaction decides whether the rest runs.
        if (!connection.isOpen()) {
            database.invalidationTracker.sync()
        }

        connection.runInTransaction(TransactionMode.IMMEDIATE, DropTablesSuspend(deferForeignKeys, tableNames))

        if (connection.isOpen()) {
            return
        }

        // The full WAL checkpoint runs before VACUUM, and both run after runInTransaction has
        // returned, since SQLite rejects VACUUM inside a transaction.
        CollectionToStrings.execute(connection, "PRAGMA wal_checkpoint(FULL)")
        CollectionToStrings.execute(connection, "VACUUM")

        database.invalidationTracker.tracker.notifyChanged(
            database.invalidationTracker.refreshAction,
            database.invalidationTracker.cleanupAction,
        )
    }

    // Focuses the season tabs when the series has seasons, otherwise the episode grid.
    suspend fun focusAfterDelay(
        isTVBox: Boolean,
        seasonTabRowFocusRequester: FocusRequester,
        episodeGridFocusRequester: FocusRequester,
        seriesDetails: MutableState<SeriesInfo?>,
    ) {
        // Both guards return before the delay, so nothing waits when not on a TV box or while
        // details are still null.
        if (!isTVBox) return
        if (seriesDetails.value == null) return
        delay(300L)
        try {
            // Re-reads the state after the wait, so seasons loaded meanwhile count; null or empty
            // seasons fall to the episode grid, and any exception from requestFocus is ignored.
            val details = seriesDetails.value
            if (details?.seasons?.isNotEmpty() == true) seasonTabRowFocusRequester.requestFocus() else episodeGridFocusRequester.requestFocus()
        } catch (_: Exception) { }
    }
}

/*
 * Closed set of sync stages: Completed carries an item count and Failed carries an error message.
 */
package com.garvonex.a14kplayer.data

sealed class SyncStage {
    object Waiting : SyncStage()
    object Syncing : SyncStage()
    data class Completed(val count: Int) : SyncStage()
    data class Failed(val error: String) : SyncStage()
}

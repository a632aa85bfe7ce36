/*
 * One sync category's id, display label and current stage, starting at Waiting.
 */
package com.garvonex.a14kplayer.data

data class SyncCategoryState(
    val id: String,
    val label: String,
    val stage: SyncStage = SyncStage.Waiting
)

/*
 * Sync screen state: per-category stages, an overall completion flag and the totals.
 */
package com.garvonex.a14kplayer.data

data class SyncUiState(
    val categories: List<SyncCategoryState> = emptyList(),
    val overallComplete: Boolean = false,
    val counts: SyncCounts = SyncCounts()
)

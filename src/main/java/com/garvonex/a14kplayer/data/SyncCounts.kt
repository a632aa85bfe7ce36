/*
 * Item totals per content type, plus whether EPG data is available.
 */
package com.garvonex.a14kplayer.data

data class SyncCounts(
    val live: Int = 0,
    val vod: Int = 0,
    val series: Int = 0,
    val epgAvailable: Boolean = false
)

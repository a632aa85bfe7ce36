/*
 * Pairs a series stream with the added value its comparator sorts on.
 */
package com.garvonex.a14kplayer.data

data class ScoredSeries(
    val added: Long,
    val stream: IptvStream
)

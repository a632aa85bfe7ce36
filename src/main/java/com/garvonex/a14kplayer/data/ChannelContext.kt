/*
 * Holds a list of streams together with an index into that list.
 */
package com.garvonex.a14kplayer.data

data class ChannelContext(
    val allChannels: List<IptvStream>,
    val currentIndex: Int
)

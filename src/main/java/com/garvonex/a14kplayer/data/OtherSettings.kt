/*
 * Display settings whose defaults show channel numbers and logos and apply no EPG hour offset.
 */
package com.garvonex.a14kplayer.data

data class OtherSettings(
    val showChannelNumbers: Boolean = true,
    val showChannelLogos: Boolean = true,
    val epgTimeOffsetHours: Int = 0,
)

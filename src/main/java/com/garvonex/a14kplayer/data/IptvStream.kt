package com.garvonex.a14kplayer.data

/**
 * Omitted optional fields default to empty strings, null, false or zero.
 */
data class IptvStream(
    val name: String,
    val url: String,
    val logoUrl: String = "",
    val group: String = "",
    val tvgId: String = "",
    val isSeries: Boolean = false,
    val seriesId: String? = null,
    val supportsCatchup: Boolean = false,
    val catchupDays: Int = 0
)

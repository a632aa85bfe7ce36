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
) {
    /** The Xtream stream id: the last path segment of the URL without its extension. */
    val streamId: String get() = url.substringAfterLast('/').substringBefore('?').substringBefore('.')

    /** The URL's file extension ("ts", "m3u8", "mp4"), or "" when it has none. */
    val extension: String get() = url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "")
}

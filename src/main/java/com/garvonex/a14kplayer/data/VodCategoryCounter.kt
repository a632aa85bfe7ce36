/*
 * Counts a portal's VOD streams in one category by fetching the list and taking its size.
 */
package com.garvonex.a14kplayer.data

internal class VodCategoryCounter(
    private val portal: UserPortal
) {
    suspend operator fun invoke(categoryId: String): Int =
        XtreamApi.getVodStreams(portal.serverUrl, portal.username, portal.password, categoryId).size
}

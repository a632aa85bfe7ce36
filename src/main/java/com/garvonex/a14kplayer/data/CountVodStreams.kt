/*
 * Counts one category's vod streams by fetching that category's list with the portal credentials
 * and returning the list size.
 */
package com.garvonex.a14kplayer.data

internal suspend fun countVodStreams(portal: UserPortal, categoryId: String): Int =
            XtreamApi.getVodStreams(
                portal.serverUrl,
                portal.username,
                portal.password,
                categoryId
            ).size

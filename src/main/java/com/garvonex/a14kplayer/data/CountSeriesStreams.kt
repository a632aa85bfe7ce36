/*
 * Counts one category's series by fetching its series stream list with the portal credentials and
 * returning the list size.
 */
package com.garvonex.a14kplayer.data

internal suspend fun countSeriesStreams(portal: UserPortal, categoryId: String): Int =
            XtreamApi.getSeriesStreams(
                portal.serverUrl,
                portal.username,
                portal.password,
                categoryId
            ).size

/*
 * Fetches recently added series from the Xtream API, passing the portal's server URL and
 * credentials.
 */
package com.garvonex.a14kplayer.data

internal suspend fun PlaylistViewModel.getRecentlyAddedSeries(p: UserPortal): List<IptvStream> =
    com.garvonex.a14kplayer.data.XtreamApi.getRecentlyAddedSeries(p.serverUrl, p.username, p.password)

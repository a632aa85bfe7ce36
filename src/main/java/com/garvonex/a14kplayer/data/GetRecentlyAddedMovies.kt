/*
 * Fetches recently added streams from the Xtream API using the portal's server URL and
 * credentials.
 */
package com.garvonex.a14kplayer.data

internal suspend fun PlaylistViewModel.getRecentlyAddedMovies(p: UserPortal): List<IptvStream> =
    com.garvonex.a14kplayer.data.XtreamApi.getRecentlyAdded(p.serverUrl, p.username, p.password)

package com.garvonex.a14kplayer.data

import unnamed.CallbackFlag

/**
 * Sets the flag as a side effect, then returns 1 if EPG is available, otherwise 0.
 */
private suspend fun syncXtreamEpg(portal: UserPortal, epg: CallbackFlag): Int {
        val available = XtreamApi.epgAvailable(portal.serverUrl, portal.username, portal.password)
        epg.value = available
        return if (available) 1 else 0
    }

/*
 * Asks the portal whether EPG is available, stores the answer in the caller's BooleanRef, and
 * returns 1 if available, else 0.
 */
package com.garvonex.a14kplayer.data

import kotlin.jvm.internal.Ref

internal suspend fun syncXtreamEpg(portal: UserPortal, epg: Ref.BooleanRef): Int {
        val available = XtreamApi.epgAvailable(portal.serverUrl, portal.username, portal.password)
        epg.element = available
        return if (available) 1 else 0
    }

package com.garvonex.a14kplayer.data

private suspend fun SyncViewModel.startSyncBody(portal: UserPortal) {
        // XTREAM_CODES and ACCOUNTS share the Xtream sync path.
        when (portal.panelType) {
            PanelType.XTREAM_CODES, PanelType.ACCOUNTS -> syncXtream(portal)
            PanelType.M3U_URL -> syncM3u(portal)
        }
    }

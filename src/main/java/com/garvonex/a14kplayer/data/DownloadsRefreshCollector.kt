/*
 * Refreshes the view model's downloads virtual folder on every emitted value, whatever the Boolean
 * is.
 */
package com.garvonex.a14kplayer.data

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadsRefreshCollector(
    private val viewModel: PlaylistViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.refreshDownloadsVirtualFolder()
    }
}

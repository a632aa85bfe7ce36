/*
 * Requests focus once content has loaded, after a short delay. Case 0 waits 300 ms if the playlist
 * UI state has categories. Other cases wait 500 ms if the state holds a non-empty list. Nothing
 * happens when shouldFocus is false or the content is empty.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.garvonex.a14kplayer.data.PlaylistUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RequestFocusAfterDelay(
    private val shouldFocus: Boolean,
    private val focusRequester: FocusRequester,
    private val playlistState: State<*>,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!shouldFocus) return

        if (caseIndex == 0) {
            val playlist = playlistState.value as PlaylistUiState
            if (playlist.categories.isEmpty()) return
            delay(300)
        } else {
            val streams = playlistState.value as List<*>
            if (streams.isEmpty()) return
            delay(500)
        }

        // Focus failures after the delay are ignored.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) { }
    }
}

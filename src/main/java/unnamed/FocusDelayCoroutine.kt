package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

object FocusDelayCoroutine {

    suspend fun resetAfterDelay(
        controlsVisible: MutableState<Boolean>,
        controlsAutoHide: Boolean,
        hasEpgFlow: MutableState<Boolean>
    ) {
        // Controls that are already hidden start no timer.
        if (!controlsVisible.value) return
        // Shorter timeout only when auto-hide is on and the second flag is off
        delay(if (controlsAutoHide && !hasEpgFlow.value) 3_000L else 5_000L)
        controlsVisible.value = false
    }

    suspend fun requestFocusAfterDelay(
        controlsVisible: MutableState<Boolean>,
        controlsAutoHide: Boolean,
        focusRequester: FocusRequester
    ) {
        // Focus is requested only while controls are shown and auto-hide is on.
        if (!controlsVisible.value || !controlsAutoHide) return
        delay(100)
        // A failed focus request is swallowed so it never reaches the calling coroutine.
        try { focusRequester.requestFocus() } catch (_: Exception) {}
    }

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    suspend fun maintainConnection(
        state: ChannelState,
        isPlaying: Boolean,
        playerState: Array<String>
    ) {
        state.connectionManager.connectionPool.useConnection(false) { connection ->
            state.runWithConnection(connection, isPlaying, playerState)
        }
    }
    */
}

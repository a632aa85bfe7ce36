/*
 * Requests focus, once both flags are true, after a 150 ms wait, retrying attempts that throw.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun retryFocusRequest(isEnabled: Boolean, isReady: Boolean, focusRequester: FocusRequester) {
	if (!isEnabled || !isReady) return
	delay(150L)
    // There are at most three attempts, each failure waits 100 ms, and after the third failure the
    // function returns without error.
    for (i in 0 until 3) {
        try {
            focusRequester.requestFocus()
            return
        } catch (e: Exception) {
            delay(100L)
        }
    }
}

/*
 * Waits 300 milliseconds, then asks the given requester for focus, ignoring any exception the
 * request throws.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun requestFocusDelayed(focusRequester: FocusRequester) {
    delay(300L)
    try {
        focusRequester.requestFocus()
    } catch (_: Exception) {
        // Focus request failures are ignored
    }
}

/*
 * Requests focus on the given requester when called and ignores any exception the request throws.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(private val focusRequester: FocusRequester) : () -> Unit {
    override fun invoke() {
        try {
            focusRequester.requestFocus()
        } catch (_: Exception) {
        }
    }
}

/*
 * Requests focus from a coroutine. Case 0 lets any exception propagate to the caller, while other
 * cases ignore failures.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class RequestFocusSuspend(
    private val focusRequester: FocusRequester,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (caseIndex == 0) {
            focusRequester.requestFocus()
        } else {
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) { }
        }
    }
}

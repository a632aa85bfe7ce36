/*
 * Suspend effect body chosen by tag: tag 0 requests focus when both flags are true, and any other
 * tag resets a Boolean MutableState to false when arg1 is true and arg2 false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(
    val arg1: Boolean,
    val arg2: Boolean,
    val arg3: Any?,
    val tag: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (tag) {
            0 -> {
                if (arg1 && arg2) {
                    (arg3 as FocusRequester).requestFocus()
                }
            }
            else -> {
                if (arg1 && !arg2) {
                    (arg3 as MutableState<Boolean>).value = false
                }
            }
        }
    }
}

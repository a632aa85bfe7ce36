package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * Moves the focus to a requester. A requester not attached to any node throws, and that is
 * swallowed so the focus stays where it was.
 */
class FocusLambda(
    @JvmField val focusRequester: FocusRequester,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            // The requester is not attached yet.
        }
    }
}

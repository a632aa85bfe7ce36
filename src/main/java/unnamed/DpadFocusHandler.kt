/*
 * Handles D-pad key events: releasing Center or Enter calls onSelect, and pressing Up moves focus
 * to the requester when one is given. True means the event was consumed.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class DpadFocusHandler(
    private val onSelect: () -> Unit,
    private val focusRequester: FocusRequester?,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        // Acts only on release, so one tap calls onSelect once. The matching KeyDown returns
        // false.
        if ((event.key == Key.DirectionCenter || event.key == Key.Enter) && event.type == KeyEventType.KeyUp) {
            onSelect()
            return true
        }
        if (event.key == Key.DirectionUp && event.type == KeyEventType.KeyDown && focusRequester != null) {
            try {
                focusRequester.requestFocus()
            } catch (_: Exception) {
            }
            // Consumed even when requestFocus throws. Without a requester, Up returns false.
            return true
        }
        return false
    }
}

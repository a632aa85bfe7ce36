/*
 * Handles key presses on a stream list. A Left key-down moves focus to the left requester. A
 * Center or Enter key-down passes the selection callback, series mode, series state and selected
 * stream to ComposeBlock.mutedColor. Both cases return true to mark the event consumed; other keys
 * and key-ups return false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.garvonex.a14kplayer.data.IptvStream

class KeyNavigationHandler(
    private val leftFocusRequester: FocusRequester,
    private val selectedStreamState: MutableState<*>,
    private val onStreamSelected: (IptvStream, Any?) -> Unit,
    private val isSeriesMode: Boolean,
    private val seriesState: State<*>,
) : (Any?) -> Any? {
    override fun invoke(keyEvent: Any?): Any? {
        val event = keyEvent as KeyEvent
        return when {
            event.key == Key.DirectionLeft && event.type == KeyEventType.KeyDown -> {
                // A failed focus request is ignored, and the Left key still counts as consumed.
                try { leftFocusRequester.requestFocus() } catch (e: Exception) {}
                true
            }
            event.type == KeyEventType.KeyDown && (event.key == Key.DirectionCenter || event.key == Key.Enter) -> {
                // This cast throws if the state holds null or anything other than an IptvStream.
                val selected = selectedStreamState.value as IptvStream
                ComposeBlock.mutedColor(onStreamSelected, isSeriesMode, seriesState, selected)
                true
            }
            else -> false
        }
    }
}

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** The screens' focus callbacks (TextStateCallback): the state follows whether the node has focus. */
object FocusHandler {
    @JvmStatic
    fun onFocusChanged(focus: FocusState, state: MutableState<Boolean>) {
        state.value = focus.isFocused
    }
}

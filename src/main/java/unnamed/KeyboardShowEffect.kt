package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.delay

/**
 * Reports the focus state when [enabled]; if the field is focused, moves the cursor
 * to the end of the text and shows the keyboard shortly after.
 */
suspend fun syncFocusAndShowKeyboard(
    enabled: Boolean,
    onFocusChanged: ((Boolean) -> Unit)?,
    keyboardController: SoftwareKeyboardController?,
    focused: MutableState<Boolean>,
    textValue: MutableState<TextFieldValue>,
) {
    if (enabled) {
        onFocusChanged?.invoke(focused.value)
    }
    // The keyboard is shown only when the field is both enabled and focused.
    if (!focused.value || !enabled) return
    // A collapsed selection at the text length puts the cursor after the last character.
    textValue.value = textValue.value.copy(selection = TextRange(textValue.value.text.length))
    delay(50L)
    keyboardController?.show()
}

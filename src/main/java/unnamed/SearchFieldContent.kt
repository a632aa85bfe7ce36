package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Mode 0: search text field shown as an item of the global search list.
 * Any other mode: the search bar shape callback, which reuses the same slots.
 */
class SearchFieldContent(
  val focusRequester: Any,
  val controller: Any?,
  val focusManager: Any,
  val query: Any,
  val searchAction: Any,
  val mode: Int,
) {

  /**
   * These casts assume the mode 0 slot types; an instance built for the shape callback throws
   * ClassCastException here.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  fun LazyItemScope.Content() {
    val requester = focusRequester as FocusRequester
    // The controller may be null, in which case the hide calls are skipped and only focus is
    // cleared.
    val controllerValue = controller as SoftwareKeyboardController?
    val manager = focusManager as FocusManager
    val s = query as String
    val onValueChange = searchAction as (String) -> Unit

    // The IME Next action also hides the keyboard and clears focus, but without force, unlike
    // hardware Enter.
    BasicTextField(
      value = s,
      onValueChange = onValueChange,
      modifier = Modifier
        .fillMaxWidth()
        .focusRequester(requester)
        .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
        .border(2.dp, tabBackgroundColor, RoundedCornerShape(8.dp))
        .padding(16.dp)
        .onKeyEvent { event ->
          if (event.type == KeyEventType.KeyDown) {
            when (event.key) {
              // Hardware Enter hides the keyboard and force-clears focus. Returning true consumes
              // the key event.
              Key.Enter, Key.NumPadEnter -> {
                controllerValue?.hide()
                manager.clearFocus(force = true)
                true
              }
              else -> false
            }
          } else {
            // Key-up events are never consumed, so they reach other handlers.
            false
          }
        },
      textStyle = TextStyle(color = Color.White, fontSize = 18.sp),
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
      ),
      keyboardActions = KeyboardActions(onNext = {
        controllerValue?.hide()
        manager.clearFocus()
      }),
      singleLine = true,
      decorationBox = { innerTextField -> innerTextField() },
    )
  }

  // Left out: a library's own lambda calling members no published library has (README).
  /*
  /**
   * This is only valid when the slots hold two Shapes, a Density, a SearchBarState and a
   * MutableState; otherwise the casts throw.
   */
  operator fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection): Any? =
    y(
      focusRequester as Shape, controller as Shape, focusManager as Density,
      query as SearchBarState, searchAction as MutableState<*>, path, size, layoutDirection,
    )
  */
}

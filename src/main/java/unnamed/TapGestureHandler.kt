package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input handler that calls [onTap] when the pointer is tapped. */
class TapGestureHandler(
  val kind: Int,
  val onTap: () -> Unit,
) : PointerInputEventHandler {

  /**
   * This suspends until pointer input is cancelled, and each completed tap calls onTap.
   */
  override suspend operator fun PointerInputScope.invoke() {
    when (kind) {
      0 -> detectTapGestures(
        onTap = { onTap() },
      )
      else -> detectTapGestures(
        onTap = { onTap() },
      )
    }
  }
}

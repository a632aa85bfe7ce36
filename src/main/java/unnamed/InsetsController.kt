package unnamed

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The window's insets controller as MainActivity picks it per API level. Each is
 * WindowInsetsControllerCompat underneath, which picks its own implementation the same way.
 */
abstract class InsetsController(window: Window, val keyboard: SoftwareKeyboardControllerCompat) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    /** [types] are WindowInsetsCompat.Type bits; 2 is the navigation bar. */
    fun hide(types: Int) = controller.hide(types)

    /** Hidden bars come back for a moment on a swipe from the edge. */
    fun applyBehavior() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

class InsetsControllerApi35(window: Window, keyboard: SoftwareKeyboardControllerCompat) : InsetsController(window, keyboard)

class InsetsControllerApi30(window: Window, keyboard: SoftwareKeyboardControllerCompat) : InsetsController(window, keyboard)

class InsetsControllerApi26(window: Window, keyboard: SoftwareKeyboardControllerCompat) : InsetsController(window, keyboard)

class InsetsControllerBase(window: Window, keyboard: SoftwareKeyboardControllerCompat) : InsetsController(window, keyboard)

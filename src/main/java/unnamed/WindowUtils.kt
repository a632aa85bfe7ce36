package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /** With false the content is laid out behind the system bars. */
    @JvmStatic
    fun setFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)
}

package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Edge-to-edge set-up of the window's system bars, one class per API range as androidx.activity has it. */
interface SystemBarsApplier {
    fun applyStyles(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    )
}

/** Below API 26 only the content is moved behind the bars. */
open class SystemBarsApplierBase : SystemBarsApplier {
    override fun applyStyles(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}

/** From API 26 the bars take the styles' scrims, with icons that contrast with them. */
open class SystemBarsApplierApi26 : SystemBarsApplierBase() {
    @Suppress("DEPRECATION")
    override fun applyStyles(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.applyStyles(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}

/** From API 29 the system adds its own contrast scrim to the navigation bar only. */
class SystemBarsApplierApi29 : SystemBarsApplierApi26() {
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun applyStyles(statusBarStyle: BarStyle, navigationBarStyle: BarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.applyStyles(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}

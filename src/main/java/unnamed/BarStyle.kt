package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/** A system bar's scrim for light and for dark mode, as SystemBarStyle.auto takes them. */
class BarStyle(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: DarkModeDetector) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

/** SystemBarStyle.auto's default test for dark mode: the configuration's night mode. */
class DarkModeDetector : (Resources) -> Any {
    override fun invoke(resources: Resources): Any =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    companion object {
        @JvmField val DEFAULT = DarkModeDetector()
    }
}

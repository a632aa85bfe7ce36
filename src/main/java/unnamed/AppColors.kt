package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// The app's shared colours, as the screens read them (some under two names).
object AppColors {
    val Accent = Color(0xFF1E88E5)
    @get:JvmName("getAccentColor")
    val accent = Accent
    val highlight = Accent
    val Background = Color(0xFF0A0A0A)
    val TopBar = Color(0xFF121212)
    val Surface = Color(0xFF222222)
    val TextMuted = Color(0xFF888888)
    val Unfocused = Color(0xFF444444)
    val textColor = Color.White

    // The colour scheme's onBackground as the packed value the decompiled Java passes on.
    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
}

object ThemeColors {
    val tabBackgroundColor = AppColors.Accent
}

// Colour fields that the decompiled Java reads directly hold the packed Color value, a long there.
object TextStyles {
    val mutedTextColor = AppColors.TextMuted
    @JvmField val tint = Color.White.value.toLong()
}

object ScreenColors {
    @JvmField val secondaryText = AppColors.TextMuted.value.toLong()
}

package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

// AppColors is the app's colour scheme (AppThemeKt); the screens read their colours from it through
// extension properties, some of them private to their files. These are the ones the screens share.
val ColorScheme.highlight get() = primary
val ColorScheme.textColor get() = onBackground
val ColorScheme.Unfocused get() = Color(0xFF444444)

object ThemeColors {
    val tabBackgroundColor = AccentColor

    // The colour scheme's onBackground as the packed value the decompiled Java passes on.
    @JvmStatic
    fun onBackground(scheme: ColorScheme): Long = scheme.onBackground.value.toLong()
}

// Colour fields that the decompiled Java reads directly hold the packed Color value, a long there.
object TextStyles {
    val mutedTextColor = MutedColor
    @JvmField val tint = Color.White.value.toLong()
}

object ScreenColors {
    @JvmField val secondaryText = MutedColor.value.toLong()
}

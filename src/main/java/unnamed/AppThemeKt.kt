/*
 * Maps a fixed set of colours onto a dark Material 3 colour scheme, and AppTheme wraps composable
 * content in a MaterialTheme that uses this scheme together with Typography.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Private here: screens of this package keep their own colours under these names.
private val SecondaryColor = Color(0xFF888888)
private val SurfaceColor = Color(0xFF1A1A2E)

/**
 * Built once when the file's class loads. Error reuses AccentColor, so error and primary elements
 * share one colour, and most on-colours point at ForegroundColor.
 */
val AppColors: ColorScheme = darkColorScheme(
	primary = AccentColor,
	onPrimary = ForegroundColor,
	primaryContainer = Color(0xFF1A2A4A),
	onPrimaryContainer = ForegroundColor,
	secondary = SecondaryColor,
	onSecondary = BackgroundColor,
	secondaryContainer = SurfaceVariantColor,
	onSecondaryContainer = ForegroundColor,
	tertiary = MutedColor,
	onTertiary = BackgroundColor,
	background = BackgroundColor,
	onBackground = ForegroundColor,
	surface = SurfaceColor,
	onSurface = ForegroundColor,
	surfaceVariant = SurfaceVariantColor,
	onSurfaceVariant = MutedColor,
	error = AccentColor,
	onError = ForegroundColor,
	outline = Color(0xFF424242),
	outlineVariant = Color(0xFF2A2A2A)
)

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    // Only the colour scheme and typography are set; shapes keep the MaterialTheme defaults.
    MaterialTheme(
        colorScheme = AppColors,
        typography = Typography,
        content = content
    )
}

package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// The theme's colours and type, as AppThemeKt builds the colour scheme from them.
val AccentColor = Color(0xFF1E88E5)
val BackgroundColor = Color(0xFF0A0A0A)
val ForegroundColor = Color.White
val MutedColor = Color(0xFF888888)
val SurfaceVariantColor = Color(0xFF222222)
// The accent's faint glow behind a screen (MultiFunctionAdapter case 2).
val faintColor = AccentColor.copy(alpha = 0.15f)
val Typography = Typography()

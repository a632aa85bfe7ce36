package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A plain text label; SettingsComposable's restart lambda calls it again. */
@Composable
fun TextLabel(text: String, modifier: Modifier) {
    Text(text, modifier)
}

/*
 * Draws one title string as the content of an AnimatedContent transition on the sync screen,
 * centred across the full width with side padding. Its opacity follows the shared alpha state
 * until the sync UI state reports overall completion, then stays at 1.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.SyncUiState

/** Animated title text of the data sync screen; fully opaque once the sync is complete. */
class SyncTitleContent(
  val uiState: State<SyncUiState>,
  val alphaState: State<Float>,
) {

  @Composable
  operator fun invoke(scope: AnimatedContentScope, s: String) {
    // Both states are read during composition, so the text recomposes when either changes; once
    // overallComplete is true, alphaState no longer affects it.
    Text(
      text = s,
      modifier = Modifier
        .fillMaxWidth()
        .alpha(if (uiState.value.overallComplete) 1f else alphaState.value)
        .padding(horizontal = 32.dp),
      color = AppColors.textColor,
      fontSize = 18.sp,
      fontWeight = FontWeight.SemiBold,
      textAlign = TextAlign.Center,
    )
  }
}

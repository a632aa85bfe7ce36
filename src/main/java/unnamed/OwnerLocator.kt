/*
 * Finds the nearest ViewTreeOwner in three steps: the composition local (null unless a caller
 * provides one), then the current view and its parent chain, then the context and its base
 * contexts. The first match wins; null means none was found.
 */
package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object OwnerLocator {
  val localOwner: ProvidableCompositionLocal<ViewTreeOwner?> = compositionLocalOf { null }

  /** Looks up the owner in the composition local, then the view hierarchy, then the context chain. */
  @Composable
  fun resolveOwner(): ViewTreeOwner? =
    localOwner.current ?: generateSequence(LocalView.current) { it.parent as? View }
      .mapNotNull { it as? ViewTreeOwner }
      .firstOrNull()
    ?: run {
      // Only ContextWrapper layers are tested, and the loop ends at the first context that is not
      // one.
      var context = LocalContext.current
      while (context is ContextWrapper) {
        if (context is ViewTreeOwner) return@run context
        context = context.baseContext
      }
      null
    }
}

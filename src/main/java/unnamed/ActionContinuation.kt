@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.SplashActivity
import com.garvonex.a14kplayer.data.ProStatusManager
import com.garvonex.a14kplayer.data.RemoteConfigManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Coroutine body whose work is chosen by [kind] and applied to [target]. */
class ActionContinuation(
  val target: Any,
  completion: Continuation<*>?,
  val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Any kind outside those below does nothing. A target of the wrong type for its kind throws
   * ClassCastException.
   */
  override suspend fun invoke(scope: CoroutineScope): Unit = when (kind) {
    1 -> {
      delay(300L)
      // A focus request that throws is ignored, and the coroutine still returns Unit.
      try {
        (target as FocusRequester).requestFocus()
      } catch (e: Exception) {
      }
      Unit
    }
    2 -> {
      delay(350L)
      // Only IllegalStateException is swallowed here; other failures from bringIntoView propagate.
      try {
        (target as BringIntoViewRequester).bringIntoView()
      } catch (e: IllegalStateException) {
      }
      Unit
    }
    3 -> {
      // Remote config is initialised before the pro status listener starts.
      RemoteConfigManager.init()
      ProStatusManager.INSTANCE.startListening(target as MainActivity)
      Unit
    }
    // Kind 5 only waits for the deferred value.
    5 -> {
      (target as CompletableDeferred<*>).await()
      Unit
    }
    6 -> {
      (target as LazyListState).scrollToItem(0)
      Unit
    }
    7 -> {
      delay(5000L)
      SplashActivity.navigateToMain(target as SplashActivity)
      Unit
    }
    else -> Unit
  }
}

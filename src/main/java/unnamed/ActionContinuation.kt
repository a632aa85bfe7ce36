@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.work.CoroutineWorker
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.SplashActivity
import com.garvonex.a14kplayer.data.ProStatusManager
import com.garvonex.a14kplayer.data.RemoteConfigManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Coroutine body whose work is chosen by [kind] and applied to [target]. */
class ActionContinuation(
  val target: Any,
  val kind: Int,
) : suspend (CoroutineScope) -> Any? {
  /**
   * Any kind outside 0 to 7 treats target as a SuspendTask. A target of the wrong type for its
   * kind throws ClassCastException.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
    // Runs the worker and completes its future with the result or the failure
    0 -> {
      val worker = target as CoroutineWorker
      try {
        val result = worker.doWork()
        worker.future.set(result)
      } catch (e: Throwable) {
        // Any throwable, including cancellation, fails the future instead of propagating, so this
        // branch always ends with Unit.
        worker.future.setException(e)
      }
      Unit
    }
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
      ProStatusManager.startListening(target as MainActivity)
      Unit
    }
    // Kinds 4 and 5 return the awaited value instead of Unit.
    4 -> (target as WorkerFutureProvider).repository.await()
    5 -> (target as CompletableDeferred<*>).await()
    6 -> {
      (target as LazyListState).scrollToItem(0)
      Unit
    }
    7 -> {
      delay(5000L)
      SplashActivity.onSplashTimeout(target as SplashActivity)
      Unit
    }
    else -> {
      (target as SuspendTask).execute()
      Unit
    }
  }
}

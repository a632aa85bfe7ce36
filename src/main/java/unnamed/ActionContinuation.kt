@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
/*
import androidx.work.CoroutineWorker
*/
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
   * ClassCastException. Kinds 0 and 4 and the SuspendTask default are WorkManager's own lambdas on
   * members no published version has; they stand in block comments, left out.
   */
  override suspend fun invoke(scope: CoroutineScope): Unit = when (kind) {
    /*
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
    */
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
    /*
    // Kinds 4 and 5 return the awaited value instead of Unit.
    4 -> (target as WorkerFutureProvider).repository.await()
    */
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
    /*
    else -> {
      (target as SuspendTask).execute()
      Unit
    }
    */
    else -> Unit
  }
}

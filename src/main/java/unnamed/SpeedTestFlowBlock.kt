package unnamed

import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Coroutine bodies selected by caseId; scope is the receiver of the blocks that use one.
class SpeedTestFlowBlock(
    private val caseId: Int,
    private val state: Any?,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Every branch returns Unit.
     */
    suspend operator fun invoke(scope: Any? = null): Any? {
        when (caseId) {
            0 -> {
                val visible = first as MutableState<Boolean>
                if (!visible.value) return Unit
                // Visibility is checked again after the delay, so the action fires only if it
                // stayed visible for the whole 500 ms.
                delay(500)
                if (visible.value) {
                    (state as () -> Unit).invoke()
                    (second as MutableState<Boolean>).value = true
                }
            }
            9 -> {
                val callerScope = scope as CoroutineScope
                val deferred = first as CompletableDeferred<Any?>
                val block = second as suspend (CoroutineScope) -> Any?
                deferred.completeWith(runCatching { block(callerScope) })
            }
            10 -> {
                val result = state as MutableState<Any?>
                val outcome: SpeedTestState = try {
                    SpeedTestSuccess(withContext(Dispatchers.IO, SpeedTestBlock(first as UserPortal?)) as SpeedTestResult)
                } catch (e: Exception) {
                    // Any exception becomes a failure state; a null message falls back to the
                    // generic text.
                    SpeedTestFailure(e.message ?: "Speed test failed \u2014 check your connection")
                }
                result.value = outcome
            }
        }
        return Unit
    }
}

package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Refreshes the clock state with the current time once per second, forever.
 */
class ClockTickCoroutine(private val nowState: MutableState<LocalDateTime>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // This loop ends only when the coroutine is cancelled, at the delay. Each tick comes one
        // second after the previous update.
        while (true) {
            nowState.value = LocalDateTime.now()
            delay(1000L)
        }
    }
}

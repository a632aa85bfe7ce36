package unnamed

import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garvonex.a14kplayer.data.BufferSize
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import com.garvonex.a14kplayer.data.SyncUiState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several small coroutine bodies in one class; [caseIndex] selects which one runs.
 * For cases 2, 3 and 5 the argument passed to [invoke] is the receiver the body works on.
 */
class CoroutineTask2(
    private val scope: Any?,
    private val value: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    constructor(value: Any?, caseIndex: Int) : this(null, value, caseIndex)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> (scope as suspend (Any?) -> Any?).invoke(value)
            1 -> (scope as suspend (Any?) -> Any?).invoke((value as ValueHolder).value)
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            2 -> {
                val producer = input as ProducerScope<Any?>
                val source = value as ZoneSource
                val listener = StateListener(source, producer)
                val tracker = source.tracker
                // Register the listener; the first one reads the initial state and starts tracking.
                synchronized(tracker.lock) {
                    // add returns false for a listener already registered, so a duplicate gets no
                    // initial state and tracking is not restarted.
                    if (tracker.listeners.add(listener)) {
                        // Only the first listener reads the starting state and starts tracking;
                        // later listeners reuse currentState.
                        if (tracker.listeners.size == 1) {
                            tracker.currentState = tracker.readState()
                            DebugLogger.get().debug(
                                TrackerLog.TAG,
                                tracker.javaClass.simpleName + ": initial state = " + tracker.currentState,
                            )
                            tracker.startTracking()
                        }
                        val state = if (source.isConstrained(tracker.currentState)) {
                            StateNotMet(source.notMetReason())
                        } else {
                            StateMet
                        }
                        // trySend does not suspend, which is required inside a synchronized block;
                        // a refused send is dropped without retry.
                        producer.channel.trySend(state)
                    }
                }
                // Suspends until the channel closes or the collector is cancelled, then runs
                // ListenerRemover for this listener.
                producer.awaitClose(ListenerRemover(source, listener, 0))
                Unit
            }
            3 -> {
                CoroutineSupport.emitAll(value as List<*>, input as ItemCollector)
                Unit
            }
            4 -> (scope as suspend (Any?) -> Any?).invoke((value as ValueBox).value)
            5 -> {
                ChannelRelay.relay(value as ChannelRelay, input as ChannelSendTask)
                Unit
            }
            */
            6 -> {
                val counter = scope as MutableIntState
                // Counts down one step per second, so a start of 3 sets the flag after about 3
                // seconds; zero or negative sets it at once.
                while (counter.intValue > 0) {
                    delay(1000L)
                    counter.intValue = counter.intValue - 1
                }
                (value as MutableState<Boolean>).value = true
                Unit
            }
            7 -> {
                val state = scope as State<SyncUiState>
                // Already complete means no rotation; otherwise the loop below runs until
                // cancelled.
                if (state.value.overallComplete) return Unit
                delay(4000L)
                while (true) {
                    val index = value as MutableIntState
                    // Wraps around, so with 5 messages index 4 becomes 0; loadingMessages must not
                    // be empty.
                    index.intValue = (index.intValue + 1) % SyncLoading.loadingMessages.size
                    delay(4000L)
                }
            }
            8 -> {
                val state = value as State<SyncUiState>
                // Checked once; if not complete at this moment the callback never runs from here.
                if (state.value.overallComplete) {
                    delay(1200L)
                    (scope as () -> Unit).invoke()
                }
                Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            9 -> {
                (scope as UriHandlerOwner).handler.handle(value as Uri)
                Unit
            }
            */
            10 -> {
                val d = scope as SettingsPreferences
                d.setPlayerEngine(value as PlayerEngine)
                Unit
            }
            11 -> {
                val d = scope as SettingsPreferences
                d.setStreamTypePreference(value as StreamTypePref)
                Unit
            }
            12 -> {
                val d = scope as SettingsPreferences
                d.setBufferSize(value as BufferSize)
                Unit
            }
            13 -> {
                val host = scope as SnackbarHostState
                host.showSnackbar(value as String)
                Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            14 -> {
                val failed = value as FailedResult2
                // Throws IllegalStateException unless at least one message is pending.
                check((failed.counter.count as AtomicInteger).get() > 0)
                // Handle queued messages until the pending count drops to zero.
                do {
                    // Throws if failed.scope is cancelled, so no message is received or handled
                    // after cancellation.
                    failed.scope.ensureActive()
                    failed.consumer(failed.channel.receive())
                } while ((failed.counter.count as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            else -> {
                val block = value as () -> Unit
                try {
                    WorkerFutureProvider.refresh(scope as WorkerFutureProvider)
                } finally {
                    // Runs even if refresh throws; the exception still propagates afterwards.
                    block()
                }
                Unit
            }
            */
            else -> null
        }
    }
}

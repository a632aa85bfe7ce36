package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.compose.runtime.MutableState
import androidx.work.CoroutineWorker
import androidx.work.impl.model.WorkSpec
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.garvonex.a14kplayer.data.UserPortal

// Coroutine bodies selected by caseId; scope is the receiver of the blocks that use one.
class SpeedTestFlowBlock(
    private val caseId: Int,
    private val state: Any?,
    private val first: Any?,
    private val second: Any?,
) {
    /**
     * Every branch except 4 returns Unit; branch 4 returns the value its update produced.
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
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            1 -> {
                val holder = first as ValueHolder
                holder.value = (second as ValueSource).load()
            }
            2 -> {
                val future = first as ForegroundFuture
                future.result.set((second as CoroutineWorker).getForegroundInfo())
            }
            3 -> {
                val collector = scope as FlowCollector<Any?>
                val store = second as FileDataStore
                // The current state is read on the store's own scope before any update is
                // followed.
                val current = withContext(store.scope.coroutineContext, StoreStepBlock(store, null, 2)) as StoreState
                if (current is DataState) {
                    collector.emit(current.value)
                } else if (current is UninitializedState) {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                } else if (current is ReadErrorState) {
                    throw current.error
                } else if (current is FinalState) {
                    return Unit
                }
                val updates = store.stateHolder.flow
                    .onStart(StoreStepBlock(store, null, 0))
                    .takeWhile(StatePredicate(2, null))
                    .dropWhile(StateDropBlock(current, null, 2))
                collector.emitAll(DerivedFlow(updates, 0).onCompletion(CompletionBlock(store, null)))
            }
            4 -> {
                val store = first as FileDataStore
                val callerScope = scope as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                val message = UpdateMessage(
                    second as suspend (Any?) -> Any?,
                    ack,
                    store.stateHolder.current(),
                    callerScope.coroutineContext,
                )
                val actor = store.actor
                // A closed queue rethrows its close cause, or reports a normal close when there is
                // none.
                val result = actor.messageQueue.trySend(message)
                if (result.isClosed) {
                    throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                // Any failure other than closing is a broken invariant, not a retryable condition.
                check(result.isSuccess)
                // The first queued message starts the consumer.
                if ((actor.remainingMessages.count as AtomicInteger).getAndIncrement() == 0) {
                    actor.scope.launch(block = TaskBlock(actor, null, 14))
                }
                // Suspends until the consumer completes the ack with the update's result or
                // failure.
                return ack.await()
            }
            5 -> (state as MeasurementFutures).manager.registerSource(first as Uri, second as InputEvent)
            6 -> {
                val notifier = second as InvalidationNotifier
                // Duplicate table names collapse here, so each one is notified once.
                val tables = setOf(*(first as Array<String>))
                notifier.invalidatedTables.emit(tables)
                val registry = notifier.registry
                val lock = registry.lock
                lock.lock()
                // Observers are copied under the lock so callbacks run without holding it.
                val entries = try {
                    registry.observers.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in entries as Iterable<ObserverEntry>) {
                    if (entry.observer !is ExcludedObserver) {
                        val names = entry.tableNames
                        // Matching ignores case, but the observer gets its own spelling; with no
                        // names it is skipped.
                        val invalidated: Set<String> = when (names.size) {
                            0 -> emptySet()
                            1 -> if (tables.any { it.equals(names[0], ignoreCase = true) }) entry.singleTableSet else emptySet()
                            else -> buildSet {
                                for (table in tables) {
                                    for (name in names) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (invalidated.isNotEmpty()) {
                            entry.observer.onInvalidated(invalidated)
                        }
                    }
                }
            }
            7 -> {
                val producer = scope as ProducerScope<Unit>
                val file = second as File
                val callback = FileChangeCallback(file, producer, 1)
                // Canonical paths let different spellings of one directory share an observer.
                val path = file.parentFile.canonicalFile.path
                // One observer per directory, started when its first listener arrives.
                synchronized(DirectoryObserver.lock) {
                    val observer = DirectoryObserver.observers.getOrPut(path) { DirectoryObserver(path) }
                    observer.listeners.add(callback)
                    if (observer.listeners.size == 1) {
                        observer.startWatching()
                    }
                }
                val unregister = UnregisterAction(path, callback, 1)
                // Collectors get one signal at once, before any file change happens.
                producer.send(Unit)
                // Closing the producer removes this listener from the directory observer.
                producer.awaitClose(CloseAction(unregister, 2))
            }
            8 -> {
                val collected = BooleanHolder()
                val block = first as suspend (Flow<Any?>) -> Any?
                val progress = (second as ProgressSource).channel.consumeAsFlow()
                    .onCompletion(MarkCollectedBlock(collected, null))
                block(progress)
                // The flag is set only when the progress flow completes, so a block that never
                // collects it fails here.
                if (!collected.value) error("You must collect the progress flow")
            }
            */
            9 -> {
                val callerScope = scope as CoroutineScope
                val deferred = first as CompletableDeferred<Any?>
                val block = second as suspend (CoroutineScope) -> Any?
                deferred.completeWith(runCatching { block(callerScope) })
            }
            10 -> {
                val result = state as MutableState<Any?>
                val outcome: SpeedTestState = try {
                    SpeedTestSuccess(withContext(Dispatchers.IO, SpeedTestBlock(first as UserPortal?)))
                } catch (e: Exception) {
                    // Any exception becomes a failure state; a null message falls back to the
                    // generic text.
                    SpeedTestFailure(e.message ?: "Speed test failed \u2014 check your connection")
                }
                result.value = outcome
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            else -> {
                val spec = first as WorkSpec
                val tracker = state as ConstraintsTracker
                val flows = (tracker.controllers as List<ConstraintController>)
                    .filter { it.hasConstraint(spec) }
                    .map { callbackFlow(TaskBlock(it, null, 2)) }
                // The listener hears only when the combined state actually changes.
                val combined = DerivedFlow(flows.toList().toTypedArray(), 2).distinctUntilChanged()
                combined.collect(StateCollector(second as ConstraintListener, spec, 1))
            }
            */
        }
        return Unit
    }
}

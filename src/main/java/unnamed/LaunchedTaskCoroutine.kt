package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.GlobalSearchViewModel
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.SyncViewModel
import com.garvonex.a14kplayer.data.UserPortal
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Coroutine body shared by several launched tasks; [caseIndex] selects the task,
 * [input] and [captured] hold the values it works on.
 */
class LaunchedTaskCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Selects the task branch; any value above 13 becomes case 14 in create and runs the else
     * branch.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val captured: Any?

    @JvmField
    var input: Any? = null

    /**
     * Fixed to case 10, with captured as the flag state and input as the counter.
     */
    constructor(state: MutableState<*>, intState: MutableIntState, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 10
        captured = state
        input = intState
    }

    constructor(block: Function1<Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        caseIndex = 1
        captured = block
    }

    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    constructor(input: Any?, captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.input = input
        this.captured = captured
    }

    /**
     * Builds a fresh instance per start; cases 1, 2, 5, 8, 11 and 14 copy the launch argument into
     * input, the others keep their constructor input.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (caseIndex) {
        0 -> LaunchedTaskCoroutine(input, captured, completion, 0)
        1 -> LaunchedTaskCoroutine(captured as Function1<Any?, Any?>, completion).also { it.input = value }
        2 -> LaunchedTaskCoroutine(captured, completion, 2).also { it.input = value }
        3 -> LaunchedTaskCoroutine(input, captured, completion, 3)
        4 -> LaunchedTaskCoroutine(input, captured, completion, 4)
        5 -> LaunchedTaskCoroutine(captured, completion, 5).also { it.input = value }
        6 -> LaunchedTaskCoroutine(input, captured, completion, 6)
        7 -> LaunchedTaskCoroutine(input, captured, completion, 7)
        8 -> LaunchedTaskCoroutine(captured, completion, 8).also { it.input = value }
        9 -> LaunchedTaskCoroutine(input, captured, completion, 9)
        10 -> LaunchedTaskCoroutine(captured as MutableState<*>, input as MutableIntState, completion)
        11 -> LaunchedTaskCoroutine(captured, completion, 11).also { it.input = value }
        12 -> LaunchedTaskCoroutine(input, captured, completion, 12)
        13 -> LaunchedTaskCoroutine(input, captured, completion, 13)
        else -> LaunchedTaskCoroutine(captured, completion, 14).also { it.input = value }
    }

    /**
     * Cases 0, 3, 4, 5, 6, 7, 9 and 10 return Unit whatever the body yields; cases 1, 2 and 11 to
     * 14 return the body's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0, 3, 4, 5, 6, 7, 9, 10 -> {
                (create(value, continuation) as LaunchedTaskCoroutine).invokeSuspend(Unit)
                Unit
            }
            8 -> {
                (create(value, continuation) as LaunchedTaskCoroutine).invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> (create(value, continuation) as LaunchedTaskCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? = when (caseIndex) {
        // Stores the new value unless the state already holds it
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val recorder = captured as MutableState<String>
            val value = input as String
            if (recorder.value != value) {
                recorder.value = value
            }
            Unit
        }
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val c = captured as (RoomDatabaseHolder) -> Any?
            c((input as ObservableState).current())
        }
        2 -> {
            val threshold = captured as FilterItem
            val item = input as FilterItem
            // True only for a RegionDescriptor whose order is at most the threshold's, e.g. order
            // 2 against threshold 3 gives true.
            item is RegionDescriptor && item.order <= threshold.order
        }
        */
        3 -> {
            (input as SyncViewModel).startSync(captured as UserPortal)
            Unit
        }
        4 -> {
            val viewModel = input as GlobalSearchViewModel
            viewModel.setPortal(captured as UserPortal)
            Unit
        }
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        // Registers the observer once the lifecycle is initialized, otherwise cancels the scope
        5 -> {
            val scope = input as CoroutineScope
            val holder = captured as RoomLifeManager
            val lifecycle = holder.lifecycle
            if (lifecycle.currentState >= LifecycleStage.INITIALIZED) {
                lifecycle.addObserver(holder)
            } else {
                scope.coroutineContext.cancel()
            }
            Unit
        }
        */
        6 -> {
            val viewModel = input as PlayerViewModel
            viewModel.loadStream(captured as IptvStream)
            Unit
        }
        // Left out: the type whose input clears the stream here (`UiState`) stands nowhere, and no caller names it (README).
        /*
        7 -> {
            // Only a UiState input clears the stream; any other input leaves it unchanged.
            if (input is UiState) {
                @Suppress("UNCHECKED_CAST")
                (captured as MutableState<IptvStream?>).value = null
            }
            Unit
        }
        */
        8 -> throw NullPointerException()
        9 -> {
            val viewModel = input as PlayerViewModel
            viewModel.setChannelContext(captured as ChannelContext)
            Unit
        }
        10 -> {
            @Suppress("UNCHECKED_CAST")
            (captured as MutableState<Boolean>).value = false
            (input as MutableIntState).intValue = 5
            Unit
        }
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        // Runs the block on the scope's dispatcher and blocks until it completes, retrying when interrupted
        11 -> {
            val scope = input as CoroutineScope
            // Throws NullPointerException when the scope's context holds no dispatcher.
            val dispatcher = scope.coroutineContext[ContinuationInterceptor]!!
            val deferred = CompletableDeferred<Any?>()
            // UNDISPATCHED runs the block in this thread up to its first suspension, so its work
            // has begun before the wait below.
            @Suppress("UNCHECKED_CAST")
            GlobalScope.launch(
                dispatcher,
                CoroutineStart.UNDISPATCHED,
                LaunchedBlockCoroutine(deferred, captured, null, 9) as suspend CoroutineScope.() -> Unit,
            )
            // An interrupt of this thread makes runBlocking throw InterruptedException; the wait
            // then restarts until the deferred completes.
            while (!deferred.isCompleted) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    return runBlocking(dispatcher, AwaitCoroutine(deferred, null, 5) as suspend CoroutineScope.() -> Any?)
                } catch (_: InterruptedException) {
                }
            }
            // Reached only once the deferred is complete, so getCompleted never hits an unfinished
            // deferred.
            deferred.getCompleted()
        }
        */
        12 -> {
            val context = input as Context
            @Suppress("UNCHECKED_CAST")
            val portals = captured as State<List<UserPortal>>
            val portalList = portals.value
            PortalBackup.saveBackup(context, portalList)
        }
        // Reads the portals from the backup file
        13 -> {
            val context = input as Context
            val uri = captured as android.net.Uri
            try {
                // use closes the reader even if readText throws; a null stream becomes the open
                // failure.
                val text = context.contentResolver.openInputStream(uri)?.bufferedReader().use { r -> r?.readText() }
                    ?: throw IllegalStateException("Unable to open backup file")
                val imported = PortalBackup.parsePortals(text)
                // An empty import is a failure, so success always carries at least one portal.
                if (imported.isEmpty()) throw IllegalStateException("Backup file contained no portals")
                Result.success(imported)
            } catch (ex: Throwable) {
                Result.failure<List<UserPortal>>(ex)
            }
        }
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        // True for the shared default key set, or when a wanted key is not stored yet
        else -> {
            // Stored {a, b} with wanted {a, c} gives true, because c is missing.
            val allKeys = (input as PreferencesState).asMap().keys.mapTo(ArrayList()) { it.name }
            @Suppress("UNCHECKED_CAST")
            val wanted = captured as Set<String>
            // Identity check: only the KeySets.DEFAULT instance itself matches, not an equal set.
            wanted === KeySets.DEFAULT || wanted.any { it !in allKeys }
        }
        */
        else -> null
    }
}

package unnamed

import android.content.Context
import android.os.Build

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.VodInfo
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.WatchHistory

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.ui.unit.Density
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.BackgroundSyncManager
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PlaylistViewModel
import com.garvonex.a14kplayer.data.XtreamApi

/**
 * Holds up to four captured values and a kind code so one object can stand in for many different
 * zero-argument actions; invoke() casts each slot to the type that kind expects, so a slot of the
 * wrong type throws ClassCastException.
 */
class CaptureAction : () -> Any? {
    @JvmField val kind: Int
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, fourthArg: MutableState<*>?, thirdArg: MutableState<*>?, kind: Int) {
        // This constructor takes the third slot after the fourth, so callers must pass the states
        // in that swapped order.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
        this.thirdArg = thirdArg
    }

    constructor(thirdArg: CoroutineScope?, firstArg: Any?, secondArg: Any?, fourthArg: Any?, kind: Int) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Fixes kind to 9, the resume-confirmation action.
     */
    constructor(firstArg: Function2<*, *, *>?, fourthArg: MutableState<*>?, secondArg: MutableState<*>?, thirdArg: MutableState<*>?) {
        kind = 9
        this.firstArg = firstArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Fixes kind to 11, which resets all four states.
     */
    constructor(fourthArg: MutableState<*>?, firstArg: MutableState<*>?, secondArg: MutableState<*>?, thirdArg: MutableState<*>?) {
        kind = 11
        this.fourthArg = fourthArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    /**
     * Fixes kind to 7; the parameter order matches the sheet call's argument order, not the slot
     * order.
     */
    constructor(secondArg: SheetState?, thirdArg: CoroutineScope?, fourthArg: Animatable<*, *>?, firstArg: NodeFactory?) {
        kind = 7
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.firstArg = firstArg
    }
    */

    // Runs the action selected by kind on the captured arguments.
    override fun invoke(): Any? {
        // Any kind outside 0 to 13 falls through to the swipe-to-dismiss branch rather than
        // failing.
        when (kind) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            0 -> return BasicTooltipKt.a(
                firstArg as NodeFactory,
                secondArg as TooltipState,
                thirdArg as CoroutineScope,
                fourthArg as MutableState<*>
            )
            */
            1 -> {
                val onBackClick = firstArg as (Boolean) -> Unit
                val onSearchActiveChange = secondArg as (String) -> Unit
                val searchActive = fourthArg as MutableState<Boolean>
                val searchQuery = thirdArg as MutableState<String>
                // Closing search clears the query and notifies both callbacks with false and an
                // empty string. Opening only sets the flag.
                if (searchActive.value) {
                    searchActive.value = false
                    searchQuery.value = ""
                    onBackClick.invoke(false)
                    onSearchActiveChange.invoke("")
                } else {
                    searchActive.value = true
                }
                return Unit
            }
            2 -> {
                val viewModel = firstArg as PlaylistViewModel
                val contentToDelete = secondArg as IptvStream
                val showDeleteConfirm = fourthArg as MutableState<Boolean>
                val pendingDeletion = thirdArg as MutableState<IptvStream?>
                // The dialog is hidden and the pending item cleared only after the delete call
                // returns without throwing.
                viewModel.deleteDownload(contentToDelete)
                showDeleteConfirm.value = false
                pendingDeletion.value = null
                return Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            3 -> return ComposerImpl.d(
                firstArg as ComposerImpl,
                secondArg as ChangeList,
                thirdArg as SlotReader,
                fourthArg as MovableContentStateReference
            )
            4 -> return InfiniteTransitionKt.a(
                firstArg,
                secondArg as InfiniteTransition.TransitionAnimationState<*, *>,
                thirdArg,
                fourthArg as InfiniteRepeatableSpec<*>
            )
            */
            5 -> {
                val mainActivity = firstArg as MainActivity
                val portalResult = secondArg as PortalResult
                val context = thirdArg as Context
                val navStack = fourthArg as SnapshotStateList<ListItem>
                // Throws ClassCastException unless the result is a PortalHolder. The portal is
                // stored first so the sync below uses the new one.
                mainActivity.userPortal = (portalResult as PortalHolder).portal
                BackgroundSyncManager.startBackgroundSync(
                    mainActivity.userPortal!!,
                    AppDatabase.getInstance(context)
                )
                // Clearing and pushing Root leaves a stack of exactly one entry, dropping any
                // history from before the portal switch.
                navStack.clear()
                navStack.add(ListItem.Root)
                return Unit
            }
            6 -> {
                val viewModel = firstArg as PlayerViewModel
                val navStack = secondArg as SnapshotStateList<Any>
                val activity = thirdArg as MainActivity
                val playingStream = fourthArg as MutableState<Any?>
                viewModel.stopPlayback()
                playingStream.value = null
                // Only a BackItem on top is popped; an empty stack or any other top entry is left
                // as it is.
                if (navStack.lastOrNull() is BackItem) {
                    navStack.removeAt(navStack.size - 1)
                }
                // Sending the task to the background is skipped below API 26, though playback is
                // still stopped and cleared there.
                if (Build.VERSION.SDK_INT >= 26) {
                    activity.moveTaskToBack(false)
                }
                return Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            7 -> return ModalBottomSheetKt.b(secondArg as SheetState, thirdArg as CoroutineScope, fourthArg as Animatable<*, *>, firstArg as NodeFactory)
            */
            8 -> {
                val contentToDelete = firstArg as IptvStream
                val portal = secondArg as UserPortal
                val context = thirdArg as Context
                val vodInfo = fourthArg as MutableState<VodInfo?>
                val resolvedExtension = XtreamApi.resolveVodExtension(
                    vodInfo.value?.containerExtension,
                    contentToDelete.url
                )
                // Falls back to the stream's tvgId when the VOD info is not loaded or has no
                // streamId.
                var resolvedStreamId: String? = vodInfo.value?.streamId
                if (resolvedStreamId == null) {
                    resolvedStreamId = contentToDelete.tvgId
                }
                // Downloads a copy whose url is rebuilt from the portal, stream id and extension;
                // the original stream object keeps its url.
                A1DownloadManager.downloadMovie(
                    context,
                    contentToDelete.copy(
                        url = XtreamApi.buildVodUrl(
                            portal,
                            resolvedStreamId,
                            resolvedExtension
                        )
                    )
                )
                return Unit
            }
            9 -> {
                val onResume = firstArg as ((IptvStream, Any) -> Unit)
                val resumeToConfirm = fourthArg as MutableState<IptvStream?>
                val resumeHistory = secondArg as MutableState<WatchHistory?>
                val showResumeDialog = thirdArg as MutableState<Boolean>
                // Both states are read with !!, so this throws NullPointerException unless the
                // stream and its history are both set when confirmed. The callback runs before
                // resumeToConfirm is cleared because it reads that value.
                onResume.invoke(resumeToConfirm.value!!, resumeHistory.value!!.lastPosition)
                showResumeDialog.value = false
                resumeToConfirm.value = null
                return Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            10 -> return NavigationDrawerKt.d(
                firstArg as DrawerState,
                secondArg as Density,
                thirdArg as FiniteAnimationSpec<Float>,
                fourthArg as FiniteAnimationSpec<Float>
            )
            */
            11 -> {
                val isSearchFieldFocused = fourthArg as MutableState<Boolean>
                val searchQuery = firstArg as MutableState<Any?>
                val confirmValueChange = secondArg as MutableState<String>
                val positionalThreshold = thirdArg as MutableState<Any?>
                isSearchFieldFocused.value = false
                searchQuery.value = null
                confirmValueChange.value = ""
                positionalThreshold.value = null
                return Unit
            }
            12 -> {
                val scope = thirdArg as CoroutineScope
                val context = firstArg as Context
                val settings = secondArg as State<*>
                val snackbarHostState = fourthArg as SnackbarHostState
                val coroutine = SettingsActionCoroutine(context, settings, scope, snackbarHostState, null, 2)
                // Launches and returns at once; the settings work and any snackbar run later in
                // the scope.
                scope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            13 -> {
                val scope = thirdArg as CoroutineScope
                val settings = firstArg as SettingsPreferences
                val snackbarHostState = secondArg as SnackbarHostState
                val state = fourthArg as MutableState<*>
                val coroutine = SettingsActionCoroutine(settings, scope, snackbarHostState, state, null, 1)
                // Same as kind 12: this returns before the coroutine finishes.
                scope.launch(block = coroutine as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            // The library's own lambdas that shared this class call members no published
            // library has; the real library runs its own, so they are left out here.
            /*
            else -> return SwipeToDismissBoxKt.h(firstArg as SwipeToDismissBoxValue, secondArg as Density,
                thirdArg as Function1<Float, Unit>, fourthArg as Function1<Float, Unit>)
            */
            else -> return null
        }
    }
}

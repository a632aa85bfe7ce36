/*
 * Runs the app's single activity and the navigation composable it hosts. onCreate does several
 * jobs in order: it tags crash reports, asks for notification permission, and registers a
 * picture-in-picture action receiver. It then makes the system bars edge-to-edge, hides the
 * navigation bar and sets the Compose content. AppNavHost casts its context back to MainActivity
 * and writes userPortal and sessionHelper into it, so lifecycle callbacks and composables share
 * that state. onStart and onStop pair background sync with visibility, and onDestroy undoes the
 * receiver registration.
 */
package com.garvonex.a14kplayer

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.BackgroundSyncManager
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.NotificationsViewModel
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.Field
import kotlinx.coroutines.launch
import unnamed.ActionContinuation
import unnamed.ActionReceiver
import unnamed.AppNavHostContent
import unnamed.ArrayCopies
import unnamed.BackItem
import unnamed.BarStyle
import unnamed.CaptureAction
import unnamed.ContentSetter
import unnamed.DarkModeDetector
import unnamed.DispatchingAction
import unnamed.EventSink
import unnamed.InsetsController
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.InsetsControllerBase
import unnamed.ListItem
import unnamed.MainActivityContent
import unnamed.MiniPlayerOverlay
import unnamed.PlayerControlAction
import unnamed.PortalResult
import unnamed.Preconditions
import unnamed.ResultContract
import unnamed.ScrimColors
import unnamed.StackAction
import unnamed.SystemBarsApplier
import unnamed.SystemBarsApplierApi26
import unnamed.SystemBarsApplierApi29
import unnamed.SystemBarsApplierBase
import unnamed.UserLeaveHandler
import unnamed.ViewInsetsHelper
import unnamed.ViewReflection
import unnamed.WindowUtils
import unnamed.isTvDevice
import unnamed.loadParentalPinState

class MainActivity : EventSink() {

    /**
     * Set by AppNavHost once the last-used portal is looked up. While it is null, onStart starts
     * no background sync.
     */
    var userPortal: UserPortal? = null
    /**
     * Invoked from onUserLeaveHint before the superclass call; while null, leaving the app runs
     * nothing extra here.
     */
    var leaveHintCallback: UserLeaveHandler? = null
    /**
     * Holds the CaptureAction that AppNavHost remembers and reassigns on each composition.
     */
    var sessionHelper: CaptureAction? = null
    var navigatorHelper: PlayerControlAction? = null
    var pipReceiver: ActionReceiver? = null
    /**
     * Observable by Compose and mirrored from onPictureInPictureModeChanged. It starts false, so
     * readers assume full-screen until the system reports a mode.
     */
    val inPipState = mutableStateOf(false)
    /**
     * Registered while the activity is being constructed, since result launchers must be
     * registered before the activity reaches STARTED. The shared nextRequestCode counter gives
     * each registration a distinct key.
     */
    val permissionLauncher: ActivityResultLauncher<String> = resultRegistry.register(
        "activity_rq#" + nextRequestCode.getAndIncrement(),
        this,
        ResultContract(1),
        Preconditions(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tag crash reports with the app version, device model and Android version
        FirebaseCrashlytics.getInstance().apply {
            // The version is a literal here, not read from the installed package, so crash reports
            // carry this value whatever build is running.
            setCustomKey("app_version", "2.8.0")
            setCustomKey("device_model", Build.MODEL)
            // Stored as text, for example "34" on API 34.
            setCustomKey("android_version", Build.VERSION.SDK_INT.toString())
        }

        // Request POST_NOTIFICATIONS at runtime on API 33+ when it is not granted yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Launching only when the permission is not yet granted avoids prompting again on
            // every create.
            if (ArrayCopies.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Register PiP close / play-pause receiver; registered as not exported on API 33+.
        pipReceiver = ActionReceiver(this, 1)
        // Broadcasts reach this receiver only with exactly these two action strings.
        val pipFilter = IntentFilter().apply {
            addAction("com.garvonex.a14kplayer.action.PIP_CLOSE")
            addAction("com.garvonex.a14kplayer.action.PIP_PLAY_PAUSE")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pipReceiver, pipFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            // RECEIVER_NOT_EXPORTED only exists from API 33, so older versions use the
            // two-argument overload.
            registerReceiver(pipReceiver, pipFilter)
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(block = ActionContinuation(this, null, 3))

        // Edge-to-edge: status bar style with transparent colors, navigation bar style with scrim colors
        val darkModeDetector = DarkModeDetector.DEFAULT
        val statusBarStyle = BarStyle(0, 0, darkModeDetector)
        val navigationBarStyle = BarStyle(ScrimColors.lightScrim, ScrimColors.darkScrim, darkModeDetector)
        val decorView = window.decorView
        // Both flags come from the same detector and resources, so they are always equal and
        // reflect the current dark-mode configuration.
        val statusBarDark = darkModeDetector.invoke(decorView.resources) as Boolean
        val navigationBarDark = darkModeDetector.invoke(decorView.resources) as Boolean
        // Picks the applier for the running API level, newest first: Q and up, then O to P, then
        // anything older.
        val systemBarsApplier: SystemBarsApplier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarsApplierApi29()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SystemBarsApplierApi26()
        } else {
            SystemBarsApplierBase()
        }
        systemBarsApplier.applyStyles(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            statusBarDark,
            navigationBarDark,
        )

        // Lets the decor view draw behind the system bars, to match the transparent status bar
        // style applied above.
        WindowUtils.setFitsSystemWindows(window, false)
        val navView = window.decorView
        val factory = Preconditions()
        val reflectedField: Field? = ViewReflection.cachedField
        ViewInsetsHelper.setListener(navView, factory)

        // Hide the navigation bar
        val inputManager = window
        val uiLayout = window.decorView
        val slotProvider = SoftwareKeyboardControllerCompat(uiLayout)
        // Uses the same API ladder as triggerNavigationBarHide; each call builds a fresh
        // controller for the current window instead of keeping one.
        val uiCompositor: InsetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(inputManager, slotProvider)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(inputManager, slotProvider)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(inputManager, slotProvider)
        } else {
            InsetsControllerBase(inputManager, slotProvider)
        }
        uiCompositor.hide(2)
        uiCompositor.applyBehavior()

        ContentSetter.setContent(this, composableLambdaInstance(392062559, true, MainActivityContent(this)))
    }

    /**
     * Unregisters before super.onDestroy and clears the field. unregisterReceiver throws for a
     * receiver that is not registered, so the null check keeps a repeated call from doing that.
     */
    override fun onDestroy() {
        val receiver = pipReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
            pipReceiver = null
        }
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Written after the superclass call, so composables reading inPipState recompose with the
        // mode the system just reported.
        inPipState.value = isInPictureInPictureMode
    }

    /**
     * Restarts sync each time the activity becomes visible. On a first start userPortal may still
     * be null, which is why AppNavHost also starts sync itself when the activity is already
     * STARTED.
     */
    override fun onStart() {
        super.onStart()
        val portal = userPortal
        if (portal != null) {
            BackgroundSyncManager.startBackgroundSync(portal, AppDatabase.getInstance(this))
        }
    }

    /**
     * Sync stops whenever the activity is no longer visible, pairing with onStart.
     */
    override fun onStop() {
        BackgroundSyncManager.stopBackgroundSync()
        super.onStop()
    }

    /**
     * Fires when the user leaves through Home or recents; the callback runs before the superclass
     * handling.
     */
    override fun onUserLeaveHint() {
        leaveHintCallback?.invoke()
        super.onUserLeaveHint()
    }

    /**
     * Hides the navigation bar again each time the window gains focus; losing focus does nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            triggerNavigationBarHide()
        }
    }

    /**
     * Repeats the bar-hiding steps from onCreate for the window as it is now.
     */
    private fun triggerNavigationBarHide() {
        val inputManager = window
        val uiLayout = window.decorView
        val slotProvider = SoftwareKeyboardControllerCompat(uiLayout)
        val uiCompositor: InsetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(inputManager, slotProvider)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(inputManager, slotProvider)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(inputManager, slotProvider)
        } else {
            InsetsControllerBase(inputManager, slotProvider)
        }
        uiCompositor.hide(2)
        uiCompositor.applyBehavior()
    }
}

/**
 * The app's navigation: a stack of routes whose last entry AppNavHostContent shows. The stack
 * starts empty; the last portal used is looked up then, and its hub is pushed, or the login screen
 * when there is none. A stack emptied again (a portal switch) repeats that lookup.
 */
@Composable
fun AppNavHost(inPipMode: Boolean, portalViewModel: PortalViewModel?) {
    val context = LocalContext.current
    // The cast throws ClassCastException under any other context, so this composable only works
    // inside MainActivity.
    val mainActivity = context as MainActivity
    val appContext = context.applicationContext
    // A passed-in view model takes precedence; otherwise one scoped to the current
    // ViewModelStoreOwner is used.
    val portalVm = portalViewModel ?: viewModel<PortalViewModel>()
    val playerViewModel = viewModel<PlayerViewModel>()
    val unreadCount = viewModel<NotificationsViewModel>().unreadCount.collectAsState()
    val settingsPreferences = remember { SettingsPreferences(appContext) }
    val scope = rememberCoroutineScope()
    val isTv = remember { isTvDevice(context) }
    // A snapshot list, so a push or pop recomposes this function. It is kept by remember, not
    // rememberSaveable, so it does not survive a configuration change.
    val navStack = remember { mutableStateListOf<PortalResult>() }
    val selectedPortal = remember { mutableStateOf<UserPortal?>(null) }
    val selectedStream = remember { mutableStateOf<IptvStream?>(null) }
    // The picture-in-picture close action stops playback and leaves the player.
    mainActivity.sessionHelper = remember { CaptureAction(playerViewModel, navStack, mainActivity, selectedStream, 6) }
    // While the stack is empty, only the lookup effect is composed; once the effect fills the
    // stack, recomposition takes the path below.
    if (navStack.isEmpty()) {
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit) {
            // navStack is passed under the ListItem element type; the call fills it and sets
            // selectedPortal.
            loadParentalPinState(settingsPreferences, portalVm, navStack as SnapshotStateList<ListItem>, selectedPortal)
            // The background sync follows the portal looked up; it starts now when onStart has
            // already run, and a new start cancels the previous portal's sync.
            mainActivity.userPortal = selectedPortal.value
            val portal = selectedPortal.value
            if (portal != null && mainActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                BackgroundSyncManager.startBackgroundSync(portal, AppDatabase.getInstance(mainActivity))
            }
        }
        // Returning early means no BackHandler or screen exists for an empty stack, so
        // navStack.last() below always has an entry.
        return
    }
    val content = rememberComposableLambda(
        1048165545,
        true,
        AppNavHostContent(portalVm, scope, settingsPreferences, mainActivity, appContext, playerViewModel, isTv, navStack, selectedPortal, selectedStream, unreadCount),
    )
    // Back leaves the screen on top for the one below it; a screen's own BackHandler, composed
    // later, is asked first.
    BackHandler(enabled = navStack.size > 1) { navStack.removeAt(navStack.size - 1) }
    // The route's screen is composed in place; AppNavHostContent only checks its scope argument.
    // A stream left selected by the player's Back plays on in the mini player above the screen:
    // ✕ stops it, ⤢ opens the player on it again.
    Box {
        content(Unit, navStack.last(), currentComposer, 0)
        val stream = selectedStream.value
        // The mini player is suppressed while the top route is a BackItem and shown over any other
        // route.
        if (stream != null && navStack.last() !is BackItem) {
            @Suppress("UNCHECKED_CAST")
            MiniPlayerOverlay(stream, playerViewModel, { playerViewModel.stopPlayback(); selectedStream.value = null },
                DispatchingAction(StackAction(navStack, 0), selectedStream, 7) as () -> Unit)
        }
    }
}

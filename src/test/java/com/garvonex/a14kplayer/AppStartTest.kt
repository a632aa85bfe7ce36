/*
 * Drives the app end to end under Robolectric against a PortalServer that serves the files in
 * stubs/portal-data. Each test signs a new user in through the splash and login screens, then
 * walks one feature from the hub. Screens are found by their text through the Compose rule, while
 * the main looper is advanced by hand so that posted and delayed work runs. The server, the
 * MainActivity controller and the Room database are torn down in stop, which needs signIn to have
 * set main first.
 */
package com.garvonex.a14kplayer

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.clearAppData
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import portalstub.PortalServer
import unnamed.waitFor
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** The app's start as a new user sees it, and the jobs reached from it; README's start command runs the first test: it prints the login screen and the hub and writes them as PNGs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Polls for up to 20 seconds. Each poll first runs 50 ms of main-looper time, because
     * Robolectric's paused looper would otherwise never deliver the app's posted work. With shown
     * false it waits until no node holds the text, and with substring false a node's whole text
     * must equal it.
     */
    private fun waitForText(text: String, substring: Boolean = true, shown: Boolean = true) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /** Prints the screen's text and writes it as target/start-[name].png. */
    private fun show(name: String) {
        println(compose.onRoot().printToString())
        // The quality of 100 is ignored for PNG, which is lossless. The path is relative, so the
        // file lands under target/ in the test run's working directory.
        FileOutputStream("target/start-$name.png").use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts its own server here and stop
     * shuts it down.
     */
    private val server = PortalServer.start(File("stubs/portal-data"), 0)
    /**
     * Set only by signIn; stop reads it, so a test that never signs in fails in stop with an
     * uninitialized-property error.
     */
    private lateinit var main: ActivityController<MainActivity>

    @After fun stop() {
        main.pause().stop().destroy()
        server.stop()
        // The database instance outlives the test, so its tables are emptied on the IO dispatcher
        // and the next test starts with no saved portal.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }

    /** A new user (no saved portal left by a test that ran before in this process) starts the app and signs in; the hub shows. */
    private fun signIn(show: Boolean = false) {
        clearAppData(app)
        // The !! fails the test when the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // Runs six seconds of looper time, enough for any delayed start that the splash posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Robolectric records startActivity instead of launching anything, so the intent is taken
        // from the shadow and MainActivity is built from it by hand.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
        splash.destroy()

        // setup runs create, start, post-create, resume and visible, so the Compose content exists
        // before the waits below.
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitForText("Sign In")
        if (show) show("login")

        // The login form's fields in layout order: portal URL, user name, password; another field
        // drawn above them would shift every index.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(server.url())
        fields[1].performTextInput("demo")
        fields[2].performTextInput("demo123")
        compose.onNodeWithText("Sign In").performClick()
        // The whole counts line must match: 3 live channels, 3 movies and 2 series from the served
        // data.
        waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
    }

    /**
     * Goes through the activity's back dispatcher on the UI thread, as the system back key would,
     * so the app's registered back handlers run.
     */
    private fun back() = compose.runOnUiThread { main.get().onBackPressedDispatcher.onBackPressed() }

    /**
     * hasText matches the whole text here, not a substring; a count of 0 proves a screen has left
     * the tree.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    @Test fun launcherShowsTheSplashThenTheLoginScreenWhoseSignInLeadsThroughTheSyncToTheHubAndBack() {
        signIn(show = true)
        show("hub")

        // A list opened from the hub goes back to the hub.
        compose.onNodeWithText("LIVE TV").performClick()
        waitForText("Stand-in Weather")
        back()
        waitForText("LIVE TV 3")
        // Zero nodes shows the live list was removed, not just covered by the hub.
        assertEquals(0, count("Stand-in Weather"))
    }

    @Test fun catchupListsTheArchivedChannelsWhoseCardAndPickerPlayTheirTimeshift() {
        // The sync has filled stream_cache, whose rows the lists are served from first.
        signIn()
        compose.onNodeWithText("LIVE TV").performClick()
        waitForText("CATCHUP (3 days)")
        back()
        waitForText("LIVE TV 3")
        compose.onNodeWithText("CATCHUP").performClick()
        waitForText("Stand-in News")
        // Only archived channels are listed, so the channel checked here must be absent.
        assertEquals(0, count("Stand-in Weather"))
        compose.onNodeWithText("Sports").performClick()
        waitForText("Stand-in Sports")
        compose.onNodeWithText("Stand-in Sports").performClick()
        waitForText("LAST 7 DAY(S)")
        val day = LocalDate.now().minusDays(1)
        // The day chip reads as the short weekday name in the default locale, then day/month with
        // no zero padding.
        compose.onNodeWithText("${day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())} ${day.dayOfMonth}/${day.monthValue}").performClick()
        compose.onNodeWithContentDescription("Increase Hour").performClick()
        // 1h 30m becomes duration=90 in the URL below, 60 + 30 minutes.
        compose.onNodeWithText("1h 30m").performClick()
        compose.onNodeWithText("Watch").performClick()
        // The activity-scoped PlayerViewModel, so its state is what the screens themselves
        // reached.
        val player = ViewModelProvider(main.get())[PlayerViewModel::class.java]
        // start is yesterday's LocalDate string (yyyy-MM-dd) joined to 21-00 by a colon.
        val url = "${server.url()}/streaming/timeshift.php?username=demo&password=demo123&typelive=1&stream=103&start=$day:21-00&duration=90"
        // Passes once the view model's current stream has exactly that URL and its state says
        // playing.
        compose.waitFor { player.currentStream?.url == url && player.uiState.value.isPlaying }
    }

    @Test fun aMessageFromFcmShowsOnTheBellAndInTheListAndOpeningItMarksItRead() {
        signIn()
        // FCM finds the service by its action and hands it the message.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // Resolves the app's service for the messaging action, loads its class by name, and calls
        // onMessageReceived on it directly.
        val service = Class.forName(app.packageManager.resolveService(event, 0)!!.serviceInfo.name)
        Robolectric.setupService(service.asSubclass(FirebaseMessagingService::class.java)).onMessageReceived(
            RemoteMessage.Builder("a14k@fcm.googleapis.com").setMessageId("m1").addData("gcm.n.e", "1")
                .addData("gcm.notification.title", "New movies").addData("gcm.notification.body", "Ten new titles this week.").build()
        )
        // Substring off: a node whose whole text is "1", the bell's count, so a 1 inside other
        // text does not satisfy it.
        waitForText("1", substring = false)
        compose.onNodeWithContentDescription("Notifications").performClick()
        waitForText("New movies")
        compose.onNodeWithText("New movies").performClick()
        waitForText("Close")
        // Passes once no text contains "unread", showing that opening the message marked it read.
        waitForText("unread", shown = false)
    }

    @Test fun movieLeftWithBackPlaysOnInTheMiniPlayer() {
        signIn()
        val vm = ViewModelProvider(main.get())[PlayerViewModel::class.java]
        // PlayerView is an Android view, not a semantics node, so it is found by walking the
        // window's view tree depth first.
        fun View.players(): List<PlayerView> = if (this is PlayerView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.players() }?.toList().orEmpty()
        // singleOrNull gives null when no player view, or more than one, is attached.
        fun video() = main.get().window.decorView.players().singleOrNull()?.player
        compose.onNodeWithText("MOVIES").performClick()
        waitForText("Harbour Chase")
        compose.onNodeWithText("Harbour Chase").performClick()
        waitForText("Watch")
        // onNodeWithText matches whole text by default, so the symbol and both spaces must be
        // included.
        compose.onNodeWithText("▶  Watch").performClick()
        compose.waitFor { vm.uiState.value.isPlaying }
        back()
        waitForText("A courier races the tide")
        // The view shows the very player the view model owns; leaving the movie page kept that
        // player rather than making a new one.
        assertSame(vm.player, video())
        // Back to the movie list, and on to the hub.
        repeat(2) { back(); compose.waitForIdle() }
        waitForText("LIVE TV 3")
        // The two-second clip may have ended by now; it was not stopped.
        assertSame(vm.player, video())
        assertTrue(vm.player.playWhenReady)
        // The buttons hide after a while; a tap on the mini player shows them again.
        waitForText("✕", shown = false)
        // Tapping at (20, 20) in root coordinates depends on the mini player covering that spot in
        // the 960x540 layout.
        compose.onRoot().performTouchInput { click(Offset(20f, 20f)) }
        compose.onNodeWithText("✕").assertExists()
        compose.onNodeWithText("⤢").performClick()
        waitForText("Harbour Chase")
        compose.onNodeWithText("⤢").assertDoesNotExist()

        compose.onNodeWithContentDescription("Back").performClick()
        waitForText("LIVE TV 3")
        compose.onNodeWithText("✕").performClick()
        compose.waitForIdle()
        // Close leaves the player idle and removes every PlayerView from the window.
        assertEquals(Player.STATE_IDLE, vm.player.playbackState)
        assertEquals(null, video())
        compose.onNodeWithText("⤢").assertDoesNotExist()
    }

    @Test fun theParentalPinIsSetRefusedAndTurnedOffAndAnM3uAccountRenamed() {
        // Robolectric gives a wrap-content window (a dialog) the display's frame, not the size it asked for as a window
        // manager does: each frame the dialog is measured at two widths, its text fields' layouts change, and they ask
        // for another frame, so Compose never idles at 960x540. This makes Robolectric use the asked-for size.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        // The property is global to the process, so finally clears it even when a step fails;
        // later tests would otherwise measure windows differently.
        try {
            signIn()
            // A lambda, so each call queries afresh and finds the fields of whichever dialog is
            // open.
            val fields = { compose.onAllNodes(hasSetTextAction()) }
            compose.onNode(hasContentDescription("Settings")).performClick()
            waitForText("Parental PIN")
            compose.onNodeWithText("Parental PIN").performClick()
            fields()[0].performTextInput("1234")
            // The same PIN goes into both fields.
            fields()[1].performTextInput("1234")
            compose.onNodeWithText("Set PIN").performClick()
            waitForText("Parental PIN set")

            compose.onNodeWithText("Parental PIN").performClick()
            fields()[0].performTextInput("9999")
            compose.onNodeWithText("Disable").performClick()
            waitForText("Wrong PIN")
            // Replacement clears the wrong PIN still in the field instead of appending to it.
            fields()[0].performTextReplacement("1234")
            compose.onNodeWithText("Disable").performClick()
            waitForText("Parental PIN disabled")

            // Saves an M3U portal through the view model rather than the form, so the accounts
            // list shows it without another sign-in.
            PortalViewModel(app).save(UserPortal(panelType = PanelType.M3U_URL, displayName = "Playlist 2",
                serverUrl = server.url() + "/get.php?username=demo&password=demo123&type=m3u_plus"))
            back()
            waitForText("ACCOUNT")
            compose.onNodeWithText("ACCOUNT").performClick()
            waitForText("Playlist 2 (M3U)")
            // Picks the Edit button whose sibling is this account's label, so it stays right when
            // several rows have one; the unmerged tree keeps icon and label as separate nodes for
            // these matchers.
            compose.onNode(hasAnyChild(hasContentDescription("Edit")) and hasAnySibling(hasText("Playlist 2 (M3U)")), useUnmergedTree = true).performClick()
            fields()[0].performTextReplacement("Home")
            compose.onNodeWithText("Save").performClick()
            waitForText("Home (M3U)")

            // Add M3U opens the login form on the M3U panel type.
            compose.onNodeWithText("Add M3U").performClick()
            waitForText("M3U Playlist URL")
        } finally {
            System.clearProperty("robolectric.windowManager.useRequestedSize")
        }
    }
}

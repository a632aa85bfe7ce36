package com.garvonex.a14kplayer

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.clearAppData
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import portalstub.PortalServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The app's start as a new user sees it; README's start command runs it: it prints the login screen and the hub and writes them as PNGs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val compose = createEmptyComposeRule()

    private fun waitFor(done: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }
    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Prints the screen's text and writes it as target/start-[name].png. */
    private fun show(name: String) {
        println(compose.onRoot().printToString())
        FileOutputStream("target/start-$name.png").use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** From the launcher through the splash to the main activity's login screen, as a new user starts. */
    private fun start(): ActivityController<MainActivity> {
        // A new user: no saved portal left by a test that ran before in this process.
        clearAppData(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
        splash.destroy()
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { waitForText("Sign In") }
    }

    /** Signs in to [server] by typing, through the sync to the hub. */
    private fun signIn(server: PortalServer) {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(server.url())
        fields[1].performTextInput("demo")
        fields[2].performTextInput("demo123")
        compose.onNodeWithText("Sign In").performClick()
        waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
    }

    @Test fun launcherShowsTheSplashThenTheLoginScreenWhoseSignInLeadsThroughTheSyncToTheHubAndBack() {
        val main = start()
        show("login")

        val server = PortalServer.start(File("stubs/portal-data"), 0)
        try {
            signIn(server)
            show("hub")

            // A list opened from the hub goes back to the hub.
            compose.onNodeWithText("LIVE TV").performClick()
            waitForText("Stand-in Weather")
            compose.runOnUiThread { main.get().onBackPressedDispatcher.onBackPressed() }
            waitForText("LIVE TV 3")
            assertEquals(0, compose.onAllNodes(hasText("Stand-in Weather")).fetchSemanticsNodes().size)
        } finally {
            main.pause().stop().destroy()
            server.stop()
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
        }
    }

    /** A movie left with the player's Back plays on in the mini player above its detail and the hub; a tap shows ⤢ and ✕; ⤢ opens the player on it again, ✕ stops it. */
    @Test fun movieLeftWithBackPlaysOnInTheMiniPlayer() {
        val main = start()
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        val vm = ViewModelProvider(main.get())[PlayerViewModel::class.java]
        fun View.players(): List<PlayerView> = if (this is PlayerView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.players() }?.toList().orEmpty()
        fun video() = main.get().window.decorView.players().singleOrNull()?.player
        try {
            signIn(server)
            compose.onNodeWithText("MOVIES").performClick()
            waitForText("Harbour Chase")
            compose.onNodeWithText("Harbour Chase").performClick()
            waitForText("Watch")
            compose.onNodeWithText("▶  Watch").performClick()
            waitFor { vm.uiState.value.isPlaying }
            compose.onNodeWithContentDescription("Back").performClick()
            waitForText("A courier races the tide")
            assertSame(vm.player, video())
            // Back to the movie list, and on to the hub.
            repeat(2) { compose.runOnUiThread { main.get().onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
            waitForText("LIVE TV 3")
            // The two-second clip may have ended by now; it was not stopped.
            assertSame(vm.player, video())
            assertTrue(vm.player.playWhenReady)
            // The buttons hide after a while; a tap on the mini player shows them again.
            waitFor { compose.onAllNodes(hasText("✕")).fetchSemanticsNodes().isEmpty() }
            compose.onRoot().performTouchInput { click(Offset(20f, 20f)) }
            compose.onNodeWithText("✕").assertExists()
            compose.onNodeWithText("⤢").performClick()
            waitForText("Harbour Chase")
            compose.onNodeWithText("⤢").assertDoesNotExist()

            compose.onNodeWithContentDescription("Back").performClick()
            waitForText("LIVE TV 3")
            compose.onNodeWithText("✕").performClick()
            compose.waitForIdle()
            assertEquals(Player.STATE_IDLE, vm.player.playbackState)
            assertEquals(null, video())
            compose.onNodeWithText("⤢").assertDoesNotExist()
        } finally {
            main.pause().stop().destroy()
            server.stop()
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
        }
    }
}

package com.garvonex.a14kplayer

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.clearAppData
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Prints the screen's text and writes it as target/start-[name].png. */
    private fun show(name: String) {
        println(compose.onRoot().printToString())
        FileOutputStream("target/start-$name.png").use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** From the launcher through the splash to MainActivity, signed in to [server] by typing; [atLogin] runs on the login screen. */
    private fun signIn(server: PortalServer, atLogin: () -> Unit = {}): ActivityController<MainActivity> {
        // A new user: no saved portal left by a test that ran before in this process.
        clearAppData(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.get().isFinishing)
        splash.destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitForText("Sign In")
        atLogin()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(server.url())
        fields[1].performTextInput("demo")
        fields[2].performTextInput("demo123")
        compose.onNodeWithText("Sign In").performClick()
        waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
        return main
    }

    @Test fun launcherShowsTheSplashThenTheLoginScreenWhoseSignInLeadsThroughTheSyncToTheHubAndBack() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        val main = signIn(server) { show("login") }
        try {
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

    @Test fun theParentalPinIsSetRefusedAndTurnedOffAndAnM3uAccountRenamed() {
        // Robolectric gives a wrap-content window (a dialog) the display's frame, not the size it asked for as a window
        // manager does: each frame the dialog is measured at two widths, its text fields' layouts change, and they ask
        // for another frame, so Compose never idles at 960x540. This makes Robolectric use the asked-for size.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        val main = signIn(server)
        val fields = { compose.onAllNodes(hasSetTextAction()) }
        try {
            compose.onNode(hasContentDescription("Settings")).performClick()
            waitForText("Parental PIN")
            compose.onNodeWithText("Parental PIN").performClick()
            fields()[0].performTextInput("1234")
            fields()[1].performTextInput("1234")
            compose.onNodeWithText("Set PIN").performClick()
            waitForText("Parental PIN set")

            compose.onNodeWithText("Parental PIN").performClick()
            fields()[0].performTextInput("9999")
            compose.onNodeWithText("Disable").performClick()
            waitForText("Wrong PIN")
            fields()[0].performTextReplacement("1234")
            compose.onNodeWithText("Disable").performClick()
            waitForText("Parental PIN disabled")

            PortalViewModel(app).save(UserPortal(panelType = PanelType.M3U_URL, displayName = "Playlist 2",
                serverUrl = server.url() + "/get.php?username=demo&password=demo123&type=m3u_plus"))
            compose.runOnUiThread { main.get().onBackPressedDispatcher.onBackPressed() }
            waitForText("ACCOUNT")
            compose.onNodeWithText("ACCOUNT").performClick()
            waitForText("Playlist 2 (M3U)")
            compose.onNode(hasAnyChild(hasContentDescription("Edit")) and hasAnySibling(hasText("Playlist 2 (M3U)")), useUnmergedTree = true).performClick()
            fields()[0].performTextReplacement("Home")
            compose.onNodeWithText("Save").performClick()
            waitForText("Home (M3U)")
        } finally {
            System.clearProperty("robolectric.windowManager.useRequestedSize")
            main.pause().stop().destroy()
            server.stop()
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
        }
    }
}

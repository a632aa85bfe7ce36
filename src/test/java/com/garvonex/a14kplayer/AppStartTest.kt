package com.garvonex.a14kplayer

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.clearAppData
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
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

    private fun waitForText(text: String, substring: Boolean = true, shown: Boolean = true) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    /** Prints the screen's text and writes it as target/start-[name].png. */
    private fun show(name: String) {
        println(compose.onRoot().printToString())
        FileOutputStream("target/start-$name.png").use { compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts the app as the launcher does, a new user, up to the login screen. */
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

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitForText("Sign In")
        return main
    }

    /** Signs in to [server] by typing and waits for the hub, after the sync. */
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

    @Test fun aMessageFromFcmShowsOnTheBellAndInTheListAndOpeningItMarksItRead() {
        val main = start()
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        try {
            signIn(server)
            // FCM finds the service by its action and hands it the message.
            val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            val service = Class.forName(app.packageManager.resolveService(event, 0)!!.serviceInfo.name)
            Robolectric.setupService(service.asSubclass(FirebaseMessagingService::class.java)).onMessageReceived(
                RemoteMessage.Builder("a14k@fcm.googleapis.com").setMessageId("m1").addData("gcm.n.e", "1")
                    .addData("gcm.notification.title", "New movies").addData("gcm.notification.body", "Ten new titles this week.").build()
            )
            waitForText("1", substring = false)
            compose.onNodeWithContentDescription("Notifications").performClick()
            waitForText("New movies")
            compose.onNodeWithText("New movies").performClick()
            waitForText("Close")
            waitForText("unread", shown = false)
        } finally {
            main.pause().stop().destroy()
            server.stop()
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
        }
    }
}

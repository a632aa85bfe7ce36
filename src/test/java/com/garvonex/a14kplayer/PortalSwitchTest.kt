/*
 * Checks that an Xtream portal and an M3U portal keep separate counts and cached titles as the
 * user switches between them on the accounts screen, and that the picked portal is refreshed when
 * the activity restarts. The server comes from startStandIn on a temporary folder, so the test can
 * edit the CSV files it serves, and the finally block stops everything and clears saved data.
 */
package com.garvonex.a14kplayer

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.clearAppData
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toIptvStream
import com.garvonex.a14kplayer.data.startStandIn
import com.garvonex.a14kplayer.data.waitFor
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PortalSwitchTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Types each argument into the text field at the same index, so callers pass values in the
     * form's order; a single argument fills only the first field.
     */
    private fun signIn(vararg typed: String) {
        typed.forEachIndexed { i, text -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(text) }
        compose.onNodeWithText("Sign In").performClick()
    }

    @Test fun eachPortalPickedOnTheAccountsScreenShowsItsOwnCountsAndIsSyncedInTheBackground() {
        clearAppData(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        splash.destroy()
        val data = folder.newFolder()
        // The M3U playlist's "Movies" group counts as movies.
        val server = startStandIn(data) { File(it, "categories.csv").writeText(File(it, "categories.csv").readText().replace("Action", "Movies")) }
        try {
            waitForText("Sign In")
            signIn(server.url(), "demo", "demo123")
            waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
            compose.onNodeWithText("ACCOUNT").performClick()
            compose.onNodeWithText("Add M3U").performClick()
            compose.onNodeWithText("Select Panel Type").performClick()
            compose.onNodeWithText("M3U").performClick()
            signIn("${server.url()}/get.php?username=demo&password=demo123&type=m3u_plus")
            // A different counts line shows the hub switched to the newly added M3U portal.
            waitForText("LIVE TV 0  ·  MOVIES 2  ·  SERIES 0")

            compose.onNodeWithText("ACCOUNT").performClick()
            compose.onNodeWithText("Playlist 1 (XC)").performClick()
            waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
            waitForText("Recently added: Night Shift")
            // Stopped and started again, the activity refreshes the picked portal's cache.
            main.pause().stop()
            // The new live row in category 1 is written while the activity is stopped, so only the
            // refresh on restart can cache it.
            File(data, "live.csv").appendText("104,Stand-in Music,1,,,0,0,1700000000\n")
            main.restart().resume()
            // The !! fails the test when no portal id has been saved.
            val picked = runBlocking { SettingsPreferences(app).getLastPortalId()!! }
            val dao = AppDatabase.getInstance(app).streamCacheDao()
            // Reads the stream cache for the picked portal, on the IO dispatcher, rather than the
            // screen, since the restart's refresh runs in the background.
            waitFor { runBlocking(Dispatchers.IO) { dao.getByCategory(picked, "live", "1") }.any { it.toIptvStream().name == "Stand-in Music" } }

            // After a sync of the Xtream portal, the M3U portal still shows its own counts, and no titles.
            compose.onNodeWithContentDescription("Refresh").performClick()
            // Refresh syncs again, so the appended channel is counted: 3 + 1 gives LIVE TV 4.
            waitForText("LIVE TV 4  ·  MOVIES 3  ·  SERIES 2")
            compose.onNodeWithText("ACCOUNT").performClick()
            compose.onNodeWithText("Playlist 2 (M3U)").performClick()
            waitForText("LIVE TV 0  ·  MOVIES 2  ·  SERIES 0")
            // The M3U portal shows no recently-added row at all, not just a different title.
            assertEquals(0, compose.onAllNodes(hasText("Recently added", substring = true)).fetchSemanticsNodes().size)
        } finally {
            // Runs even when a wait times out, so neither the server nor saved data carries into
            // later tests in the process.
            main.pause().stop().destroy()
            server.stop()
            clearAppData(app)
        }
    }
}

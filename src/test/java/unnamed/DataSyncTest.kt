package unnamed

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.XtreamCategory
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.toXtreamCategory
import com.garvonex.a14kplayer.data.portal
import com.garvonex.a14kplayer.data.startStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataSyncTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun syncScreenCountsIntoDatabaseThenHubShowsCountsAndRefreshes() {
        val data = folder.newFolder()
        // The data folder is kept so that vod.csv can be changed later while the server is
        // running.
        val server = startStandIn(data)
        try {
            val portal = server.portal()
            var syncing by mutableStateOf(true)
            compose.setContent {
                // On completion the sync screen sets syncing to false, which recomposes into the
                // hub; the hub's third callback sets it back to true.
                if (syncing) DataSyncScreen(portal, { syncing = false })
                else HubDashboardScreen(portal, {}, { syncing = true }, {}, {}, {}, {}, {}, 0)
            }
            waitForText("Sync complete")
            val dao = AppDatabase.getInstance(app).categoryCacheDao()
            // Categories are cached per portal and type with their stream counts: Action has 2
            // movies and Comedy has 1.
            assertEquals(listOf(XtreamCategory("10", "Action", 2), XtreamCategory("11", "Comedy", 1)),
                runBlocking { dao.getByPortalAndType(portal.id, "vod").map { it.toXtreamCategory() } })

            waitForText("LIVE TV 3  ·  MOVIES 3  ·  SERIES 2")
            waitForText("Recently added: Night Shift, The Lost Umbrella, Harbour Chase, Lighthouse Keepers, Market Street")

            // Adds a fourth movie in Comedy; the test expects it to head the recently-added line
            // after the refresh.
            File(data, "vod.csv").appendText("204,Zebra Run,11,mp4,,1700005000,6.0,Comedy,2023-01-01,A late arrival.\n")
            compose.onNodeWithContentDescription("Refresh").performClick()
            waitForText("LIVE TV 3  ·  MOVIES 4  ·  SERIES 2")
            // Substring matching is used because only the first title of the new line is asserted.
            waitForText("Recently added: Zebra Run", substring = true)
        } finally {
            server.stop()
        }
    }

    /** A playlist URL that the server refuses fails the sync instead of completing it empty. */
    @Test
    fun refusedPlaylistFailsTheSync() {
        val server = startStandIn(folder.newFolder())
        try {
            val portal = server.portal(PanelType.M3U_URL).copy(serverUrl = "${server.url()}/get.php?username=demo&password=wrong&type=m3u_plus")
            compose.setContent { DataSyncScreen(portal, {}) }
            waitForText("HTTP 401")
        } finally {
            server.stop()
        }
    }

    /**
     * Waits until some node shows the text, either exactly or, with substring set, as part of its
     * text.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitFor { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
}

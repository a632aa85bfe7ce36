/*
 * Checks the movie detail screen against a local portal server: the VOD info it fetches, resuming
 * from a saved watch position, and downloading then deleting the file. Before each test the
 * user-agent cache is initialised and every database table emptied, so the only watch-history row
 * is the one the test inserts. The server is created per test instance and stopped afterwards.
 * MovieDetailScreen reports plays through a callback, which the test records as stream and
 * start-position pairs. Download state is read back from the downloaded-movie table and the file
 * system.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.UserAgentCache
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.WatchHistory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovieDetailScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    private val server = PortalServer.start(File("stubs/portal-data"), 0)
    /**
     * A getter, so each use calls AppDatabase.getInstance again rather than keeping a reference.
     */
    private val db get() = AppDatabase.getInstance(app)

    @Before fun start() {
        UserAgentCache.INSTANCE.init(app)
        // The database outlives a test class here; each test starts from an empty one.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }
    @After fun stopServer() = server.stop()

    private fun waitFor(text: String) = compose.waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The VOD info shows; Watch, with a saved position, resumes the movie from it; Download saves a copy, which is then removed. */
    @Test fun showInfoResumeAndDownload() {
        val portal = UserPortal(panelType = PanelType.XTREAM_CODES, serverUrl = server.url(), username = "demo", password = "demo123")
        // first throws if the server's VOD list has no title of that name.
        val movie = runBlocking { XtreamApi.getVodStreams(server.url(), "demo", "demo123") }.first { it.name == "Harbour Chase" }
        // Keyed by "201", the movie's stream id as its URL shows, so Watch finds a saved position
        // of 61_000 out of 5_400_000.
        runBlocking { db.watchHistoryDao().insert(WatchHistory("201", "Harbour Chase", lastPosition = 61_000, duration = 5_400_000, type = "movie")) }
        val played = mutableListOf<Pair<IptvStream, Long>>()
        compose.setContent { MovieDetailScreen(portal, movie, { s, at -> played += s to at }, {}) }

        waitFor("Action")
        compose.onNodeWithText("A courier races the tide, and the clock.").assertExists()
        compose.onNodeWithText("⭐ 7.1").assertExists()
        compose.onNodeWithText("▶  Watch").performClick()
        waitFor("Continue Watching?")
        compose.onNodeWithText("Continue").performClick()
        // single fails unless Continue caused exactly one play, and the position handed over must
        // be the saved 61_000 unchanged.
        val (stream, at) = played.single()
        assertEquals(listOf("Harbour Chase", "${server.url()}/movie/demo/demo123/201.mp4", 61_000L), listOf(stream.name, stream.url, at))

        compose.onNodeWithText("Download").performClick()
        waitFor("Downloaded")
        compose.waitFor { runBlocking { db.downloadedMovieDao().getById("201") } != null }
        val copy = runBlocking { db.downloadedMovieDao().getById("201") }!!
        // The file on disk and the recorded fileSize must both equal the length of the sample
        // clip.
        val size = File("stubs/portal-data/sample.mp4").length()
        assertEquals(listOf(size, size), listOf(File(copy.filePath).length(), copy.fileSize))

        compose.onNodeWithText("Downloaded").performClick()
        // Clicking Downloaded asks for confirmation before anything is deleted.
        compose.onNodeWithText("Remove Download from device memory?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        // Text matching here is exact, so this waits until the button reads "Download" again, not
        // "Downloaded".
        waitFor("Download")
        assertFalse(File(copy.filePath).exists())
        assertEquals(null, runBlocking { db.downloadedMovieDao().getById("201") })
    }
}

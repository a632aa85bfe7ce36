/*
 * Checks the series detail screen against a local portal server: switching seasons, playing an
 * episode from the start, and resuming one that has saved history. Before each test the user-agent
 * cache is initialised and all database tables are emptied. The series is fetched through
 * XtreamApi, and SeriesDetailScreen is composed with an onPlay callback. For each play it records
 * the URL, start position, season-episode label, current index and episode count.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.EpisodeContext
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesDetailScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    private val server = PortalServer.start(File("stubs/portal-data"), 0)

    @Before fun start() {
        UserAgentCache.INSTANCE.init(app)
        // The database outlives a test class here; each test starts from an empty one.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }
    }
    @After fun stopServer() = server.stop()

    private fun waitFor(text: String) = compose.waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Seasons and episodes show; an episode plays from the start, then, once stopped part-way, resumes. */
    @Test fun pickSeasonAndEpisodeThenResume() {
        val portal = UserPortal(panelType = PanelType.XTREAM_CODES, serverUrl = server.url(), username = "demo", password = "demo123")
        // first throws if the server lists no series of that name.
        val series = runBlocking { XtreamApi.getSeriesStreams(server.url(), "demo", "demo123") }.first { it.name == "Lighthouse Keepers" }
        val played = mutableListOf<List<Any?>>()
        var opened by mutableIntStateOf(0)
        // The context fields show whether the player would be given the season's episode list and
        // the right position in it.
        val onPlay = { s: IptvStream, at: Long, label: String, c: EpisodeContext -> played += listOf(s.url, at, label, c.currentEpisodeIndex, c.allEpisodes.size); Unit }
        compose.setContent { key(opened) { SeriesDetailScreen(portal, series, onPlay, {}) } }

        // Season 1 is shown first, with episodes numbered within their season.
        waitFor("1. The Arrival")
        compose.onNodeWithText("2. Storm Night").assertExists()
        compose.onNodeWithText("Season 2").performClick()
        waitFor("1. Return")
        compose.onNodeWithText("1. Return").performClick()
        compose.waitFor { played.isNotEmpty() }
        val url = "${server.url()}/series/demo/demo123/3021.mkv"
        // Season 2 holds one episode, so the context is index 0 of 1, and with no history play
        // starts at 0. The .mkv here against 3012's .mp4 shows the extension follows each episode.
        assertEquals(listOf(url, 0L, "S2E1", 0, 1), played.last())

        compose.onNodeWithText("Season 1").performClick()
        waitFor("2. Storm Night")
        // Written only after Season 1's list has loaded, yet the resume prompt still appears, so
        // history is read after that point.
        runBlocking { AppDatabase.getInstance(app).watchHistoryDao().insert(WatchHistory("3012", "Storm Night", lastPosition = 61_000, duration = 2_640_000, type = "series")) }
        compose.onNodeWithText("2. Storm Night").performClick()
        waitFor("Continue Watching?")
        compose.onNodeWithText("Continue").performClick()
        // Storm Night resumes at the saved 61_000 as S1E2, index 1 of the season's 2 episodes.
        assertEquals(listOf("${server.url()}/series/demo/demo123/3012.mp4", 61_000L, "S1E2", 1, 2), played.last())
    }
}

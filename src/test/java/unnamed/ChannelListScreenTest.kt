package unnamed

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.AnalyticsManager
import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PlaylistViewModel
import com.garvonex.a14kplayer.data.UserAgentCache
import com.garvonex.a14kplayer.data.portal
import com.garvonex.a14kplayer.data.startStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class ChannelListScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    @get:Rule(order = 2) val folder = TemporaryFolder()
    /**
     * Lazy, so the copy is made inside the temporary folder only once the test first needs the
     * server.
     */
    private val server by lazy { startStandIn(folder.newFolder()) }

    @Before fun init() {
        // Both singletons are initialised before any screen that uses them is composed.
        AnalyticsManager.INSTANCE.init(app)
        UserAgentCache.INSTANCE.init(app)
    }

    @After fun stop() = server.stop()

    private fun waitFor(text: String) =
        compose.waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun liveChannelsShowTheProgrammeAndKeepAFavourite() {
        val played = mutableListOf<Pair<IptvStream, ChannelContext?>>()
        val model = PlaylistViewModel(app)
        compose.setContent {
            // The play callback stores each stream with its ChannelContext; inMiniPlayer shows the
            // preview with its own PlayerViewModel.
            CategoryScreen(
                server.portal(), "live", {}, {}, { s, c -> played += s to c }, viewModel = model,
                inMiniPlayer = true, playerViewModel = PlayerViewModel(app)
            )
        }
        // Waiting for the second channel shows that the whole list has loaded.
        waitFor("Stand-in Weather")
        // The first channel is previewed with its guide, which lists the programme on now.
        waitFor("News at the Hour")
        compose.onNodeWithText("Playing in mini player").performClick()
        // Exactly one play must be recorded: the previewed first channel, with both channels of
        // the list as its context.
        assertEquals("Stand-in News" to listOf("Stand-in News", "Stand-in Weather"),
            played.single().let { (s, c) -> s.name to c!!.allChannels.map { it.name } })

        // A long press marks the pressed row's channel, not the one in the preview; a second unmarks it.
        compose.onNodeWithText("Stand-in Weather").performTouchInput { longClick() }
        // Favourites are saved asynchronously, so the test waits on the view model's flow for the
        // favourite to appear.
        compose.waitFor { model.favoritesFlowFor("live").value.isNotEmpty() }
        compose.onNodeWithContentDescription("Add to favourites").assertExists()
        compose.onNodeWithText("Stand-in Weather").performTouchInput { longClick() }
        compose.waitFor { model.favoritesFlowFor("live").value.isEmpty() }

        compose.onNodeWithContentDescription("Add to favourites").performClick()
        compose.onNodeWithText("FAVORITES", substring = true).performClick()
        compose.waitFor { compose.onAllNodesWithText("Stand-in Weather").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithContentDescription("Remove from favourites").assertExists()
        // Index 0 is used because the name can appear on more than one node, such as the row and
        // the preview.
        compose.onAllNodesWithText("Stand-in News")[0].assertExists()
    }

    @Test fun moviesAndSeriesListAndSearchInACategory() {
        val opened = mutableListOf<IptvStream>()
        // Changing this snapshot state recomposes the same content, swapping the movie screen for
        // the series screen.
        var series by mutableStateOf(false)
        compose.setContent {
            if (series) SeriesScreen(server.portal(), { opened += it }, {}, null)
            else VodScreen(server.portal(), { opened += it }, {}, null)
        }
        waitFor("Action")
        compose.onNodeWithText("Action").performClick()
        waitFor("Night Shift")
        // The search runs inside the selected Action category, and typing "umbrella" must narrow
        // the list to the matching title.
        compose.onNodeWithText("Search…").performTextInput("umbrella")
        waitFor("The Lost Umbrella")
        compose.onNodeWithText("The Lost Umbrella").performClick()

        series = true
        waitFor("Drama")
        compose.onNodeWithText("Drama").performClick()
        waitFor("Lighthouse Keepers")
        compose.onNodeWithText("Lighthouse Keepers").performClick()
        // Both clicks must reach the open callback in order, one from each screen.
        assertEquals(listOf("The Lost Umbrella", "Lighthouse Keepers"), opened.map { it.name })
    }
}

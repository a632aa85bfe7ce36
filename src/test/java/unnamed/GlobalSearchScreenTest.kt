package unnamed

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.AnalyticsManager
import com.garvonex.a14kplayer.data.GlobalSearchViewModel
import com.garvonex.a14kplayer.data.IptvStream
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
@Config(application = Application::class)
class GlobalSearchScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Order 0 registers the host activity before the compose rule launches it.
     */
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    @get:Rule(order = 2) val folder = TemporaryFolder()
    /**
     * Lazy, so the portal starts only when the content first asks for it and inside the folder the
     * rule has created.
     */
    private val server by lazy { startStandIn(folder.newFolder()) }

    /**
     * Both singletons must be initialised before the screen and its view model are used.
     */
    @Before fun init() {
        AnalyticsManager.INSTANCE.init(app)
        UserAgentCache.INSTANCE.init(app)
    }

    @After fun stop() = server.stop()

    @Test fun aTypedWordFindsMoviesInTheirTabAndOpensOne() {
        val opened = mutableListOf<IptvStream>()
        val viewModel = GlobalSearchViewModel(app)
        compose.setContent {
            // The fifth argument records each opened stream, and the view model is passed in so
            // that this test's instance drives the screen.
            GlobalSearchScreen(server.portal(), false, {}, {}, { opened += it }, {}, null, viewModel)
        }
        // The Movies tab is chosen first, so the search results are expected among movies.
        compose.onNodeWithText("Movies").performClick()
        compose.onNodeWithText("Search...").performTextInput("umbrella")
        // Results arrive asynchronously from the portal, so the test waits for the title before
        // clicking it.
        compose.waitFor { compose.onAllNodes(hasText("The Lost Umbrella")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("The Lost Umbrella").performClick()
        // Exactly one stream, the clicked movie, must have been opened.
        assertEquals(listOf("The Lost Umbrella"), opened.map { it.name })
    }
}

/*
 * Checks the mini-player overlay's buttons and their auto-hide, using a PlayerViewModel made per
 * test instance. The expand and close callbacks append to a list, so the order of the two clicks
 * is checked. The compose main clock is then moved forward until the buttons hide, and a tap on
 * the root brings them back.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerPiecesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    private val vm = PlayerViewModel(app)

    @Test
    fun miniPlayerButtonsExpandAndCloseAndHideUntilTapped() {
        val calls = mutableListOf<String>()
        // No server is started; the test checks only the overlay's controls and callbacks.
        compose.setContent { MiniPlayerOverlay(IptvStream("News", "http://127.0.0.1/live/u/p/1"), vm, { calls += "close" }, { calls += "expand" }) }
        compose.onNodeWithText("⤢").performClick()
        compose.onNodeWithText("✕").performClick()
        assertEquals(listOf("expand", "close"), calls)
        // After 3 000 ms of test clock the ✕ button is gone, and a tap at (20, 20) shows it again.
        compose.mainClock.advanceTimeBy(3_000)
        compose.onNodeWithText("✕").assertDoesNotExist()
        compose.onRoot().performTouchInput { click(Offset(20f, 20f)) }
        compose.onNodeWithText("✕").assertExists()
    }
}

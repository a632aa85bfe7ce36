/*
 * Tests the accounts screen with two saved portals, one Xtream Codes and one M3U. Each row's label
 * carries a type suffix, and the current portal is also marked "(In Use)". The test starts from an
 * empty portal table, because the database outlives each test. It then saves both portals through
 * PortalViewModel and shows AccountsScreen with the Xtream portal as current. Through the UI it
 * checks that a long press on the device id copies it, that a row click reports the chosen
 * portal's id, and that editing renames a row. It also checks that deleting a row removes it.
 */
package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import android.content.ClipboardManager
import com.garvonex.a14kplayer.data.DeviceManager
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PortalRepository
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import com.garvonex.a14kplayer.data.UserPortal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountsScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Order 0 registers ComponentActivity before the compose rule at order 1 launches it.
     */
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()

    /**
     * Finds the button whose child carries the given content description and whose sibling shows
     * the row's text. The unmerged tree keeps the icon's description on its own node.
     */
    private fun rowButton(description: String, row: String) =
        compose.onNode(hasAnyChild(hasContentDescription(description)) and hasAnySibling(hasText(row)), useUnmergedTree = true)

    @Test fun listSwitchEditDelete() {
        // The database outlives a test in this process; start from no portals.
        runBlocking { PortalRepository(AppDatabase.getInstance(app)).deleteAll() }
        val viewModel = PortalViewModel(app)
        val xtream = UserPortal(panelType = PanelType.XTREAM_CODES, serverUrl = "http://a", username = "demo", password = "demo123", displayName = "Playlist 1")
        val m3u = UserPortal(panelType = PanelType.M3U_URL, serverUrl = "http://b/get.php", displayName = "Playlist 2")
        viewModel.save(xtream)
        viewModel.save(m3u)
        var switchedTo: String? = null
        // Passing xtream.id as the current portal is what marks its row "(In Use)"; the first
        // callback records the id of a portal chosen for switching.
        compose.setContent { AccountsScreen(xtream.id, { switchedTo = it }, {}, {}, portalViewModel = viewModel) }
        // The portals load asynchronously, so the test waits for the second row before asserting
        // on the first.
        compose.waitFor { compose.onAllNodes(hasText("Playlist 2 (M3U)")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Playlist 1 (XC) (In Use)").assertExists()
        val deviceId = DeviceManager.INSTANCE.getFormattedDeviceId(app)
        // A long press on the device id must put exactly that text on the system clipboard.
        compose.onNodeWithText(deviceId).performTouchInput { longClick() }
        assertEquals(deviceId, app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)

        compose.onNodeWithText("Playlist 2 (M3U)").performClick()
        assertEquals(m3u.id, switchedTo)

        rowButton("Edit", "Playlist 1 (XC) (In Use)").performClick()
        // The first text field in the edit form takes the new name, which then shows as "Home (XC)
        // (In Use)".
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Home")
        compose.onNodeWithText("Save").performClick()
        compose.waitFor { compose.onAllNodes(hasText("Home (XC) (In Use)")).fetchSemanticsNodes().isNotEmpty() }

        // Deleting the non-current row must remove it from the list once the change has been
        // applied.
        rowButton("Delete", "Playlist 2 (M3U)").performClick()
        compose.waitFor { compose.onAllNodes(hasText("Playlist 2 (M3U)")).fetchSemanticsNodes().isEmpty() }
    }
}

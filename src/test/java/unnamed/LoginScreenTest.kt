/*
 * Drives the login screen against a local portal server and checks which inputs create a portal
 * and where the result goes. Each test runs on a fresh class instance, so it has its own server,
 * view model, navigation stack starting at "login" and selected-portal state. showLogin wipes
 * stored app data, then composes LoginScreen with a PortalSelectionHandler built over that stack
 * and state as its login callback. A successful sign-in shows up as a PortalHolder on top of
 * navStack. After that, the tests poll the view model and preferences for the saved portal.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.PanelType
import com.google.firebase.database.FirebaseDatabase
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.SessionManager
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.clearAppData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import portalstub.PortalServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Rule order 0 wraps order 1, so the activity host is set up before the compose rule starts
     * and released after it ends.
     */
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    /**
     * Created per test instance and stopped in stopServer; every entered URL and expected value is
     * built from server.url().
     */
    private val server = PortalServer.start(File("stubs/portal-data"), 0)
    private val viewModel = PortalViewModel(app)
    /**
     * Only the handler changes this list; "login" stays the sole entry until a sign-in succeeds.
     */
    private val navStack = mutableStateListOf<Any?>("login")
    private val selected = mutableStateOf<UserPortal?>(null)

    @Before fun showLogin() {
        // Portals left by other tests would change the new portal's name ("Playlist N").
        clearAppData(app)
        compose.setContent {
            val handler = PortalSelectionHandler(viewModel, rememberCoroutineScope(), navStack, selected, SettingsPreferences(app), 2)
            @Suppress("UNCHECKED_CAST")
            LoginScreen(onLoginClick = handler as (UserPortal) -> Unit, portalViewModel = viewModel)
        }
    }

    @After fun stopServer() = server.stop()

    /**
     * Text fields in composition order: 0 takes the server URL or code, 1 the username, 2 the
     * password.
     */
    private fun field(i: Int) = compose.onAllNodes(hasSetTextAction())[i]

    private fun waitForText(text: String) = compose.waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test fun xtreamPortalIsAddedOnlyWithRightPassword() {
        field(0).performTextInput(server.url())
        field(1).performTextInput("demo")
        // With the password still empty, Sign In stays disabled.
        compose.onNodeWithText("Sign In").assertIsNotEnabled()
        field(2).performTextInput("wrong")
        compose.onNodeWithText("Sign In").performClick()
        waitForText("Login failed — check your server URL, username and password")
        // A rejected login leaves the stack holding only the login entry.
        assertEquals(listOf("login"), navStack)

        // A server code is looked up in the Realtime Database (the stand-in answers what the test stored).
        FirebaseDatabase.getInstance().getReference("server_codes/7").setValue(server.url())
        // Field 1 keeps "demo"; only the server field and the password change here.
        field(0).performTextClearance()
        field(0).performTextInput("7")
        field(2).performTextClearance()
        field(2).performTextInput("demo123")
        compose.onNodeWithText("Sign In").performClick()
        compose.waitFor { navStack.last() is PortalHolder }
        val portal = (navStack.last() as PortalHolder).portal
        // The panel type is the untouched default, and the server URL is the one looked up for
        // code 7. "Playlist 1" follows from the data cleared in showLogin.
        assertEquals(listOf(PanelType.XTREAM_CODES, server.url(), "demo", "Playlist 1"), listOf(portal.panelType, portal.serverUrl, portal.username, portal.displayName))
        compose.waitFor { checkOffMain { viewModel.getById(portal.id) == portal } }
        compose.waitFor { checkOffMain { SettingsPreferences(app).getLastPortalId() == portal.id } }
        assertEquals(server.url(), SessionManager.loadCredentials(app).serverUrl)
        // Removing the entry stops code 7 from resolving in later tests.
        FirebaseDatabase.getInstance().getReference("server_codes/7").setValue(null)
    }

    @Test fun m3uPortalIsAdded() {
        compose.onNodeWithText("Select Panel Type").performClick()
        compose.onNodeWithText("M3U").performClick()
        // An M3U portal needs only the playlist URL; no username or password is typed.
        field(0).performTextInput("${server.url()}/get.php?username=demo&password=demo123&type=m3u_plus")
        compose.onNodeWithText("Sign In").performClick()
        compose.waitFor { navStack.last() is PortalHolder }
        // Besides pushing a PortalHolder, the handler records the chosen portal in selected.
        assertEquals(PanelType.M3U_URL, selected.value?.panelType)
    }
}

/*
 * Drives the settings screen at a 1280 by 800 dp configuration and checks what it writes through
 * SettingsPreferences and PortalViewModel. show composes SettingsScreen over the lazily made
 * portal view model. Each test then clicks through dialogs by their text and polls stored flows
 * through checkOffMain until a change is stored, before asserting on it. The tests cover persisted
 * player and display settings, the parental PIN, and portal backup and restore through the
 * Downloads folder and a document picker. They also cover the speed test against a local portal
 * server and the information dialogs.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.BufferSize
import androidx.media3.common.MimeTypes
import com.garvonex.a14kplayer.data.DeviceManager
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.OtherSettings
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PlayerEngine
import com.garvonex.a14kplayer.data.PlayerSettings
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import com.garvonex.a14kplayer.data.UserPortal
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class SettingsScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()
    private val settings = SettingsPreferences(app)
    /**
     * Made on first use, either by show or by a test that saves portals before the screen is
     * shown.
     */
    private val portals by lazy { PortalViewModel(app) }

    private fun show() = compose.setContent { SettingsScreen({}, {}, portals, {}, {}, null, null) }
    private fun click(text: String) = compose.onNodeWithText(text).performClick()
    /**
     * Substring match with a 10 000 ms limit, since most of these texts sit inside longer
     * messages.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun eachSettingIsKeptForTheNextStart() {
        show()
        // One click each on hardware acceleration and auto-play flips them, as the asserted
        // PlayerSettings(false, LARGE, true) shows.
        click("Player Settings"); click("Hardware Acceleration"); click("Large"); click("Auto-play next episode"); click("Done")
        click("Player"); click("External player"); click("Done")
        click("Stream Type"); click("HLS (.m3u8)"); click("Done")
        click("Other Settings"); click("Show channel numbers"); click("Show channel logos")
        // The EPG offset slider takes its value in hours: -5 is shown as "-5h" and stored as -5.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(-5f) }
        waitForText("EPG time offset: -5h"); click("Done")
        click("Language"); click("French"); click("Done")
        // Language is the last choice made, and the test waits for it to be stored before reading
        // everything back.
        compose.waitFor { checkOffMain { settings.language.first() == "French" } }

        // A restarted app reads them through new SettingsPreferences; the settings screen shows them again.
        val restarted = SettingsPreferences(app)
        runBlocking {
            assertEquals(PlayerSettings(false, BufferSize.LARGE, true), restarted.playerSettings.first())
            // One click each leaves both display toggles off, next to the offset of -5.
            assertEquals(OtherSettings(false, false, -5), restarted.otherSettings.first())
            assertEquals(listOf(PlayerEngine.EXTERNAL, StreamTypePref.HLS, "French"),
                listOf(restarted.playerEngine.first(), restarted.streamTypePreference.first(), restarted.language.first()))
        }
        // Reopening the dialog must show the stored offset, not a default.
        click("Other Settings"); waitForText("EPG time offset: -5h"); click("Done")

        // The player reads the stream type: with HLS chosen, a URL without an extension is played as HLS.
        val player = PlayerViewModel(app)
        compose.waitFor {
            // loadStream runs again on each poll until a load picks up the stored HLS choice and
            // gives the media item the M3U8 MIME type, even though the URL has no extension.
            player.loadStream(IptvStream("News", "http://127.0.0.1:9/live/u/p/1"), 0L, "live", "")
            player.player.currentMediaItem?.localConfiguration?.mimeType == MimeTypes.APPLICATION_M3U8
        }
        // The view model is made outside any activity, so playback is stopped here by hand.
        player.stopPlayback()
    }

    @Test
    fun aParentalPinIsSetThenAskedForToTurnItOff() {
        show()
        click("Parental PIN")
        // Field 0 is the new PIN and field 1 its confirmation; 1243 does not match 1234, so
        // nothing is stored yet.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("1243")
        click("Set PIN"); waitForText("PINs do not match")
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("1234")
        click("Set PIN")
        // The stored value is the output of SettingsPreferences.hashPin, so the check compares
        // hashes, not the digits.
        compose.waitFor { checkOffMain { settings.parentalPinHash.first() == SettingsPreferences.hashPin("1234") } }
        waitForText("Parental PIN set")

        click("Parental PIN")
        // With a PIN set, the same entry asks for the current one before disabling it.
        waitForText("Current PIN")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("9999")
        click("Disable"); waitForText("Wrong PIN")
        // A wrong current PIN leaves the stored hash in place.
        assertNotEquals(null, runBlocking { settings.parentalPinHash.first() })
        compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
        click("Disable")
        compose.waitFor { checkOffMain { settings.parentalPinHash.first() == null } }
        waitForText("Parental PIN disabled")
    }

    @Test
    fun portalsAreBackedUpAndADeletedOneIsRestored() {
        val kept = UserPortal(panelType = PanelType.XTREAM_CODES, serverUrl = "http://127.0.0.1:1", username = "a", password = "p", displayName = "Kept")
        val lost = UserPortal(panelType = PanelType.M3U_URL, serverUrl = "http://127.0.0.1:1/list.m3u", displayName = "Lost")
        portals.save(kept); portals.save(lost)
        // Saving completes off the UI thread, so the test waits until the second portal can be
        // read back.
        compose.waitFor { checkOffMain { portals.getById(lost.id) != null } }
        show()
        click("Backup & Restore"); waitForText("saved portal account(s) to Downloads/a14k_backup.json")
        click("Backup to Downloads"); waitForText("Backup saved to Downloads")
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "a14k_backup.json")
        // The backup is a JSON array of portal objects; only their displayName values are
        // compared.
        val names = JSONArray(file.readText()).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("displayName") } }
        // containsAll allows the backup to hold further saved portals besides these two.
        assertTrue(names.containsAll(listOf("Kept", "Lost")))

        portals.delete(lost.id)
        compose.waitFor { checkOffMain { portals.getById(lost.id) == null } }
        click("Restore from file")
        // Restore starts a document picker for a result, and Robolectric's shadow answers with the
        // backup file's Uri as if it had been picked.
        val picker = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(compose.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitForText("portal(s) restored")
        // The restored portal must equal the deleted one, read back by the same id.
        compose.waitFor { checkOffMain { portals.getById(lost.id) == lost } }
    }

    @Test
    fun theSpeedTestDownloadsFromTheCurrentPortal() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        try {
            val portal = UserPortal(panelType = PanelType.XTREAM_CODES, serverUrl = server.url(), username = "demo", password = "demo123")
            portals.save(portal)
            // The screen under test takes the portal stored as last used, so this points the speed
            // test at the local server.
            runBlocking { settings.setLastPortalId(portal.id) }
            compose.waitFor { checkOffMain { portals.getById(portal.id) != null } }
            show()
            click("Speed Test")
            waitForText(" Mbps")
            // Both parts of the result text must appear: a rate in Mbps and a byte count with its
            // time.
            waitForText(" bytes in ")
        } finally {
            server.stop()
        }
    }

    @Test
    fun theInfoAndProDialogsShowThisDevice() {
        // The same formatted ID must appear in both the About dialog and the Pro dialog.
        val deviceId = DeviceManager.INSTANCE.getFormattedDeviceId(app)
        show()
        click("About A14K Player"); waitForText("ID: $deviceId"); waitForText("Package: ${app.packageName}"); click("Close")
        click("Upgrade to Pro"); waitForText(deviceId); waitForText("Send ID on WhatsApp to upgrade"); click("Maybe Later")
        click("Remote Control"); waitForText("OK/Center selects"); click("Got it")
        click("Contact Support"); waitForText("Contact us for subscription & support")
    }
}

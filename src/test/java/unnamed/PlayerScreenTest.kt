/*
 * Plays streams from a local portal server inside a Robolectric-built MainActivity and checks
 * PlayerScreen against its PlayerViewModel's state and Media3 player. The empty compose rule
 * launches no activity of its own. Each test builds the activity, sets PlayerScreen as its content
 * and then queries that composition. Each test first stores StreamTypePref.AUTO, then polls the
 * view model with the waitFor helper. The finally blocks destroy the activity and stop the server,
 * and also stop playback wherever the view model was made directly, so a failed assertion leaves
 * none of them running.
 */
package unnamed

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.data.Episode
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.EpisodeContextKt.buildEpisodeStream
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.portal
import com.garvonex.a14kplayer.data.StreamTypePref
import com.garvonex.a14kplayer.data.waitFor
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val compose = createEmptyComposeRule()

    /** A stand-in movie plays on the phone overlay: the slider seeks, Pause pauses, Play resumes, Back leaves. */
    @Test fun moviePlaysPausesResumesAndLeaves() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        // The stored stream type outlives a test class here; the default lets the URL pick it.
        runBlocking { SettingsPreferences(app).setStreamTypePreference(StreamTypePref.AUTO) }
        val vm = PlayerViewModel(app)
        // Only built here; setup runs inside the try, so a failure there still reaches the
        // cleanup.
        val host = Robolectric.buildActivity(MainActivity::class.java)
        try {
            var left = false
            val stream = IptvStream("Harbour Chase", "${server.url()}/movie/demo/demo123/201.mp4")
            host.setup().get().setContent {
                // Start position 0; the leave callback only records that it ran.
                PlayerScreen(stream, Modifier, 0L, "201", "movie", null, null, { left = true }, { _, _ -> }, true, vm)
            }
            compose.waitForIdle()
            waitFor { vm.uiState.value.isPlaying }
            // The seek bar is found by its SetProgress semantics action, since it has no text.
            val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(10_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            // The slider's value is a fraction of the duration: 0.5 must land exactly on duration
            // / 2, for example 5 000 of 10 000.
            assertEquals(vm.duration / 2, vm.currentPosition)
            compose.onNodeWithContentDescription("Pause").performClick()
            // Pause is checked through playWhenReady, the requested state, and Play through
            // isPlaying.
            waitFor { !vm.player.playWhenReady }
            compose.onNodeWithContentDescription("Play").performClick()
            waitFor { vm.uiState.value.isPlaying }
            compose.onNodeWithContentDescription("Back").performClick()
            assertTrue(left)
        } finally {
            vm.stopPlayback()
            host.destroy()
            server.stop()
        }
    }

    /** A live stream whose server is down shows the error panel; Retry plays it once the server is up; a refused movie turns to VLC. */
    @Test fun failedStreamShowsErrorPanelRetriesAndFallsBackToVlc() {
        // A free port is taken and released at once, so the live stream first points at a port
        // with no server, and loading it fails.
        val port = ServerSocket(0).use { it.localPort }
        runBlocking { SettingsPreferences(app).setStreamTypePreference(StreamTypePref.AUTO) }
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The activity's model, as in the app: destroying the activity cancels the VLC start (libVLC can't load here).
        val vm = ViewModelProvider(host.get())[PlayerViewModel::class.java]
        var server: PortalServer? = null
        try {
            var left = false
            // State-backed, so assigning a new stream below recomposes PlayerScreen with it.
            var stream by mutableStateOf(IptvStream("News", "http://127.0.0.1:$port/live/demo/demo123/101.ts"))
            host.get().setContent { PlayerScreen(stream, Modifier, 0L, "live", null, null, null, { left = true }, { _, _ -> }, true, vm) }
            compose.waitForIdle()
            waitFor { vm.uiState.value.error != null }
            // Back on the error panel reaches the same leave callback.
            compose.onNodeWithText("Back").performClick()
            assertTrue(left)
            // The server now starts on that same port, so Retry requests the very URL that failed.
            server = PortalServer.start(File("stubs/portal-data"), port)
            compose.onNodeWithText("Retry").performClick()
            waitFor { vm.uiState.value.isPlaying }
            // After a successful retry the error panel and its Retry button are gone.
            compose.onNodeWithText("Retry").assertDoesNotExist()
            // "wrong" in place of the password makes the server refuse the movie, which the view
            // model answers by setting switchToVlc.
            stream = IptvStream("Harbour Chase", "${server.url()}/movie/demo/wrong/201.mp4")
            compose.waitForIdle()
            waitFor { vm.uiState.value.switchToVlc }
            // The VLC view is composed and hands itself to retryWithVlc, which takes the request.
            compose.onNodeWithText("Loading with alternate player...").assertExists()
            // The flag is a one-shot request: it is back to false once taken.
            assertFalse(vm.uiState.value.switchToVlc)
        } finally {
            host.destroy()
            server?.stop()
        }
    }

    /** At an episode's end the prompt offers Cancel and Play Now; Play Now plays the next episode in the player's place. */
    @Test fun episodeEndOffersAndPlaysTheNextEpisode() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        runBlocking { SettingsPreferences(app).setStreamTypePreference(StreamTypePref.AUTO) }
        val vm = PlayerViewModel(app)
        val host = Robolectric.buildActivity(MainActivity::class.java)
        try {
            // Two episodes of one season; index 0 in the context below marks the first as the one
            // playing.
            val episodes = listOf(Episode("3011", "The Arrival", 1, 1, "", "", "mp4"), Episode("3012", "Storm Night", 2, 1, "", "", "mp4"))
            val ctx = EpisodeContext(server.portal(), episodes, 0, "301", "Lighthouse Keepers", "", "Drama")
            val first = buildEpisodeStream(ctx, episodes[0])
            // PlayerScreen is composed from the last entry of this stack, so replacing that entry
            // switches what plays.
            val navStack = mutableStateListOf<PortalResult>(BackItem(first, 0L, "series", first.name, ctx))
            host.setup().get().setContent {
                val top = navStack.last() as BackItem
                PlayerScreen(top.stream, Modifier, top.position, top.title, top.subtitle, top.episodeContext, null, {}, SelectionAction(navStack, 1), true, vm)
            }
            compose.waitForIdle()
            // Waits for the clip to play to its end, which brings up the prompt naming the next
            // episode, Storm Night.
            waitFor { vm.player.playbackState == Player.STATE_ENDED }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Play Now").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Storm Night").assertExists()
            compose.onNodeWithText("Cancel").assertExists()
            compose.onNodeWithText("Play Now").performClick()
            compose.waitForIdle()
            // Still one entry: the next episode replaced the BackItem instead of being pushed on
            // top of it.
            assertEquals(1, navStack.size)
            // The view model now holds the second episode's URL, built from id 3012 and its mp4
            // container.
            assertEquals("${server.url()}/series/demo/demo123/3012.mp4", vm.currentStream?.url)
        } finally {
            vm.stopPlayback()
            host.destroy()
            server.stop()
        }
    }

    /** The subtitle button turns text tracks off; Audio & Subtitles lists the clip's audio track and Off, and picking the track selects it. */
    @Test fun subtitleToggleAndTrackDialogPickAudio() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        runBlocking { SettingsPreferences(app).setStreamTypePreference(StreamTypePref.AUTO) }
        val vm = PlayerViewModel(app)
        val host = Robolectric.buildActivity(MainActivity::class.java)
        try {
            val stream = IptvStream("Harbour Chase", "${server.url()}/movie/demo/demo123/201.mp4")
            host.setup().get().setContent { PlayerScreen(stream, Modifier, 0L, "movie", null, null, null, {}, { _, _ -> }, true, vm) }
            compose.waitForIdle()
            waitFor { vm.uiState.value.isPlaying }
            // Sent as the semantics click action. Afterwards text tracks are among the disabled
            // track types, and the button's description reads Subtitles OFF.
            compose.onNodeWithContentDescription("Subtitles ON").performSemanticsAction(SemanticsActions.OnClick)
            assertTrue(C.TRACK_TYPE_TEXT in vm.player.trackSelectionParameters.disabledTrackTypes)
            compose.onNodeWithContentDescription("Subtitles OFF").assertExists()
            compose.onNodeWithContentDescription("Audio/Subtitles").performClick()
            compose.onNodeWithText("Audio & Subtitles").assertExists()
            compose.onNodeWithText("Off").assertExists()
            // "und", the ISO 639 code for an undetermined language, labels the clip's audio track.
            // Picking it leaves exactly one override, of audio type.
            compose.onNodeWithText("und").performClick()
            assertEquals(C.TRACK_TYPE_AUDIO, vm.player.trackSelectionParameters.overrides.values.single().type)
        } finally {
            vm.stopPlayback()
            host.destroy()
            server.stop()
        }
    }
}

package unnamed

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.StreamTypePref
import com.garvonex.a14kplayer.data.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        val host = Robolectric.buildActivity(MainActivity::class.java)
        try {
            var left = false
            val stream = IptvStream("Harbour Chase", "${server.url()}/movie/demo/demo123/201.mp4")
            host.setup().get().setContent {
                PlayerScreen(stream, Modifier, 0L, "201", "movie", null, null, { left = true }, { _, _ -> }, true, vm)
            }
            compose.waitForIdle()
            waitFor { vm.uiState.value.isPlaying }
            val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(10_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            assertEquals(vm.duration / 2, vm.currentPosition)
            compose.onNodeWithContentDescription("Pause").performClick()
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
}

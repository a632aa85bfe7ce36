package unnamed

import android.app.Application
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    @get:Rule(order = 0) val host = activityHost(app)
    @get:Rule(order = 1) val compose = createComposeRule()
    private val dao = AppDatabase.getInstance(app).downloadedMovieDao()

    /**
     * Runs on IO so that emptying the database does not block the main thread.
     */
    @Before fun start() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).clearAllTables() }

    /** A movie downloads with progress, is listed, plays from the device with the portal stopped, and is removed. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test fun downloadedMovieIsListedPlaysOfflineAndIsRemoved() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        val progress = CopyOnWriteArrayList<Float>()
        // With the Unconfined dispatcher the collector starts at once in the caller's thread, so
        // no early progress value for 201 is missed.
        val watch = GlobalScope.launch(Dispatchers.Unconfined) { A1DownloadManager.downloadStates.collect { m -> m["201"]?.let { progress += it.progress } } }
        A1DownloadManager.downloadMovie(app, IptvStream("Harbour Chase", "${server.url()}/movie/demo/demo123/201.mp4", tvgId = "201"))
        compose.waitFor { A1DownloadManager.downloadStates.value["201"]?.isComplete == true }
        // A title with the same safe file name is saved to a file of its own.
        A1DownloadManager.downloadMovie(app, IptvStream("Harbour-Chase", "${server.url()}/movie/demo/demo123/202.mp4", tvgId = "202"))
        compose.waitFor { A1DownloadManager.downloadStates.value["202"]?.isComplete == true }
        // "Harbour Chase" and "Harbour-Chase" are meant to give the same safe file name, yet each
        // download must get its own path.
        assertNotEquals(A1DownloadManager.downloadStates.value["201"]!!.filePath, A1DownloadManager.downloadStates.value["202"]!!.filePath)
        // The watcher is cancelled before the server stops, so later emissions are not recorded.
        watch.cancel()
        server.stop()
        // At least one value strictly between 0 and 1 shows that progress was reported during the
        // transfer, not only at the end.
        assertTrue(progress.any { it > 0f && it < 1f })
        // Recorded as the movie's detail screen records a completed download.
        val path = A1DownloadManager.downloadStates.value["201"]!!.filePath
        // The screen lists only what is in the database, so the finished download is recorded
        // here.
        runBlocking { dao.insert(DownloadedMovie("201", "Harbour Chase", path, "")) }

        val played = mutableListOf<IptvStream>()
        compose.setContent { DownloadsScreen({}, { played += it }, null) }
        compose.waitFor { compose.onAllNodesWithText("Harbour Chase").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("PLAY").performClick()
        // PLAY must open the local file, not the portal URL, since the server is already stopped.
        assertEquals("file://$path", played.single().url)
        val player = PlayerViewModel(app)
        player.loadStream(played.single(), 0L, "movie", "")
        // The data package's waitFor is used because the player runs outside the compose rule's
        // idling.
        com.garvonex.a14kplayer.data.waitFor { player.uiState.value.isPlaying && player.currentPosition > 0 }

        // The first click presses the row's Remove icon; the second presses the confirmation
        // button with the same label.
        compose.onNodeWithContentDescription("Remove").performClick()
        compose.onNodeWithText("Remove").performClick()
        compose.waitFor { compose.onAllNodesWithText("Harbour Chase").fetchSemanticsNodes().isEmpty() }
        // Confirming must delete the file from storage as well as hide the row.
        assertFalse(File(path).exists())
        assertEquals(null, runBlocking { dao.getById("201") })
    }
}

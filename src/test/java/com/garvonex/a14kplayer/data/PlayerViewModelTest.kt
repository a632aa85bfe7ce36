/*
 * Drives PlayerViewModel on a real ExoPlayer, playing a 2-second clip from the app's resources
 * that a JDK HttpServer on a loopback port serves. The server answers every path with the same
 * bytes, so the movie and channel URLs are only labels. Each test runs from cleared app data, and
 * the server is stopped afterwards. waitFor moves Robolectric's main-looper clock while also
 * sleeping in real time, which lets playback and the watch-history write progress. The tests check
 * pause, saved position, seeking and wrap-around channel switching.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player model on a real ExoPlayer, fed the app's 2 s clip by a local HTTP server. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val clip = File("src/main/res/raw/splash_video.mp4").readBytes()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Sends status 200 with the exact byte length and then the whole clip, whatever path is
        // requested.
        createContext("/") { ex -> ex.sendResponseHeaders(200, clip.size.toLong()); ex.responseBody.use { it.write(clip) } }
        start()
    }
    /**
     * The server binds to port 0, so the port the system actually gave is read back for each URL.
     */
    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    // The settings test leaves HLS as the stream type, which this clip would be played as.
    @Before fun startClean() = clearAppData(app)
    @After fun stopServer() = server.stop(0)

    /** Runs the main looper, moving the clock ExoPlayer plays by, until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // Fifteen-second real-time deadline; check throws IllegalStateException with "timed out"
        // once it passes.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A short real sleep lets work on other threads, such as loading the clip, catch up
            // with the advanced looper clock.
            Thread.sleep(5)
        }
    }

    @Test
    fun moviePlaysPausesSeeksAndKeepsItsPosition() {
        val vm = PlayerViewModel(app)
        // Starts from position 0 as a movie; the tvgId "7" is the key the watch history is saved
        // under.
        vm.loadStream(IptvStream("Film", url("/movie/u/p/7.mp4"), tvgId = "7"), 0L, "movie", "")
        waitFor { vm.uiState.value.isPlaying && vm.currentPosition >= 500 }
        assertEquals("Film", vm.uiState.value.currentStreamName)

        vm.togglePlayPause()
        waitFor { !vm.uiState.value.isPlaying }
        val dao = AppDatabase.getInstance(app).watchHistoryDao()
        // The history row is written after the pause, so the test polls for it before reading it.
        waitFor { runBlocking { dao.getById("7") } != null }
        val saved = runBlocking { dao.getById("7") }!!
        assertEquals(2000L, saved.duration)
        // The saved position must lie past the 500 ms reached before the pause and before the
        // clip's 2000 ms end.
        assertTrue(saved.lastPosition in 500L..1800L)

        vm.seekTo(1500)
        assertEquals(1500L, vm.currentPosition)
        vm.seekBack()
        // From 1500 ms the back step reaches the start, and the position reads 0.
        assertEquals(0L, vm.currentPosition)
    }

    @Test
    fun channelSwitchPlaysTheNeighbourAndWrapsAround() {
        val vm = PlayerViewModel(app)
        val channels = listOf(IptvStream("One", url("/live/u/p/1")), IptvStream("Two", url("/live/u/p/2")))
        // The context starts at index 1 ("Two"), so switching forward by 1 must wrap to index 0
        // ("One"), and switching back by 1 from there must wrap to "Two".
        vm.setChannelContext(ChannelContext(channels, 1))
        assertEquals("One", vm.switchChannel(1))
        assertEquals(channels[0].url, vm.currentStream?.url)
        assertEquals("Two", vm.switchChannel(-1))
        // Checks that the player itself was given the new item, not only the view model's record
        // of it.
        assertEquals(channels[1].url, vm.player.currentMediaItem?.localConfiguration?.uri.toString())
    }
}

package unnamed

import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.XtreamHttpClient
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/** What the speed test dialog shows: the measured download, or why it failed. */
sealed class SpeedTestState
class SpeedTestSuccess(val result: SpeedTestResult) : SpeedTestState()
class SpeedTestFailure(val message: String) : SpeedTestState()

/** [bytes] read in [millis] ms. */
class SpeedTestResult(val bytes: Long, val millis: Long) {
    val mbps: Double get() = bytes * 8 / 1_000_000.0 / (millis.coerceAtLeast(1) / 1000.0)
}

/**
 * Downloads the portal's playlist (the M3U URL itself, or the Xtream get.php playlist) once and
 * times the whole body.
 */
class SpeedTestBlock(private val portal: UserPortal?) : suspend (CoroutineScope) -> SpeedTestResult {
    override suspend fun invoke(scope: CoroutineScope): SpeedTestResult {
        val p = portal ?: throw IllegalStateException("No portal selected")
        val url = if (p.panelType == PanelType.M3U_URL) p.serverUrl else XtreamApi.m3uUrl(p.serverUrl, p.username, p.password)
        val start = System.nanoTime()
        XtreamHttpClient.INSTANCE.get().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Server answered HTTP ${response.code}")
            var bytes = 0L
            val buffer = ByteArray(64 * 1024)
            response.body!!.byteStream().use { input ->
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    bytes += n
                }
            }
            return SpeedTestResult(bytes, (System.nanoTime() - start) / 1_000_000)
        }
    }
}

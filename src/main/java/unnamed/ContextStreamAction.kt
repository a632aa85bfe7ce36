package unnamed

import android.content.Context
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.IptvStream

/** An episode row's download button: downloads the episode's stream (kind 8, the only one used). */
class ContextStreamAction(
    private val context: Context,
    private val stream: IptvStream,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = A1DownloadManager.downloadMovie(context, stream)
}

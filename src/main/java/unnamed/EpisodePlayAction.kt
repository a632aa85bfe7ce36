package unnamed

import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.IptvStream

/** An episode row's click: hands the episode to the series screen's select action from the start. */
class EpisodePlayAction(
    private val onEpisodeSelected: (IptvStream, Long, String, EpisodeContext) -> Unit,
    private val stream: IptvStream,
    private val label: String,
    private val episodeContext: EpisodeContext,
) : () -> Unit {
    override fun invoke() = onEpisodeSelected(stream, 0L, label, episodeContext)
}

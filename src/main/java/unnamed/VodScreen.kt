package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal

/**
 * The portal's movies: categories and a poster grid. [onMovieSelected] opens a movie's page,
 * [onPlay] plays a downloaded one.
 */
@Composable
fun VodScreen(
    portal: UserPortal,
    onMovieSelected: (IptvStream) -> Unit,
    onPlay: (IptvStream) -> Unit,
    modifier: Modifier?,
) {
    CategoryScreen(
        portal, "vod", onPlay, onMovieSelected, modifier = modifier ?: Modifier
    )
}

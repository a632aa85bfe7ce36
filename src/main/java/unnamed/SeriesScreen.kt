package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.UserPortal

/**
 * The portal's series: categories and a poster grid. [onSeriesSelected] opens a series' page,
 * [onPlay] plays a downloaded episode.
 */
@Composable
fun SeriesScreen(
    portal: UserPortal,
    onSeriesSelected: (IptvStream) -> Unit,
    onPlay: (IptvStream) -> Unit,
    modifier: Modifier?,
) {
    CategoryScreen(
        portal, "series", onPlay, onSeriesSelected, modifier = modifier ?: Modifier
    )
}

/*
 * Draws the two kinds of grid tile, a category folder and a stream poster. CategoryRow and
 * StreamRow both wrap their content in the private Tile, which holds the focus flag and draws the
 * focus border. Tile also attaches the optional FocusRequester and routes click, long-click and
 * focus callbacks. Title adds a caption of at most two lines when showTitle is set. mutedColor
 * passes a chosen stream to onStreamSelected, adding the series state's value only in series mode.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.XtreamCategory

/** The tiles of the grids: a folder and a stream poster. */
@OptIn(ExperimentalFoundationApi::class)
object ComposeBlock {

    /** Hands a chosen stream on, with the series state when the list shows series. */
    fun mutedColor(onStreamSelected: (IptvStream, Any?) -> Unit, isSeriesMode: Boolean, seriesState: State<*>, stream: IptvStream) {
        // seriesState is read at the moment of the call, so the callback gets the state as it is
        // when the stream is picked; outside series mode the second argument is null.
        onStreamSelected(stream, if (isSeriesMode) seriesState.value else null)
    }

    @Composable
    fun CategoryRow(
        category: XtreamCategory,
        allowFocus: Boolean,
        showTitle: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onFocus: () -> Unit,
        focusRequester: FocusRequester?,
    ) {
        // enabled goes only to combinedClickable, so a disabled folder ignores clicks and long
        // clicks; whether it can take focus depends on allowFocus alone.
        Tile(allowFocus, enabled, focusRequester, onClick, onLongClick, onFocus) {
            // Same 2:3 box as StreamRow's poster, so folders and posters line up in a row: a tile
            // 120 dp wide gets a 180 dp tall icon area.
            Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f), contentAlignment = Alignment.Center) {
                Icon(Icons.Default.Folder, category.name, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            }
            // A positive count is appended, e.g. name "Movies" with count 12 gives "Movies (12)";
            // a count of zero or below shows the bare name.
            if (showTitle) Title(if (category.count > 0) "${category.name} (${category.count})" else category.name)
        }
    }

    @Composable
    fun StreamRow(
        stream: IptvStream,
        allowFocus: Boolean,
        showTitle: Boolean,
        isFavorite: Boolean,
        focusRequester: FocusRequester?,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onFocus: () -> Unit,
    ) {
        // Stream tiles are always clickable; only allowFocus limits them.
        Tile(allowFocus, true, focusRequester, onClick, onLongClick, onFocus) {
            Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(Color(0xFF222222))) {
                StreamThumbnailKt.StreamThumbnail(
                    stream.logoUrl, "", stream.name, Modifier.fillMaxSize(), ContentScale.Crop, null, null, true,
                    currentComposer, 0, 192
                )
                // Drawn after the thumbnail in the same Box, so the star sits on top of the poster
                // in its top-end corner.
                if (isFavorite) {
                    Icon(
                        Icons.Default.Star, "Favourite", tint = Color(0xFFFFD600),
                        modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(18.dp)
                    )
                }
            }
            if (showTitle) Title(stream.name)
        }
    }

    @Composable
    private fun Tile(
        allowFocus: Boolean,
        enabled: Boolean,
        focusRequester: FocusRequester?,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onFocus: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // Per-tile focus flag, set by onFocusChanged below and used only to draw the border.
        var focused by remember { mutableStateOf(false) }
        // clip comes before background so the fill follows the rounded corners. When unfocused the
        // border is 0 dp and transparent, so the tile does not change size on focus. canFocus =
        // allowFocus can keep a tile out of focus navigation while clicks still work. onFocus
        // fires only when focus is gained, not when it is lost.
        Column(
            Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1A1A1A))
                .border(if (focused) 3.dp else 0.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(8.dp))
                .onFocusChanged { focused = it.isFocused; if (it.isFocused) onFocus() }
                .focusProperties { canFocus = allowFocus }
                .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onLongClick)
        ) { content() }
    }

    /**
     * Long names are cut to two lines and end with an ellipsis.
     */
    @Composable
    private fun Title(text: String) {
        Text(
            text, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(6.dp)
        )
    }
}

package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.garvonex.a14kplayer.data.IptvStream

/** The key PlaylistViewModel.toggleFavorite stores for a stream. */
internal fun favoriteKey(stream: IptvStream): String =
    if (stream.isSeries) "${stream.seriesId ?: stream.url}_${stream.name}" else stream.url

/**
 * The cells of the channel grid: one poster per stream. Focusing a cell records its column for
 * [PreviewKeyHandler] and reports the stream (and its group when [channelPrefixGroups]); a long
 * press reports it as well, so that the screen's actions apply to it.
 */
class ChannelGridCallback(
    private val items: List<IptvStream>,
    private val rowsScrollToTopMain: Boolean,
    private val rowsScrollToTopHeader: Boolean,
    private val screenMode: String,
    private val keyNavEnabled: Boolean,
    private val compactLayout: Boolean,
    private val channelPrefixGroups: Boolean,
    private val pinnedChannelIds: Set<String>,
    private val pinEnabled: Boolean,
    private val headerFocusRequester: FocusRequester?,
    private val headerFocused: Boolean,
    private val onHeaderPointerScroll: ((Float) -> Unit)?,
    private val onGroupLabelChange: ((String) -> Unit)?,
    private val onItemFocused: ((IptvStream) -> Unit)?,
    private val onItemClick: ((IptvStream) -> Unit)?,
    private val columns: Int,
    private val focusRequester: FocusRequester?,
    private val column: MutableIntState,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(items.size) { index ->
            val stream = items[index]
            ComposeBlock.StreamRow(
                stream,
                keyNavEnabled,
                !compactLayout,
                pinEnabled && favoriteKey(stream) in pinnedChannelIds,
                if (index == 0) focusRequester else null,
                { onItemClick?.invoke(stream) },
                { onItemFocused?.invoke(stream) },
                {
                    column.intValue = index % columns
                    onItemFocused?.invoke(stream)
                    if (channelPrefixGroups) onGroupLabelChange?.invoke(stream.group)
                },
            )
        }
    }
}

/** Left in the grid's first column moves the focus out of the grid, to [focusRequester]. */
class PreviewKeyHandler(
    private val columns: Int,
    private val focusRequester: FocusRequester?,
    private val column: MutableIntState,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || event.key != Key.DirectionLeft) return false
        val target = focusRequester ?: return false
        if (column.intValue % columns != 0) return false
        return runCatching { target.requestFocus() }.isSuccess
    }
}

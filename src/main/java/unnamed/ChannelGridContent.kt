/*
 * Lays out a list of IptvStream channels in a lazy vertical grid whose column count adapts to the
 * available width. Content runs inside a BoxWithConstraints scope and derives a column count from
 * maxWidth. It hands that count and a remembered column index to two objects: a preview key
 * handler on the wrapping Box, and the ChannelGridCallback that fills the grid. Because both
 * receive the same column state, they read and write one shared value across recompositions. Key
 * interception is attached only when keyNavEnabled is true.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garvonex.a14kplayer.data.IptvStream

/**
 * Every input is fixed at construction, and Content uses these properties as remember keys, so the
 * derived handler and callback are rebuilt only when a later call brings different values.
 */
class ChannelGridContent(
    private val contentPadding: Dp,
    private val spacing: Dp,
    private val minItemWidth: Dp,
    private val keyNavEnabled: Boolean,
    private val keyFocusRequester: FocusRequester?,
    private val compactLayout: Boolean,
    private val gridState: LazyGridState,
    private val items: List<IptvStream>,
    private val screenMode: String,
    private val channelPrefixGroups: Boolean,
    private val pinnedChannelIds: Set<String>,
    private val pinEnabled: Boolean,
    private val headerFocusRequester: FocusRequester?,
    private val headerFocused: Boolean,
    private val onHeaderPointerScroll: ((Float) -> Unit)?,
    private val onGroupLabelChange: ((String) -> Unit)?,
    private val onItemFocused: ((IptvStream) -> Unit)?,
    private val onItemClick: ((IptvStream) -> Unit)?,
    private val focusRequester: FocusRequester?,
    private val rowsScrollToTopMain: Boolean,
    private val rowsScrollToTopHeader: Boolean,
) {
    /**
     * Declared as an extension on BoxWithConstraintsScope so that maxWidth, the width measured for
     * this layout, is available when computing the column count.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Padding applies on both sides, so it is subtracted twice. For example, maxWidth 1000dp
        // with contentPadding 24dp leaves 952dp. With spacing 16dp and minItemWidth 200dp that
        // gives (952+16)/(200+16) ≈ 4.48, truncated to 4 columns. maxOf keeps the count at 1 when
        // the width is narrower than one item.
        val contentWidth = maxWidth - contentPadding * 2
        // Number of columns that fit, counting one gap per column
        val contentW =
            maxOf(
                1,
                ((contentWidth + spacing) / (minItemWidth + spacing)).toInt(),
            )
        // Remembered without keys, so the current column survives recomposition and width changes.
        // The same state object goes to both the key handler and the grid callback, which is how
        // the two share it.
        val column = remember { mutableIntStateOf(0) }
        val fillMaxSize = Modifier.fillMaxSize()
        val boxModifier =
            fillMaxSize.then(
                if (keyNavEnabled) {
                    // Preview key events reach this Box before its focused descendants, so the
                    // handler sees keys before the grid items do. The handler is rebuilt when the
                    // column count or the focus requester changes, which keeps the count it uses
                    // in step with the layout.
                    Modifier.onPreviewKeyEvent(
                        remember(contentW, keyFocusRequester) {
                            PreviewKeyHandler(contentW, keyFocusRequester, column)
                        },
                    )
                } else {
                    // With key navigation off, only fillMaxSize applies and no key events are
                    // intercepted here.
                    Modifier
                },
            )
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Every value passed to ChannelGridCallback except column appears in the key list, so
            // a change to any of them builds a new callback for the grid. column is left out
            // because it is the single remembered state object.
            val callback =
                remember(
                    items,
                    screenMode,
                    keyNavEnabled,
                    compactLayout,
                    channelPrefixGroups,
                    pinnedChannelIds,
                    pinEnabled,
                    headerFocusRequester,
                    headerFocused,
                    onHeaderPointerScroll,
                    onGroupLabelChange,
                    onItemFocused,
                    onItemClick,
                    contentW,
                    focusRequester,
                    rowsScrollToTopMain,
                    rowsScrollToTopHeader,
                ) {
                    ChannelGridCallback(
                        items,
                        rowsScrollToTopMain,
                        rowsScrollToTopHeader,
                        screenMode,
                        keyNavEnabled,
                        compactLayout,
                        channelPrefixGroups,
                        pinnedChannelIds,
                        pinEnabled,
                        headerFocusRequester,
                        headerFocused,
                        onHeaderPointerScroll,
                        onGroupLabelChange,
                        onItemFocused,
                        onItemClick,
                        contentW,
                        focusRequester,
                        column,
                    )
                }
            // minItemWidth and spacing here are the same values used for contentW above. Both must
            // stay in step, or the column count seen by key handling would differ from the grid's
            // real columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(minItemWidth),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(contentPadding),
                verticalArrangement =
                    Arrangement.spacedBy(
                        if (compactLayout) {
                            // Compact layouts use tighter row gaps, 8dp instead of 12dp. Only the
                            // vertical spacing changes.
                            8.dp
                        } else {
                            12.dp
                        },
                    ),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                content = callback,
            )
        }
    }
}

/*
 * Draws one hub section as columns: categories, then a searchable stream list or poster grid, and
 * for live channels a preview pane. CategoryScreen loads the section from PlaylistViewModel when
 * the portal or hub changes and reads its UI state and per-hub favourites. It pages in more
 * streams as the list or grid asks and sends clicks out through the caller's callbacks. The other
 * composables are focusable pieces that draw a primary-colour ring while focused and pass the
 * remote's direction keys between columns through shared FocusRequesters. The special folder ids
 * and the hint colour are exposed as JVM fields.
 */
@file:JvmName("EmptySets")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.ChannelContext
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.PlaylistViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.XtreamCategory
import kotlinx.coroutines.flow.map

/** Ids of the folders PlaylistViewModel adds to a hub's categories; they hold no portal category. */
@JvmField val specialCategoryIds: Set<String> =
    setOf("__favorites__", "__recent__", "__downloaded__", "recently_added", "recently_added_series")

/** Placeholder text colour of the search fields, as the packed value of a Color (Java reads it). */
@JvmField val hintColor: Long = Color(0xFF888888).value.toLong()

/**
 * Rebuilds the Color from the packed long. toULong keeps every bit of the toLong value, so this is
 * the same grey as hintColor.
 */
private val HintColor = Color(hintColor.toULong())

private val RowSelected = Color(0xFF1A2A4A)

/**
 * A hub section of the portal ("live", "vod", "series"; "epg" shows the live channels with their
 * guide): its categories on the left and the streams of the chosen one. Live channels are listed
 * beside a preview pane that plays the chosen one with its guide; movies and series are a poster grid.
 *
 * - [onChannelSelect]: plays a stream as it is: a downloaded poster, or the previewed channel when
 *   no [onPlay] is given.
 * - [onMovieSelected]: opens a poster's page (movie or series), or a channel's catch-up picker (the
 *   preview's catch-up card, or any channel when [pickCatchup]).
 * - [onPlay]: plays the previewed channel with the list it is zapped through.
 * - [pickCatchup]: lists only the channels with an archive, a click picking one for catch-up.
 */
@Composable
fun CategoryScreen(
    portal: UserPortal,
    categoryId: String,
    onChannelSelect: (IptvStream) -> Unit,
    onMovieSelected: (IptvStream) -> Unit,
    onPlay: ((IptvStream, ChannelContext?) -> Unit)? = null,
    pickCatchup: Boolean = false,
    inMiniPlayer: Boolean = false,
    modifier: Modifier = Modifier,
    viewModel: PlaylistViewModel = viewModel(),
    playerViewModel: PlayerViewModel? = null,
) {
    // The "epg" section reads the live hub's data, and any other id is used as the hub name
    // itself. So isLive holds only for "live" and "epg".
    val hub = if (categoryId == "epg") "live" else categoryId
    val isLive = hub == "live"
    // Keyed on portal and hub, so switching either one reloads the section, while ordinary
    // recompositions leave the loaded data alone.
    LaunchedEffect(portal, hub) { viewModel.loadForPortal(portal, hub) }
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // Favourites are kept per hub, so the "epg" section shows the live favourites.
    val favorites by viewModel.favoritesFlowFor(hub).collectAsState()
    // Cached rows (StreamCacheEntity) keep no archive: a live category's channels take it from the portal's list.
    val category = state.selectedCategory?.id
    // Starts as an empty map and restarts when the portal or category changes. It fetches only for
    // a live hub in Xtream mode on a real portal category, so special folders and M3U portals keep
    // the empty map.
    val archives by produceState(emptyMap<String, IptvStream>(), portal, category) {
        if (isLive && state.isXtreamMode && category != null && category !in specialCategoryIds) try {
            // A failed request leaves the map as it was, so channels keep their own catch-up
            // values. associateBy keeps the last stream when two share an id.
            value = XtreamApi.getLiveStreams(portal.serverUrl, portal.username, portal.password, category).associateBy { it.streamId }
        } catch (_: Exception) {}
    }
    // Copies the portal's catch-up flag and days onto the channel with the same stream id. For
    // example, listed channel "42" takes them from fetched stream "42". A channel missing from the
    // map is returned unchanged.
    val archived = { s: IptvStream -> archives[s.streamId]?.let { s.copy(supportsCatchup = it.supportsCatchup, catchupDays = it.catchupDays) } ?: s }
    // While picking catch-up, channels that still have no archive after the overlay are dropped,
    // so the list offers only ones that can be replayed.
    val channels = state.channels.map(archived).let { all -> if (pickCatchup) all.filter { it.supportsCatchup } else all }
    var query by remember { mutableStateOf("") }
    // Shared with the category column's content, which keeps the highlighted entry's index in it
    // across recompositions.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Three focus targets carry the remote between columns: the category column, the stream list
    // or grid, and the preview pane.
    val categoryFocus = remember { FocusRequester() }
    val listFocus = remember { FocusRequester() }
    val paneFocus = remember { FocusRequester() }
    // Reset to null whenever the selected category changes, so a new category opens on its first
    // channel rather than a leftover one.
    var current by remember(state.selectedCategory?.id) { mutableStateOf<IptvStream?>(null) }
    // Falls back to the first channel and runs the overlay again. A channel chosen before the
    // archive map arrived still gets its catch-up data this way.
    val shown = (current ?: channels.firstOrNull())?.let(archived)
    // The pane appears only for live hubs outside catch-up picking, and only once there is a
    // channel to show.
    val preview = isLive && !pickCatchup && shown != null

    // Paging: the list asks for the next batch as soon as one is published; the grid near its end.
    if (isLive) {
        // Relaunches whenever the list grows or the flag changes. Once hasMoreChannels is false no
        // request is made, and a batch that adds no rows and keeps the flag does not relaunch it.
        LaunchedEffect(state.channels.size, state.hasMoreChannels) {
            if (state.hasMoreChannels) viewModel.loadMoreChannels()
        }
    }

    Row(modifier.fillMaxSize().background(PaneBackgroundColor)) {
        LazyColumn(Modifier.weight(0.22f).fillMaxHeight().padding(4.dp)) {
            val categories = state.categories
            val content = CategoryItemContent(
                categories, state.isLoading, viewModel, portal, categoryFocus, uiState,
                selectedIndex, categoryFocus, listFocus
            )
            // Entries are keyed by category id, so their remembered focus state follows the
            // category if the list reorders.
            items(categories.size, key = { categories[it].id }) { index ->
                content.invoke(this, index, currentComposer, 0)
            }
        }
        // The weights add up to 1 in both layouts: 0.22 + 0.3 + 0.48 with the preview pane, and
        // 0.22 + 0.78 without it.
        Column(Modifier.weight(if (preview) 0.3f else 0.78f).fillMaxHeight()) {
            Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    // Down moves from the field to the stream list through listFocus. Each edit
                    // updates both the local text and the view model's filter, and the IME action
                    // submits the text. Back, while the field holds text, clears both.
                    FocusField(
                        query, true, "Search…", true, remember { FocusRequester() }, listFocus,
                        {}, { query = it; viewModel.updateSearch(it) }, { viewModel.submitSearch(it) },
                        { query = ""; viewModel.updateSearch("") }
                    )
                }
                // Tinted with the primary colour while alphabetical sorting is on, and white
                // otherwise.
                FocusIconButton(
                    Icons.Default.SortByAlpha, "Sort A-Z",
                    if (state.sortAlphabetically) MaterialTheme.colorScheme.primary else Color.White,
                    onClick = { viewModel.toggleSort() }
                )
                // Live lists mark the channel in the preview; grids the poster last focused or held.
                val target = if (isLive) shown else current
                // No button is drawn without a target: a grid before any poster is focused or
                // held, or a live list with no channels.
                if (target != null) {
                    // Uses favoriteKey. A series uses its series id (or its URL when it has none)
                    // joined to its name, so series id "7" named "Show" gives "7_Show". Any other
                    // stream uses its URL.
                    val favorite = favoriteKey(target) in favorites
                    FocusIconButton(
                        if (favorite) Icons.Default.Star else Icons.Default.StarBorder,
                        if (favorite) "Remove from favourites" else "Add to favourites",
                        onClick = { viewModel.toggleFavorite(target) }
                    )
                }
            }
            when {
                // Branch order decides the view. An error shows only when nothing is listed, and a
                // spinner shows only while an empty list loads. Once rows exist, they stay on
                // screen through later errors or loading.
                state.error != null && channels.isEmpty() -> Column(Modifier.padding(16.dp)) {
                    Text(state.error, color = Color.White)
                    Button(onClick = { viewModel.retry() }) { Text("Retry") }
                }
                state.isLoading && channels.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
                // A live hub with no channel to show, no error and no loading falls through every
                // branch and draws nothing here. A click either picks the channel for catch-up or
                // makes it the previewed one; a long click toggles its favourite.
                isLive && shown != null -> StreamList(
                    state.selectedCategory?.name ?: "", channels, shown, listFocus, paneFocus, true,
                    { if (pickCatchup) onMovieSelected(it) else current = it },
                    { viewModel.toggleFavorite(it) }, Modifier.fillMaxSize()
                )
                !isLive -> {
                    val gridState = rememberLazyGridState()
                    // True when the last visible cell is within five of the end: with 40 posters,
                    // a last visible index of 35 counts but 34 does not. An empty grid would pass
                    // the index test (-1 >= -5), so totalItemsCount > 0 rules it out.
                    val nearEnd by remember(gridState) {
                        derivedStateOf {
                            val info = gridState.layoutInfo
                            (info.visibleItemsInfo.lastOrNull()?.index ?: -1) >= info.totalItemsCount - 5 &&
                                info.totalItemsCount > 0
                        }
                    }
                    // Also keyed on channels.size. If one batch still leaves the grid near its
                    // end, the longer list relaunches the effect and asks for the next batch.
                    LaunchedEffect(nearEnd, channels.size) {
                        if (nearEnd && state.hasMoreChannels) viewModel.loadMoreChannels()
                    }
                    val downloaded = state.selectedCategory?.id == "__downloaded__"
                    BoxWithConstraints(Modifier.fillMaxSize()) {
                        // The lambda that sets current is how a focused or held poster becomes the
                        // favourite button's target. In the downloaded folder, a click plays the
                        // poster instead of opening its page.
                        with(
                            ChannelGridContent(
                                12.dp, 12.dp, 140.dp, true, categoryFocus, false, gridState, channels,
                                hub, false, favorites, true, null, false, null, null, { current = it },
                                if (downloaded) onChannelSelect else onMovieSelected, listFocus, false, false
                            )
                        ) { Content() }
                    }
                }
            }
        }
        if (preview) {
            // Uses the caller's player model when one is given, otherwise the PlayerViewModel from
            // the current view-model store.
            val player = playerViewModel ?: viewModel<PlayerViewModel>()
            // Before playing, the whole channel list is stored as the zapping context, together
            // with the previewed channel's position. indexOf returns -1 when shown is not in the
            // list, and coerceAtLeast turns that into 0. paneFocus is attached here so a list
            // row's Right key reaches the pane.
            LiveChannelPreviewPane(
                portal, shown,
                onPlayerClick = {
                    val context = ChannelContext(channels, channels.indexOf(shown).coerceAtLeast(0))
                    player.setChannelContext(context)
                    if (onPlay != null) onPlay(shown, context) else onChannelSelect(shown)
                },
                onCatchupClick = { onMovieSelected(shown) },
                modifier = Modifier.weight(0.48f).focusRequester(paneFocus),
                model = player,
                inMiniPlayer = inMiniPlayer,
                hasFocus = false
            )
        }
    }
}

/** One entry of the category column; Left and Right hand the focus to the neighbouring columns. */
@Composable
fun categoryItem(
    category: XtreamCategory,
    selected: Boolean,
    loading: Boolean,
    isFirst: Boolean,
    onClick: () -> Unit,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    focusRequester: FocusRequester?,
) {
    var focused by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = if (isFirst) 0.dp else 2.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clip(RoundedCornerShape(6.dp))
            .background(if (selected) RowSelected else Color.Transparent)
            .border(if (focused) 2.dp else 0.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(6.dp))
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent {
                // Only key-down is handled, so the matching key-up cannot move focus twice. Left
                // and Right are consumed, and other keys fall through to the default focus
                // movement.
                if (it.type != KeyEventType.KeyDown) false
                else when (it.key) {
                    Key.DirectionLeft -> { onLeft(); true }
                    Key.DirectionRight -> { onRight(); true }
                    else -> false
                }
            }
            .combinedClickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            category.name, color = Color.White, fontSize = 13.sp, maxLines = 1,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
        )
        // The spinner replaces the count only on the selected entry while it loads. A count of
        // zero or less shows nothing.
        if (selected && loading) {
            CircularProgressIndicator(Modifier.size(14.dp), color = Color.White, strokeWidth = 2.dp)
        } else if (category.count > 0) {
            Text("${category.count}", color = HintColor, fontSize = 11.sp)
        }
    }
}

/** The channels of a category; [current] is the one the preview shows. */
@Composable
fun StreamList(
    title: String,
    items: List<IptvStream>,
    current: IptvStream,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    highlighted: Boolean,
    onStreamClick: (IptvStream) -> Unit,
    onLongClick: (IptvStream) -> Unit,
    modifier: Modifier,
) {
    // Built once per composition and invoked by index, so rows are composed only as they scroll
    // into view.
    val itemContent = LazyStreamItem(items, current, highlighted, focusRequester, onStreamClick, onLongClick, nextFocusRequester)
    Column(modifier) {
        if (title.isNotBlank()) {
            Text(title, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(8.dp), maxLines = 1)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(items.size) { index -> itemContent.invoke(this, index, currentComposer, 0) }
        }
    }
}

/** One channel row: its logo (when the settings show logos) and name. Right moves the focus on to the preview pane. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StreamItem(
    stream: IptvStream,
    isCurrent: Boolean,
    highlighted: Boolean,
    isFirst: Boolean,
    focusRequester: FocusRequester?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onFocusNext: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The mapped settings flow is remembered per context, so it is not rebuilt on every
    // recomposition. It starts as true, so logos show until the first stored value arrives.
    val showLogos by remember(context) { SettingsPreferences(context).otherSettings.map { it.showChannelLogos } }
        .collectAsState(true)
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = if (isFirst) 0.dp else 1.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clip(RoundedCornerShape(6.dp))
            .background(if (isCurrent && highlighted) RowSelected else Color.Transparent)
            .border(if (focused) 2.dp else 0.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(6.dp))
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent {
                // Only Right is consumed, handing focus to the preview pane; Up and Down fall
                // through to the list's own focus movement.
                if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionRight) { onFocusNext(); true } else false
            }
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showLogos) Box(Modifier.size(36.dp)) {
            StreamThumbnailKt.StreamThumbnail(
                stream.logoUrl, "", stream.name, Modifier.fillMaxSize(), ContentScale.Fit, null, null, false,
                currentComposer, 0, 192
            )
        }
        Text(
            stream.name, color = Color.White, fontSize = 13.sp, maxLines = 1,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
        )
    }
}

/** An icon button that shows its focus with a ring; the remote's centre key clicks it. */
@JvmName("FocusIconButton")
@Composable
fun FocusIconButton(
    icon: ImageVector,
    contentDescription: String,
    tint: Color = Color.White,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier
            .padding(2.dp)
            .size(40.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clip(RoundedCornerShape(6.dp))
            .border(if (focused) 2.dp else 0.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(6.dp))
            .onFocusChanged { focused = it.isFocused }
            .combinedClickable(enabled = enabled, onClickLabel = contentDescription, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A disabled button ignores clicks and draws its icon in the hint grey instead of its
        // tint.
        Icon(icon, contentDescription, tint = if (enabled) tint else HintColor)
    }
}

/**
 * A one-line text field for the remote: [onNext] gets each edit, [onDone] the text on the IME
 * action, [onCancel] the text when Back is pressed in the field; Down moves to [nextFocusRequester].
 */
@Composable
fun FocusField(
    text: String,
    singleLine: Boolean,
    label: String,
    enabled: Boolean,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    onFocus: () -> Unit,
    onNext: (String) -> Unit,
    onDone: (String) -> Unit,
    onCancel: (String) -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // The keyboard shows a Search action, and both onSearch and onDone hand the field's current
    // text to onDone.
    BasicTextField(
        value = text,
        onValueChange = onNext,
        enabled = enabled,
        singleLine = singleLine,
        textStyle = TextStyle(color = Color.White, fontSize = 14.sp),
        cursorBrush = SolidColor(Color.White),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onDone(text) }, onDone = { onDone(text) }),
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused; if (it.isFocused) onFocus() }
            .onKeyEvent {
                // Down always moves to the next target and is consumed, even if the focus request
                // throws. Back or Escape calls onCancel only while there is text; in an empty
                // field they are left unhandled and pass on to other handlers.
                if (it.type != KeyEventType.KeyDown) false
                else when (it.key) {
                    Key.DirectionDown -> { runCatching { nextFocusRequester.requestFocus() }; true }
                    Key.Back, Key.Escape -> if (text.isNotEmpty()) { onCancel(text); true } else false
                    else -> false
                }
            },
        decorationBox = { inner ->
            Box(
                Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFF1E1E1E))
                    .border(if (focused) 2.dp else 1.dp, if (focused) MaterialTheme.colorScheme.primary else Color(0xFF333333), RoundedCornerShape(6.dp))
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            ) {
                if (text.isEmpty()) Text(label, color = HintColor, fontSize = 14.sp)
                inner()
            }
        }
    )
}

/*
 * Draws the home dashboard for one portal, for phones, tablets and D-pad remotes.
 * HubDashboardScreen reads the sync state and starts HubViewModel.load for the portal. It sizes
 * its cards from the screen dimensions, then stacks a top bar of UtilityButtons, the HubInfoRow
 * counts, a row of HubCards and a bottom bar with account, HubContactFooter and logout.
 * Screen-level actions leave through callbacks, and the cards pass their section label to
 * onCategoryClick. Each control tracks its own focus to change colour, border or scale.
 * HubContactFooter reads RemoteConfigManager to pick its contact links and opens them itself with
 * ACTION_VIEW intents.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarViewDay
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.R
import com.garvonex.a14kplayer.data.HubViewModel
import com.garvonex.a14kplayer.data.RemoteConfigManager
import com.garvonex.a14kplayer.data.SyncViewModel
import com.garvonex.a14kplayer.data.UserPortal

/**
 * Builds the dashboard from the portal and callbacks it is given; it does not navigate itself.
 * Both view models default to viewModel(), so they are shared with any other default-key lookup in
 * the same ViewModelStoreOwner, including the HubViewModel that HubInfoRow reads.
 */
@Composable
fun HubDashboardScreen(
    portal:             UserPortal,
    onCategoryClick:    (String) -> Unit,
    onRefresh:          () -> Unit,
    onSettings:         () -> Unit,
    onAccount:          () -> Unit,
    onLogout:           () -> Unit,
    onSearch:           () -> Unit,
    onNotifications:    () -> Unit,
    notificationCount:  Int,
    modifier:           Modifier = Modifier,
    syncViewModel:      SyncViewModel = viewModel(),
    hubViewModel:       HubViewModel  = viewModel()
) {
    // ── Sync state ─────────────────────────────────────────────
    val syncState    by syncViewModel.uiState.collectAsState()
    val countsArr     = syncState.counts

    // Context and configuration are read from composition locals, so a rotation or resize
    // recomposes with the new screen width and height and the card sizes below are recomputed.
    val context        = LocalContext.current
    val configuration  = LocalConfiguration.current
    val screenW        = configuration.screenWidthDp
    val screenH        = configuration.screenHeightDp
    // Keyed on the context, so the tablet check runs once per context and is not repeated on every
    // recomposition.
    val isTablet       = remember(context) { context.isTablet() }
    // Compact means a non-tablet whose current width is under 600 dp. For example, a phone 360 dp
    // wide in portrait is compact, but the same phone in landscape at 800 dp is not, even though
    // isTablet is false in both cases.
    val isCompact      = !isTablet && screenW < 600
    // Main cards are square: the smaller of 55 % of the height and 1/3.5 of the usable width
    val cardSize       = minOf(screenH * 0.55f, (screenW - 48f) / 3.5f).dp
    // The EPG and CATCHUP column is half a main card wide, about 130.3 dp in the example above,
    // and the two cards split its height.
    val smallCardWidth = cardSize / 2f

    // Phones and other non-tablets get the base sizes, which shrink further when the layout is
    // compact. Tablets override them with the larger fixed values below.
    val baseIconSize    = if (isCompact) 48.dp else 56.dp
    val baseFontSize    = if (isCompact) 16.sp else 22.sp
    val mainIconSize    = if (isTablet) 84.dp else baseIconSize
    val mainFontSize    = if (isTablet) 33.sp else baseFontSize
    // The EPG and CATCHUP cards share half a card's width, so their icons and text are much
    // smaller than on the main cards.
    val epgIconSize     = if (isTablet) 48.dp else 28.dp
    val epgFontSize     = if (isTablet) 14.sp else 10.sp
    val catchupIconSize = if (isTablet) 48.dp else 28.dp
    val catchupFontSize = if (isTablet) 14.sp else 10.sp

    // This requester is attached only to the LIVE TV card, so that card is the one that receives
    // initial focus.
    val btnFetchAndSaveMyPlaylists = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        // The Unit key means this runs once when the screen enters composition. Only tablets get
        // initial focus on LIVE TV; on other devices focus starts wherever the focus system places
        // it.
        if (isTablet) btnFetchAndSaveMyPlaylists.requestFocus()
    }

    // Re-runs whenever the portal id changes
    LaunchedEffect(portal.id) {
        // Only the id is the key, so a new portal object with the same id does not trigger another
        // load.
        hubViewModel.load(portal, context)
    }

    DisposableEffect(Unit) { onDispose { } }

    // windowInsetsPadding(systemBars) consumes the system bar insets for everything inside. The
    // inner statusBarsPadding and navigationBarsPadding therefore add no further space.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppBackground)
            .drawBehind { }
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // Top bar, info row, main area and bottom bar stack vertically. Only the main area has a
        // weight, so it takes whatever height the other three leave.
        Column(modifier = Modifier.fillMaxSize()) {

            // ── TOP BAR ────────────────────────────────────────
            Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppLogo(fontSize = 20.sp)

                    // The weighted Box takes the space between the logo and the utility buttons,
                    // which keeps the playlist pill centred in the gap.
                    Box(
                        modifier         = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .background(Color(0xFF1E88E5), RoundedCornerShape(50))
                                .padding(horizontal = 16.dp, vertical = 5.dp)
                        ) {
                            Text(
                                text       = portal.displayName.ifBlank { "Playlist 1" },
                                color      = Color.White,
                                fontSize   = 13.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign  = TextAlign.Center
                            )
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment     = Alignment.CenterVertically
                    ) {
                        // selected is true only on tablets. UtilityButton uses it to decide
                        // whether focus turns the circle white, so on other devices the buttons
                        // keep their blue fill when focused.
                        UtilityButton(
                            imageVector   = Icons.Default.Notifications,
                            label         = "Notifications",
                            selected      = isTablet,
                            badgeCount    = notificationCount,
                            onClick       = onNotifications
                        )
                        UtilityButton(
                            imageVector   = Icons.Default.Settings,
                            label         = "Settings",
                            selected      = isTablet,
                            onClick       = onSettings
                        )
                        UtilityButton(
                            imageVector   = Icons.Default.Search,
                            label         = "Search",
                            selected      = isTablet,
                            onClick       = onSearch
                        )
                        UtilityButton(
                            imageVector   = Icons.Default.Refresh,
                            label         = "Refresh",
                            selected      = isTablet,
                            onClick       = onRefresh
                        )
                    }
                }
            }

            // The arguments are positional: modifier, text colour, horizontal alignment and the
            // tablet flag that picks the font size.
            HubInfoRow(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                Color.White,
                Alignment.CenterHorizontally,
                isTablet
            )

            // ── MAIN AREA ──────────────────────────────────────
            Box(
                modifier         = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .then(if (!isCompact) Modifier.padding(horizontal = 16.dp) else Modifier),
                contentAlignment = Alignment.Center
            ) {
                // The row's height is fixed to cardSize and it wraps its width, so the cards stay
                // square and the group is centred by the surrounding Box.
                Row(
                    modifier              = Modifier.wrapContentWidth().height(cardSize),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment     = Alignment.CenterVertically
                ) {
                    // Only this card receives the focus requester. The label string passed to
                    // onCategoryClick is also the text shown on the card, so changing one label
                    // changes what the callback receives.
                    HubCard(
                        modifier       = Modifier.width(cardSize).fillMaxHeight(),
                        focusRequester = btnFetchAndSaveMyPlaylists,
                        imageVector    = Icons.Default.LiveTv,
                        label          = "LIVE TV",
                        containerColor = Color.White,
                        textColor      = Color(0xFF1E88E5),
                        iconSize       = mainIconSize,
                        fontSize       = mainFontSize,
                        onClick        = { onCategoryClick("LIVE TV") }
                    )
                    HubCard(
                        modifier       = Modifier.width(cardSize).fillMaxHeight(),
                        imageVector    = Icons.Default.Movie,
                        label          = "MOVIES",
                        containerColor = Color.White,
                        textColor      = Color(0xFF1E88E5),
                        iconSize       = mainIconSize,
                        fontSize       = mainFontSize,
                        onClick        = { onCategoryClick("MOVIES") }
                    )
                    HubCard(
                        modifier       = Modifier.width(cardSize).fillMaxHeight(),
                        imageVector    = Icons.Default.VideoLibrary,
                        label          = "SERIES",
                        containerColor = Color.White,
                        textColor      = Color(0xFF1E88E5),
                        iconSize       = mainIconSize,
                        fontSize       = mainFontSize,
                        onClick        = { onCategoryClick("SERIES") }
                    )
                    // The column is as tall as the main cards, and weight(1f) on each child splits
                    // that height equally after the 12 dp gap.
                    Column(
                        modifier            = Modifier.width(smallCardWidth).fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        HubCard(
                            modifier       = Modifier.width(smallCardWidth).weight(1f),
                            imageVector    = Icons.Default.CalendarViewDay,
                            label          = "EPG",
                            containerColor = Color.White,
                            textColor      = Color(0xFF1E88E5),
                            iconSize       = epgIconSize,
                            fontSize       = epgFontSize,
                            onClick        = { onCategoryClick("EPG") }
                        )
                        HubCard(
                            modifier       = Modifier.width(smallCardWidth).weight(1f),
                            imageVector    = Icons.Default.History,
                            label          = "CATCHUP",
                            containerColor = Color.White,
                            textColor      = Color(0xFF1E88E5),
                            iconSize       = catchupIconSize,
                            fontSize       = catchupFontSize,
                            onClick        = { onCategoryClick("CATCHUP") }
                        )
                    }
                }
            }

            // ── BOTTOM BAR ─────────────────────────────────────
            Row(
                modifier          = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Focus state lives inside the Row scope, so it is kept across recompositions of
                // the bottom bar and drives the 5 % grow animation.
                var accountFocused by remember { mutableStateOf(false) }
                // Moves to 1.05 when focused and back to 1 when focus leaves, over 150 ms. The
                // scale is applied before layout, so neighbours are not pushed aside.
                val accountScale by animateFloatAsState(
                    targetValue   = if (accountFocused) 1.05f else 1f,
                    animationSpec = tween(150),
                    label         = "account_scale"
                )
                // onFocusChanged observes the button's own built-in focus target. That state
                // drives the fill, border and text colour.
                OutlinedButton(
                    onClick  = onAccount,
                    modifier = Modifier
                        .scale(accountScale)
                        .onFocusChanged { accountFocused = it.isFocused },
                    shape    = RoundedCornerShape(50),
                    colors   = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (accountFocused) Color.White else Color.Transparent
                    ),
                    border   = BorderStroke(2.dp, if (accountFocused) Color.White else Color(0xFF444444))
                ) {
                    // The text switches to black on focus because the fill turns white at the same
                    // time.
                    Text("ACCOUNT", color = if (accountFocused) Color.Black else Color.White)
                }

                // Weight 1 gives the contact footer all the width left between the two buttons, so
                // the buttons stay at the edges.
                HubContactFooter(Modifier.weight(1f))

                // This mirrors the account button's focus handling, but the unfocused fill is blue
                // rather than transparent.
                var logoutFocused by remember { mutableStateOf(false) }
                val logoutScale by animateFloatAsState(
                    targetValue   = if (logoutFocused) 1.05f else 1f,
                    animationSpec = tween(150),
                    label         = "logout_scale"
                )
                // A 3 dp white border appears only while focused. Otherwise border is null and the
                // filled button has no outline.
                Button(
                    onClick        = onLogout,
                    modifier       = Modifier
                        .scale(logoutScale)
                        .onFocusChanged { logoutFocused = it.isFocused },
                    shape          = RoundedCornerShape(50),
                    colors         = ButtonDefaults.buttonColors(
                        containerColor = if (logoutFocused) Color.White else Color(0xFF1E88E5)
                    ),
                    border         = if (logoutFocused) BorderStroke(3.dp, Color.White) else null,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // The text turns black on focus because the focused fill is white.
                    Text("LOGOUT", color = if (logoutFocused) Color.Black else Color.White)
                }
            }
        }
    }
}

// ── HubCard ───────────────────────────────────────────────────
@Composable
fun HubCard(
    modifier:       Modifier,
    focusRequester: FocusRequester? = null,
    imageVector:    ImageVector,
    label:          String,
    containerColor: Color,
    textColor:      Color,
    iconSize:       Dp,
    fontSize:       TextUnit,
    onClick:        () -> Unit
) {
    // One interaction source is shared by focusable and clickable, so focus from either is seen by
    // collectIsFocusedAsState.
    val interactionSource = remember { MutableInteractionSource() }
    // isFocused drives both the grow animation and the blue focus border.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val scale by animateFloatAsState(
        targetValue   = if (isFocused) 1.04f else 1f,
        animationSpec = tween(150),
        label         = "scale"
    )
    // The focusRequester modifier comes before focusable, so requestFocus reaches this card's own
    // focus target. The caller's modifier comes first, so its size is applied before the scale.
    Card(
        modifier = modifier
            .scale(scale)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .focusable(interactionSource = interactionSource)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            // Enter / D-pad centre activates the card
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // The handler acts on key up only, so holding the key does not fire
                    // repeatedly. Returning true consumes the event.
                    onClick()
                    true
                } else {
                    // All other keys, and key-down events, are left unhandled so D-pad movement
                    // keeps moving focus.
                    false
                }
            },
        shape     = RoundedCornerShape(12.dp),
        colors    = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border    = if (isFocused) BorderStroke(3.dp, Color(0xFF1E88E5)) else null
    ) {
        // The 4 dp padding and centred arrangement keep the icon and label in the middle of the
        // card at any size.
        Column(
            modifier            = Modifier.fillMaxSize().padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The label also serves as the icon's content description, so accessibility services
            // read the same text that is shown.
            Icon(imageVector, label, Modifier.size(iconSize), textColor)
            Spacer(Modifier.height(4.dp))
            // This Text has no maxLines, so a long label or large font can wrap inside the card.
            Text(label, color = textColor, fontSize = fontSize, textAlign = TextAlign.Center)
        }
    }
}

// ── UtilityButton ─────────────────────────────────────────────
@Composable
fun UtilityButton(
    imageVector:   ImageVector,
    label:         String,
    selected:      Boolean,
    badgeCount:    Int = 0,
    onClick:       () -> Unit
) {
    // The focus flag is set by onFocusChanged on the IconButton and controls the colours and the
    // focus label below it.
    var isFocused by remember { mutableStateOf(false) }
    // Focus turns the circle white only when selected is true. Otherwise it stays blue whether
    // focused or not.
    val backgroundColor = if (selected && isFocused) Color.White else Color(0xFF1E88E5)
    // The icon turns dark on the white focused fill so it stays visible, and stays white on blue.
    val iconTint        = if (selected && isFocused) Color(0xFF121212) else Color.White
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The Box overlays the badge on the button, with the badge aligned to the top-right
        // corner.
        Box {
            IconButton(
                onClick  = onClick,
                modifier = Modifier
                    .size(44.dp)
                    .background(backgroundColor, CircleShape)
                    .onFocusChanged { isFocused = it.isFocused }
            ) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = label,
                    tint = iconTint
                )
            }
            // A count of zero or below shows no badge.
            if (badgeCount > 0) {
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.Red, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (badgeCount > 9) "9+" else badgeCount.toString(),
                        color = Color.White, fontSize = 9.sp
                    )
                }
            }
        }
        // The label appears under the icon only while the button is focused. Its colour is white
        // when selected and the accent colour otherwise.
        if (isFocused) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                color = if (selected) Color.White else FocusAccent
            )
        }
    }
}

// ── Contact Helpers ───────────────────────────────────────────
@Composable
fun HubWhatsAppLink(url: String, onClick: () -> Unit) {
    // Focus state is set by onFocusChanged and drives the border and the text colour.
    var focused by remember { mutableStateOf(false) }
    // The border is always drawn, but it is 0 dp and transparent when unfocused, which keeps the
    // shape and padding the same in both states.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = if (focused) 2.dp else 0.dp,
                color = if (focused) FocusAccent else Color.Transparent,
                shape = RoundedCornerShape(4.dp)
            )
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // Key up on Enter or D-pad centre calls onClick and consumes the event. Touch
                    // activation goes through clickable instead.
                    onClick()
                    true
                } else {
                    // Other keys are not consumed, so D-pad navigation between footer links keeps
                    // working.
                    false
                }
            }
            .padding(horizontal = 6.dp, vertical = 4.dp)
    ) {
        // A 20 dp green circle with a white chat glyph serves as the WhatsApp badge. The displayed
        // url text follows it after a 6 dp gap.
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(Color(0xFF25D366), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Chat, "WhatsApp", Modifier.size(11.dp), tint = Color.White)
        }
        Spacer(Modifier.width(6.dp))
        // The link text is shown exactly as given; any conversion into a wa.me address happens in
        // the caller's onClick.
        Text(url, color = if (focused) FocusAccent else Color.White, fontSize = 14.sp)
    }
}

/**
 * Uses the same focus, border and key handling as HubWhatsAppLink, with TelegramIcon as the
 * leading mark.
 */
@Composable
fun HubTelegramLink(url: String, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = if (focused) 2.dp else 0.dp,
                color = if (focused) FocusAccent else Color.Transparent,
                shape = RoundedCornerShape(4.dp)
            )
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // Like the WhatsApp link, only key up on Enter or D-pad centre activates the
                    // link.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .padding(horizontal = 6.dp, vertical = 4.dp)
    ) {
        // A null modifier makes TelegramIcon use a plain Modifier.
        TelegramIcon(null, 18.dp)
        Spacer(Modifier.width(6.dp))
        Text(url, color = if (focused) FocusAccent else Color.White, fontSize = 14.sp)
    }
}

/**
 * The same focusable, bordered link behaviour is applied to bare text, with no leading icon.
 */
@Composable
fun HubContactLink(text: String, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    // The focus modifiers sit on the Text itself, so the whole text area is the focus and click
    // target.
    Text(
        text       = text,
        color      = if (focused) FocusAccent else Color.White,
        fontSize   = 14.sp,
        modifier   = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = if (focused) 2.dp else 0.dp,
                color  = if (focused) FocusAccent else Color.Transparent,
                shape  = RoundedCornerShape(4.dp)
            )
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .onKeyEvent { event ->
                if (event.type == KeyEventType.KeyUp &&
                    (event.key == Key.Enter || event.key == Key.DirectionCenter)
                ) {
                    // Like the other links, only key up on Enter or D-pad centre activates it.
                    onClick()
                    true
                } else {
                    false
                }
            }
            .padding(horizontal = 6.dp, vertical = 4.dp)
    )
}

@Composable
fun HubContactFooter(modifier: Modifier) {
    // This context is used to start the browser or app activity when a link is pressed.
    val context      = LocalContext.current
    // Each value is remembered with no key, so it is read once when the footer enters composition.
    // Later remote-config changes appear only after the footer is composed again from scratch.
    val showWhatsApp = remember { RemoteConfigManager.showWhatsApp() }
    val showTelegram = remember { RemoteConfigManager.showTelegram() }
    val showWebsite  = remember { RemoteConfigManager.showWebsite() }
    // These remembered strings are used only for display. The click handlers below read
    // RemoteConfigManager again at click time, so the opened target can differ from the shown text
    // if the config changes.
    val whatsApp     = remember { RemoteConfigManager.whatsApp }
    val telegram     = remember { RemoteConfigManager.telegram }
    val website      = remember { RemoteConfigManager.website }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment     = Alignment.CenterVertically
    ) {
        // A plain local, recomputed on every recomposition. It records whether a link has been
        // placed, so a separator goes only between links.
        var hasPrev = false

        // For example, with WhatsApp hidden and Telegram and website shown, Telegram gets no
        // leading separator and the website gets one.
        if (showWhatsApp) {
            hubWhatsAppLinkClick@ HubWhatsAppLink(url = whatsApp) {
                runCatching {
                    // Only digits are kept. For example, "+12 345-678" becomes "12345678", which
                    // forms the wa.me path.
                    val number = RemoteConfigManager.whatsApp.filter { it.isDigit() }
                    // FLAG_ACTIVITY_NEW_TASK allows starting an activity from a context that may
                    // not be an Activity. runCatching discards any exception, such as having no
                    // app to handle the URL, so a failed open does nothing.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // This marks that a link has been placed, so the next visible link gets a separator.
            hasPrev = true
        }
        if (showTelegram) {
            // The separator is drawn only when a link was already placed to its left.
            if (hasPrev) Text("  |  ", color = Color(0xFF444444), fontSize = 14.sp)
            HubTelegramLink(url = telegram) {
                runCatching {
                    // Only one leading "@" is removed. For example, "@name" becomes "name", and
                    // the rest of the handle is used as-is in the t.me URL.
                    val handle = RemoteConfigManager.telegram.removePrefix("@")
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/$handle"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // This marks that a link has been placed, so the website link gets a separator.
            hasPrev = true
        }
        if (showWebsite) {
            // This separator follows the same rule as the one before Telegram.
            if (hasPrev) Text("  |  ", color = Color(0xFF444444), fontSize = 14.sp)
            // The globe emoji is only for display; the intent uses the raw website string.
            HubContactLink("🌐 $website") {
                runCatching {
                    // The website string is parsed directly as the URI, so it must include its
                    // scheme for a browser to handle it. Any failure is discarded by runCatching.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(RemoteConfigManager.website))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
    }
}

// ── Colour palette ────────────────────────────────────────────
val AppBackground = Color(0xFF0A0A0A)
val FaintText     = Color(0x180A47C8)
private val SurfaceColor = Color(0xFF1A1A2E)
/**
 * The focus highlight colour, used for the contact link borders and text and for the labels of
 * unselected utility buttons.
 */
val FocusAccent   = Color(0xFF64B5F6)

/** Smallest width of 600 dp or more, the usual tablet break point. */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

@Composable
fun AppLogo(fontSize: TextUnit) {
    // The app name comes from string resources, so it follows the device locale, in white bold at
    // the size given.
    Text(stringResource(R.string.app_name), color = Color.White, fontSize = fontSize, fontWeight = FontWeight.Bold)
}

/** Placeholder Telegram mark: a solid circle in Telegram blue. */
@Composable
fun TelegramIcon(modifier: Modifier?, size: Dp) {
    // The size is applied after the caller's modifier, so it overrides any size the caller set.
    Box((modifier ?: Modifier).size(size).background(Color(0xFF229ED9), CircleShape))
}

/**
 * Section counts and the portal's recently added titles. The counts come from the synced category
 * cache, or from this session's sync of the portal where that is higher (an M3U sync caches no
 * categories).
 */
@Composable
fun HubInfoRow(modifier: Modifier, textColor: Color, alignment: Alignment.Horizontal, isTablet: Boolean) {
    // With no key, this resolves the same HubViewModel as HubDashboardScreen's default parameter,
    // so that screen's load call fills this row.
    val hub by viewModel<HubViewModel>().uiState.collectAsState()
    // The key is the hub's portal id, so each portal gets its own SyncViewModel within the store
    // owner, separate from the one obtained with the default key.
    val synced = viewModel<SyncViewModel>(key = hub.portalId).uiState.collectAsState().value.counts
    // Tablets use 16 sp and other devices 13 sp, for both lines.
    val fontSize = if (isTablet) 16.sp else 13.sp
    Column(modifier, horizontalAlignment = alignment) {
        // Each section shows the larger of its two counts. For example, an M3U portal with
        // hub.liveCount 0 and synced.live 1200 shows "LIVE TV 1200".
        Text(
            "LIVE TV ${maxOf(hub.liveCount, synced.live)}  ·  MOVIES ${maxOf(hub.vodCount, synced.vod)}  ·  " +
                "SERIES ${maxOf(hub.seriesCount, synced.series)}",
            color = textColor, fontSize = fontSize
        )
        // The second line appears only when there is at least one recent title.
        if (hub.recentlyAdded.isNotEmpty()) {
            // The names are joined with commas on a single line, and any overflow ends in an
            // ellipsis.
            Text(
                "Recently added: " + hub.recentlyAdded.joinToString(", ") { it.name },
                color = textColor, fontSize = fontSize, maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}

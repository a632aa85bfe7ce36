/*
 * Builds the sign-in screen: a coloured side panel with optional contact buttons, and a card whose
 * fields change with the chosen panel type (Xtream server, username and password; an M3U playlist
 * URL; or a Stalker portal URL and MAC address). LoginModernTextField is the shared input; on TV
 * it stays read-only until OK is pressed, and it reports focus and editing back through callbacks.
 * LoginScreen holds all form state; an integer focus index (0 server, 1 username, 2 password, 3
 * sign-in) drives D-pad focus, the card's slide above the keyboard and the field dimming.
 * submitLogin checks the entries and builds a UserPortal for M3U and Stalker directly, while
 * Xtream logins go through LoginCoroutine; either way the form fades out when it hands over.
 * Several states are kept as MutableState objects so that the coroutines can write them directly.
 */
package unnamed

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.AnalyticsManager
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.regex.Pattern

// ── Constants ─────────────────────────────────────────────────
const val DEFAULT_TAB = 0

// ── Colors matching the app theme ────────────────────────────
val PrimaryDark  = Color(0xFF0D1117)
/**
 * Border colour of the phone card and colour of the divider under the phone header.
 */
val DividerColor = Color(0xFF30363D)
/**
 * Accent colour for labels, icons, the wide side panel, the sign-in button and the selected entry
 * in the panel-type dialog.
 */
val PrimaryColor = Color(0xFF1E88E5)
// The same colour packed, as the decompiled Java reads it (ComposableLambda2).
@JvmField val primaryColor = PrimaryColor.value.toLong()
/**
 * Colour of the error text shown above the sign-in button.
 */
val ErrorColor   = Color(0xFFEF5350)

// ── Contact Button ────────────────────────────────────────────
@Composable
fun LoginContactButton(
    icon: ImageVector,
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    // The clip comes before background and clickable, so both the tinted fill and the press ripple
    // follow the 6dp rounded corners. The padding comes after clickable, so the whole padded row
    // responds to taps and not just the icon and text. The fill is the given colour at 15% alpha,
    // while the icon uses the colour at full strength.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(color.copy(alpha = 0.15f))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text next to it already names the
        // action.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
        // Fixed 6dp gap between icon and label.
        Spacer(modifier = Modifier.width(6.dp))
        // Clipped to a single line with an ellipsis, so a long label cannot make the button taller
        // in the narrow side panel.
        Text(
            text = text,
            color = Color.White,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// ── Modern TextField ──────────────────────────────────────────
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginModernTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String,
    icon: ImageVector,
    coroutineScope: CoroutineScope,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    isTvMode: Boolean = false,
    keyboardController: SoftwareKeyboardController? = null,
    onPreviewKey: ((KeyEvent) -> Boolean)? = null,
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isTvLayout: Boolean,
    onEditingChange: ((Boolean) -> Unit)? = null,
    fieldIndex: Int = -1,
    focusedIndex: Int = 0,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    isError: Boolean = false,
    bringIntoViewOnFocus: Boolean,
    scrollIndex: Int,
    onRequestScroll: (Int) -> Unit
) {
    // Lets the field scroll itself into view when it gains focus, but only when
    // bringIntoViewOnFocus is set (see the focus handler below).
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This same source is handed to BasicTextField, so isFocused tracks the real focus of the
    // inner text field, not that of the outer column.
    val interactionSource = remember { MutableInteractionSource() }
    // Focus of the inner text field, collected from the interaction source. On TV it is one of the
    // conditions for drawing the thick accent underline.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // TV edit mode. While false on TV the field is read-only, so D-pad presses move between fields
    // instead of typing; OK switches it on and IME Done or Next switch it off.
    var isEditing by remember { mutableStateOf(false) }
    // A local TextFieldValue keeps the cursor and selection, which the plain String passed by the
    // caller cannot carry. It starts with the cursor after the last character; for example "abc"
    // gets TextRange(3).
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    var committedValue by remember { mutableStateOf(TextFieldValue(value)) }

    // On TV only the field under the D-pad cursor is active
    val isActive = !isTvMode || fieldIndex == focusedIndex
    // The strong underline needs TV mode, the D-pad cursor on this field and real input focus, all
    // three at once.
    val showFocusLine = isTvMode && isActive && isFocused

    // Copies outside changes of value, such as credentials loaded into the screen state, into the
    // local value with the cursor at the end. The text check skips the copy when the change came
    // from this field's own typing, because then fieldValue already holds that text, and
    // overwriting it would move the cursor or drop a selection.
    LaunchedEffect(value) {
        if (fieldValue.text != value) {
            fieldValue = TextFieldValue(value, TextRange(value.length))
        }
        if (!isTvMode || !isEditing) {
            committedValue = TextFieldValue(value)
        }
    }

    // When the D-pad cursor leaves this field on TV, edit mode ends, so the field goes back to
    // read-only and stops taking key input.
    LaunchedEffect(isActive) {
        if (isTvMode && !isActive) {
            isEditing = false
        }
    }

    // On TV the Done and Next keys always leave edit mode, hide the keyboard and report false
    // before calling onDone or onNext. Any keyboardActions from the caller are ignored here, so
    // the password field's submitLogin action only takes effect on phones. On phones the caller's
    // keyboardActions pass through unchanged.
    val actions = if (isTvMode) {
        KeyboardActions(
            onDone = {
                isEditing = false
                keyboardController?.hide()
                onEditingChange?.invoke(false)
                onDone?.invoke()
            },
            onNext = {
                isEditing = false
                keyboardController?.hide()
                onEditingChange?.invoke(false)
                onNext?.invoke()
            }
        )
    } else {
        // Phone mode uses whatever actions the caller supplied, which is KeyboardActions.Default
        // when none were given.
        keyboardActions
    }

    // Runs on the first composition and on every change of isEditing. On TV it reports the new
    // state to the screen, including the initial false. When editing starts, it moves the cursor
    // to the end of the text and asks for the software keyboard, because entering edit mode with
    // the OK key does not open the keyboard by itself.
    LaunchedEffect(isEditing) {
        if (isTvMode) {
            onEditingChange?.invoke(isEditing)
            if (isEditing) {
                fieldValue = fieldValue.copy(selection = TextRange(fieldValue.text.length))
                keyboardController?.show()
            }
        }
    }

    // && binds tighter than ||, so this reads (TV and active) or not TV. Since isActive is always
    // true off TV, this works out to isActive: full accent colour when active, 40% accent colour
    // when inactive on TV.
    val labelColor = if (isTvMode && isActive || !isTvMode) PrimaryColor else PrimaryColor.copy(alpha = 0.4f)
    // Inactive TV fields get a faint white placeholder at 35% alpha; every other case uses the
    // accent colour at 60% alpha.
    val placeholderColor = if (isTvMode && !isActive) Color.White.copy(alpha = 0.35f) else PrimaryColor.copy(alpha = 0.6f)
    // Same condition as the label: the icon uses the accent colour unless the field is inactive on
    // TV, where it becomes 40% white.
    val iconTint = if (isTvMode && isActive || !isTvMode) PrimaryColor else Color.White.copy(alpha = 0.4f)
    // Text in an inactive TV field is drawn at half opacity, so only the field under the D-pad
    // cursor stands out.
    val textColor = if (isTvMode && !isActive) Color.White.copy(alpha = 0.5f) else Color.White
    // The underline is only drawn in the TV layout. It uses the accent colour while focused and
    // active, and 30% white otherwise. The grey branch applies only off TV, where no underline is
    // drawn.
    val lineColor = when {
        showFocusLine -> PrimaryColor
        isTvMode      -> Color.White.copy(alpha = 0.3f)
        else          -> Color(0xFF333333)
    }
    // The underline grows from 1dp to 2dp while showFocusLine holds.
    val lineThickness = if (showFocusLine) 2.dp else 1.dp

    // The text field is built once as a lambda so that the TV column and the phone box below can
    // both place it without repeating its setup.
    val field: @Composable () -> Unit = {
        BasicTextField(
            value = fieldValue,
            onValueChange = { newValue ->
                fieldValue = newValue
                onValueChange(newValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { state ->
                    if (state.isFocused) {
                        // The field's scrollIndex is reported first, so the screen's keyboard
                        // scroll effect runs even when bringIntoView is off, as it is on TV.
                        onRequestScroll(scrollIndex)
                        // On phones the focused field is also scrolled into view. The request runs
                        // in the passed coroutine scope because bringIntoView is a suspend call
                        // and cannot run inside the focus callback.
                        if (bringIntoViewOnFocus) {
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    }
                    // Forwarded for every focus change, including focus loss. The screen uses only
                    // gained focus to update its focus index.
                    onFocusChanged?.invoke(state)
                }
                .onPreviewKeyEvent { event ->
                    // On TV the OK button starts editing the field
                    if (isTvMode && !isEditing && event.type == KeyEventType.KeyUp &&
                        (event.key == Key.DirectionCenter || event.key == Key.Enter)
                    ) {
                        // Entering edit mode here makes the field editable and, through the
                        // isEditing effect, opens the keyboard. Returning true consumes the key
                        // release, so the OK press is not also handled as a click elsewhere.
                        isEditing = true
                        true
                    } else {
                        // Every other key goes to the caller's handler, which on TV moves the
                        // focus index with up and down. With no handler the event is not consumed.
                        onPreviewKey?.invoke(event) ?: false
                    }
                },
            readOnly = isTvMode && !isEditing,
            textStyle = TextStyle(color = textColor, fontSize = fontSize),
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(if (isTvLayout) Color.White else PrimaryColor),
            decorationBox = { innerTextField ->
                Column {
                    // On phones the label sits inside the decoration above the icon row; on TV it
                    // is drawn outside, above the field (see the TV column below).
                    if (!isTvMode) {
                        Text(text = label, color = labelColor, fontSize = 12.sp)
                    }
                    // Icon, then the text area, then the optional trailing icon, all centred
                    // vertically on one row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Decorative icon; its tint shows whether the field is active.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = iconTint
                        )
                        // Fixed gap between the leading icon and the text area.
                        Spacer(modifier = Modifier.width(8.dp))
                        // Weight 1 makes the text area take all remaining width, so the trailing
                        // icon keeps its own size at the end of the row.
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder checks the local value and not the caller's string,
                            // so it disappears as soon as a character is typed. It is stacked
                            // under the inner field in the same Box, so the cursor is drawn over
                            // it.
                            if (fieldValue.text.isEmpty()) {
                                Text(text = placeholder, color = placeholderColor, fontSize = fontSize)
                            }
                            // The inner field must be called exactly once inside decorationBox; it
                            // is what actually draws the text and takes input.
                            innerTextField()
                        }
                        // Spinner or password toggle supplied by the caller; nothing is drawn when
                        // it is null.
                        trailingIcon?.invoke()
                    }
                }
            }
        )
    }

    // The TV layout stacks label, field and an underline whose colour and thickness follow focus;
    // the phone layout shows only the field with its built-in label.
    if (isTvMode) {
        // Full width so the underline spans the whole card row.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The TV label sits outside the decoration box, with a small gap before the field.
            Text(
                text = label,
                modifier = Modifier.padding(bottom = 4.dp),
                color = labelColor,
                fontSize = 12.sp
            )
            // Same field lambda the phone branch uses.
            field()
            // Underline whose thickness and colour come from lineThickness and lineColor, so focus
            // is visible from across the room.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = lineThickness,
                color = lineColor
            )
        }
    } else {
        // The phone layout has no underline; the label already sits inside the decoration box.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Same field lambda the TV branch uses.
            field()
        }
    }
}

// ── Main Screen ───────────────────────────────────────────────
@Composable
fun LoginScreen(
    onLoginClick: (UserPortal) -> Unit,
    portalViewModel: PortalViewModel = viewModel(),
    modifier: Modifier = Modifier
) {
    // Scope for the field's bringIntoView calls and for LoginCoroutine; work in it is cancelled
    // when the screen leaves composition.
    val coroutineScope      = rememberCoroutineScope()
    // Used by the TV check, by LoadCredentialsCoroutine and LoginCoroutine, and for opening
    // contact links.
    val context             = LocalContext.current
    // May be null. Every call on it goes through ?., so a missing controller just means the
    // keyboard is not shown or hidden.
    val keyboardController  = LocalSoftwareKeyboardController.current
    // Used only by submitLogin to clear focus from every field before it checks the entries.
    val focusManager        = LocalFocusManager.current

    // Contact entries shown in the side panel
    var showReseller        by remember { mutableStateOf(false) }
    // Visibility of the support button, set once by the effect below.
    var showSupport         by remember { mutableStateOf(false) }
    // Visibility of the donate button, set once by the effect below.
    var showDonate          by remember { mutableStateOf(false) }
    // Opened when the reseller button is tapped; the button shows only when this is non-blank at
    // first composition.
    var resellerLink        by remember { mutableStateOf("") }
    // Opened when the support button is tapped.
    var supportLink         by remember { mutableStateOf("") }
    // Opened when the donate button is tapped.
    var donateLink          by remember { mutableStateOf("") }
    // Bold title at the top of the side panel.
    var headline            by remember { mutableStateOf("") }

    // Each contact button is shown only when its link is non-blank. The effect is keyed on Unit,
    // so the check runs once after the first composition and later link changes do not update the
    // flags.
    LaunchedEffect(Unit) {
        showReseller = resellerLink.isNotBlank()
        showSupport  = supportLink.isNotBlank()
        showDonate   = donateLink.isNotBlank()
    }

    // The TV check runs once and is remembered across recompositions; every size, colour and focus
    // rule below branches on it.
    val isTv = remember { isTvDevice(context) }
    // On TV the card takes 65% of the right panel's width, on phones 78%.
    val cardWidthFraction = if (isTv) 0.65f else 0.78f
    // Field text size: 15sp on TV, 13sp on phones.
    val fieldFontSize     = if (isTv) 15.sp else 13.sp
    // Sign-in button height: 54dp on TV, 48dp on phones.
    val buttonHeight      = if (isTv) 54.dp else 48.dp
    // White card border on TV, divider grey on phones.
    val cardBorderColor   = if (isTv) Color.White else DividerColor
    // Card background: a lighter grey on TV, the dark theme colour on phones.
    val cardBackground    = if (isTv) Color(0xFF2A2A2A) else PrimaryDark
    // On TV the disabled container stays the accent colour, so a disabled button does not turn
    // into a dark block; the focus colours further down then take over when it is focused. On
    // phones a disabled button is a darker blue.
    val buttonColors = if (isTv) {
        ButtonDefaults.buttonColors(
            containerColor = PrimaryColor,
            disabledContainerColor = PrimaryColor
        )
    } else {
        // Phone colours: a darker blue marks the disabled state.
        ButtonDefaults.buttonColors(
            containerColor = PrimaryColor,
            disabledContainerColor = Color(0xFF1A3A6A)
        )
    }

    // Kept as a state object so LoginCoroutine can hide the form itself once the login succeeds.
    // It starts false and is set true after the first composition, so submitLogin's !showContent
    // guard also blocks submits before the form is up.
    val showContentState = remember { mutableStateOf(false) }
    // Delegated view of showContentState; reads and writes here go to the same state the coroutine
    // receives.
    var showContent by showContentState
    // Shows the form right after the first composition. With EnterTransition.None it appears
    // without animation; only hiding is animated.
    LaunchedEffect(Unit) {
        showContent = true
    }

    // Held as states as well: LoginCoroutine and LoadCredentialsCoroutine write them.
    val isLoadingState       = remember { mutableStateOf(false) }
    // Set while a numeric server code is being resolved. It disables the button and, together with
    // a numeric entry, shows the spinner in the server field.
    val isResolvingCodeState = remember { mutableStateOf(false) }
    // Xtream server entry, shared with the credential loader and the login coroutine.
    val serverState          = remember { mutableStateOf("") }
    // Xtream username, filled by the credential loader; submitLogin hands the coroutine a trimmed
    // copy, not this state.
    val usernameState        = remember { mutableStateOf("") }
    // Xtream password, shared with the credential loader and the login coroutine.
    val passwordState        = remember { mutableStateOf("") }
    // Delegated views of the state objects above; assignments here write the same objects the
    // coroutines hold.
    var isLoading           by isLoadingState
    // Delegated view of the code-resolution flag; the coroutine sets it, the button and the
    // spinner read it.
    var isResolvingCode     by isResolvingCodeState
    // Delegated view of the server state used by the server field and by canSubmit.
    var server              by serverState
    // Delegated view of the username state used by the username field and by canSubmit.
    var username            by usernameState
    // Delegated view of the password state used by the password field and by canSubmit.
    var password            by passwordState
    // Phone-only toggle between masked and plain password text.
    var passwordVisible     by remember { mutableStateOf(false) }
    // Controls the panel-type dialog at the end of the screen.
    var showPanelTypeDialog by remember { mutableStateOf(false) }
    // The initial type is read from the ViewModel once, inside remember; also then resets the
    // ViewModel's value to "xtream" after it has been read. So this screen starts with the
    // requested type, and the next fresh screen starts with Xtream unless a type is set again.
    var selectedPanelType   by remember { mutableStateOf(portalViewModel.addPanelType.also { portalViewModel.addPanelType = "xtream" }) }
    // Only used when the M3U type is chosen.
    var m3uUrl              by remember { mutableStateOf("") }
    // Only used when the Stalker type is chosen.
    var stalkerPortalUrl    by remember { mutableStateOf("") }
    // Only used with the Stalker type; submitLogin passes it as the portal's username.
    var macAddress          by remember { mutableStateOf("") }
    // Kept as a state object so LoginCoroutine can post its refusal message. Any edit in a field
    // or a new panel type clears it back to null.
    val errorMessageState    = remember { mutableStateOf<String?>(null) }
    // Delegated view of the error state; the text above the button is shown only while it is
    // non-null.
    var errorMessage        by errorMessageState

    // Each requester maps to one focus index (0 server, 1 username, 2 password, 3 sign-in); the
    // focus effect calls the matching one when the index changes.
    val serverFocusRequester   = remember { FocusRequester() }
    // Requester for index 1, attached to the username field.
    val usernameFocusRequester = remember { FocusRequester() }
    // Requester for index 2; attached to the password field only on TV.
    val passwordFocusRequester = remember { FocusRequester() }
    // Requester for index 3; attached to the button only on TV through tvButtonModifier.
    val signInFocusRequester   = remember { FocusRequester() }

    // Drives the sign-in button's inverted colours, white border, 1.05 scale and spinner colour on
    // TV.
    var isSignInFocused     by remember { mutableStateOf(false) }
    // Set through onEditingChange by the TV fields and cleared by submitLogin.
    var isEditing           by remember { mutableStateOf(false) }
    // Cleared at the start of each submit and passed to the server field as isError.
    var isServerError       by remember { mutableStateOf(false) }
    // Cleared at the start of each submit and passed to the username field.
    var isUsernameError     by remember { mutableStateOf(false) }
    // Cleared at the start of each submit and passed to the password field.
    var isPasswordError     by remember { mutableStateOf(false) }
    // D-pad focus position: 0 server, 1 username, 2 password, 3 sign-in button
    val focusIndexState      = remember { mutableStateOf(0) }
    // Delegated view of the focus index; writing it moves real focus on TV through the effect
    // below.
    var focusIndex          by focusIndexState
    // Last scrollIndex reported by a focused field. It keys the phone scroll effect, so focusing a
    // field with a different index scrolls the form again.
    var scrollTarget        by remember { mutableIntStateOf(0) }

    // The sign-in button grows by 5% only on TV and only while focused, animated with the default
    // spring.
    val signInScale by animateFloatAsState(
        targetValue = if (isSignInFocused && isTv) 1.05f else 1.0f,
        label = "signInScale"
    )
    // One lambda shared by the three TV Xtream fields to report edit mode to the screen.
    val onEditingChange: (Boolean) -> Unit = { editing -> isEditing = editing }

    // Fills the Xtream fields with the credentials of the last successful login.
    LaunchedEffect(Unit) {
        // The coroutine gets the same state objects the fields use, so whatever it writes shows up
        // in the fields on the next recomposition.
        LoadCredentialsCoroutine(context, isTv, serverState, usernameState, passwordState, focusIndexState)(this)
    }

    // On TV the cursor starts on the first empty Xtream field, based on the values present when
    // this effect runs; with all three filled it starts on the button. For example, a saved server
    // and an empty username give index 1.
    LaunchedEffect(Unit) {
        // Phones keep the default index 0 and rely on touch focus.
        if (isTv) {
            focusIndex = when {
                server.isBlank()   -> 0
                username.isBlank() -> 1
                password.isBlank() -> 2
                else               -> 3
            }
        }
    }

    // Turns each change of the index into real focus. runCatching is needed because requestFocus
    // throws when its requester is not attached, as happens when the M3U or Stalker type hides the
    // Xtream fields or before the first layout. A failed request is dropped and the index keeps
    // its value.
    LaunchedEffect(focusIndex) {
        if (isTv) {
            // A failed request changes nothing else; the next change of the index tries again.
            runCatching {
                when (focusIndex) {
                    0 -> serverFocusRequester.requestFocus()
                    1 -> usernameFocusRequester.requestFocus()
                    2 -> passwordFocusRequester.requestFocus()
                    3 -> signInFocusRequester.requestFocus()
                }
            }
        }
    }

    // Decides whether the button is enabled: false while loading or resolving a code, otherwise
    // every field of the chosen type must be non-blank. For example, Stalker with a URL but a
    // blank MAC gives false. Any type other than M3U or Stalker uses the Xtream fields.
    val canSubmit = if (!isLoading && !isResolvingCode) {
        when (selectedPanelType) {
            "m3u"     -> !m3uUrl.isBlank()
            "stalker" -> !stalkerPortalUrl.isBlank() && !macAddress.isBlank()
            else      -> !server.isBlank() && !username.isBlank() && !password.isBlank()
        }
    } else {
        // A login in progress always disables the button, whatever the fields hold.
        false
    }

    // Reached from the button and from the IME Done actions. On phones Done can fire while the
    // button is disabled, so the blank checks below are still needed.
    fun submitLogin() {
        // Blocks repeat submits while a login runs, and also after the form has been hidden for a
        // hand-off.
        if (isLoading || isResolvingCode || !showContent) return
        // Hides the keyboard, ends TV edit mode and clears the old field errors before checking
        // the new entries.
        keyboardController?.hide()
        isEditing       = false
        isServerError   = false
        isUsernameError = false
        // All three field error flags start cleared for each attempt.
        isPasswordError = false
        // Drops focus from every field so that no field keeps the cursor while the login runs.
        focusManager.clearFocus()
        // A message from an earlier attempt is cleared here; a new one appears only if this
        // attempt fails.
        errorMessage    = null

        // The name counts the portals already stored plus one; with two stored portals it is
        // "Playlist 3".
        val portalName = "Playlist ${portalViewModel.portals.value.size + 1}"

        when (selectedPanelType) {
            "m3u" -> {
                // Only whitespace counts as blank; the URL is trimmed before it is handed over.
                if (m3uUrl.isBlank()) {
                    // Shown above the button and cleared by the next edit.
                    errorMessage = "Playlist URL is required"
                    // Stops the submit so the form stays visible and editable.
                    return
                }
                // Hiding the form first starts the 400ms fade-out, and the !showContent guard
                // stops a second submit.
                showContent = false
                // Records the login type before the portal is handed over.
                AnalyticsManager.INSTANCE.logLogin("m3u")
                // The URL is trimmed; the portal has no username or password.
                onLoginClick(
                    UserPortal(
                        panelType = PanelType.M3U_URL,
                        serverUrl = m3uUrl.trim(),
                        displayName = portalName
                    )
                )
            }
            "stalker" -> {
                // Both Stalker fields must be non-blank before anything is handed over.
                if (stalkerPortalUrl.isBlank() || macAddress.isBlank()) {
                    // One message covers both fields.
                    errorMessage = "Portal URL and MAC address are required"
                    // Stops the submit so the form stays visible and editable.
                    return
                }
                // Same order as the M3U branch: fade out, record the type, then hand over.
                showContent = false
                // Records a Stalker login before handing the portal over.
                AnalyticsManager.INSTANCE.logLogin("stalker")
                // The portal is stored as the ACCOUNTS type with the trimmed MAC address in its
                // username field.
                onLoginClick(
                    UserPortal(
                        panelType = PanelType.ACCOUNTS,
                        serverUrl = stalkerPortalUrl.trim(),
                        username = macAddress.trim(),
                        displayName = portalName
                    )
                )
            }
            else -> {
                // The username is trimmed and copied now. Server and password go to the coroutine
                // as state objects, so it reads their values itself.
                val usernameInput = username.trim()
                // Set before the launch, so canSubmit turns false and the spinner appears at once,
                // and a second tap is blocked even before the coroutine starts.
                isLoading = true
                // Resolves a server code, authenticates, and only then hides the form (showContent)
                // and hands the portal over; a refusal shows its message and clears `isLoading`.
                coroutineScope.launch {
                    // The coroutine gets the state objects, not their values, so it can set
                    // loading, resolving, error and visibility while the screen stays composed.
                    LoginCoroutine(
                        context, usernameInput, onLoginClick, portalName, isResolvingCodeState, serverState,
                        isLoadingState, errorMessageState, passwordState, showContentState
                    )(this)
                }
            }
        }
    }

    // Only hiding is animated: a 400ms fade, while both panels slide apart through the offsets
    // below.
    AnimatedVisibility(
        visible = showContent,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = tween(400))
    ) {
        // The maximum size measured here drives the wide-layout check, the panel padding and how
        // far the panels slide out.
        BoxWithConstraints(modifier = modifier.fillMaxSize()) {
            // Width of the whole screen area; half of it is how far each panel slides out when
            // hiding.
            val panelWidth  = maxWidth
            // Height of the whole screen area, used only for the vertical panel padding.
            val panelHeight = maxHeight
            // TV always uses the wide layout; other screens use it from 600dp width, for example
            // tablets or phones in landscape.
            val isWide = isTv || panelWidth >= 600.dp
            // Each side panel has its own scroll state, so scrolling one does not move the other.
            val leftScrollState  = rememberScrollState()
            // Scroll state of the form column; the keyboard effects scroll it to the bottom.
            val rightScrollState = rememberScrollState()
            // Needed to turn the keyboard inset from pixels into a bottom value.
            val density = LocalDensity.current
            // The keyboard counts as visible whenever the IME inset at the bottom is above zero.
            val imeVisible = WindowInsets.ime.getBottom(density) > 0
            // Limit on how far the TV card may move up: 30% of the screen height. For example,
            // 720dp gives -216dp.
            val minCardOffset = -(LocalConfiguration.current.screenHeightDp * 0.3f).dp

            // On TV the card slides up so the focused field stays above the keyboard
            val cardOffsetTarget = if (isTv && imeVisible) {
                // The D-pad focus index picks how far the card moves up.
                when (focusIndex) {
                    0    -> (-80).dp
                    1    -> (-170).dp
                    2    -> (-260).dp
                    else -> (-150).dp
                }
            } else {
                // No offset while the keyboard is hidden or on phones.
                0.dp
            }
            // The card moves to its new offset over 250ms instead of jumping.
            val animatedCardOffset by animateDpAsState(
                targetValue = cardOffsetTarget,
                animationSpec = tween(250),
                label = "cardOffset"
            )
            // The animated offset is clamped, so on a 720dp screen the password's -260dp stops at
            // -216dp.
            val cardOffset = animatedCardOffset.coerceAtLeast(minCardOffset)

            // On TV with the keyboard open, each move of the cursor scrolls the form to the
            // bottom, so the button and error text stay reachable.
            LaunchedEffect(focusIndex, imeVisible, isTv) {
                if (isTv && imeVisible) {
                    // maxValue is the scroll range at the time the effect runs, so this is the
                    // bottom of the form as currently laid out.
                    rightScrollState.animateScrollTo(rightScrollState.maxValue)
                }
            }
            // On phones, opening the keyboard or focusing a field with a new scroll index scrolls
            // the form to its end. Focusing a field with the same index as before does not re-run
            // it unless the keyboard state changes.
            LaunchedEffect(scrollTarget, imeVisible, isTv) {
                if (!isTv && imeVisible) {
                    // Same scroll as the TV effect, started by different keys.
                    rightScrollState.animateScrollTo(rightScrollState.maxValue)
                }
            }

            // Wide layouts centre the side-panel title; narrow ones align it to the start.
            val textAlign = if (isWide) TextAlign.Center else TextAlign.Start
            // A full-width title is needed for centring; narrow layouts only indent it.
            val textModifier = if (isWide) Modifier.fillMaxWidth() else Modifier.padding(start = 8.dp)

            // While shown both panels sit at 0. When hiding, they slide apart by half the screen
            // width over 600ms, so the slide continues after the 400ms fade. For example, at
            // 1000dp wide the left panel goes to -500dp and the right one to +500dp.
            val leftOffset by animateDpAsState(
                targetValue = if (showContent) 0.dp else -panelWidth / 2f,
                animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                label = "leftOffset"
            )
            // Mirror of the left slide, moving to the right.
            val rightOffset by animateDpAsState(
                targetValue = if (showContent) 0.dp else panelWidth / 2f,
                animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                label = "rightOffset"
            )

            // Left panel 40% of the width, a 1dp divider, then the form panel at 60%.
            Row(modifier = Modifier.fillMaxSize()) {
                // Padding is 4% of each side of the screen; at 960x540dp that gives 38.4dp
                // horizontally and 21.6dp vertically.
                val panelPadding = Modifier.padding(
                    horizontal = panelWidth * 0.04f,
                    vertical = panelHeight * 0.04f
                )
                // The offset comes before the background, so the coloured fill moves with the
                // panel as it slides out.
                val leftPanelModifier = Modifier
                    .weight(0.4f)
                    .fillMaxHeight()
                    .offset(x = leftOffset)
                    .background(PrimaryColor)

                // Shared by the wide and narrow columns, so the title and contact buttons are
                // defined only once.
                val leftPanelContent: @Composable ColumnScope.() -> Unit = {
                    val openLink: (String) -> Unit = { link ->
                        runCatching {
                            // runCatching swallows the error thrown when no app can open the link,
                            // including a malformed one, so a tap never crashes the screen.
                            context.startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
                        }
                    }
                    Text(
                        text = headline,
                        modifier = textModifier,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = textAlign
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each button appears only if its flag was set from a non-blank link at
                        // first composition.
                        if (showReseller) {
                            // Opens the reseller link.
                            LoginContactButton(
                                icon = Icons.Default.Person,
                                text = "Reseller",
                                color = Color(0xFF8B7FDB)
                            ) { openLink(resellerLink) }
                        }
                        // Support button, shown only when its flag is set.
                        if (showSupport) {
                            // Opens the support link.
                            LoginContactButton(
                                icon = Icons.Default.Link,
                                text = "Support",
                                color = Color(0xFF5B8FD4)
                            ) { openLink(supportLink) }
                        }
                        // Donate button, shown only when its flag is set.
                        if (showDonate) {
                            // Opens the donate link.
                            LoginContactButton(
                                icon = Icons.Default.Favorite,
                                text = "Donate",
                                color = Color(0xFF5CB87A)
                            ) { openLink(donateLink) }
                        }
                    }
                }

                // Wide panels centre their content and do not scroll; narrow panels align to the
                // start and scroll, because the title and buttons may not fit in 40% of a small
                // screen.
                if (isWide) {
                    // Wide layout: SpaceBetween pushes the title to the top and the buttons to the
                    // bottom.
                    Column(
                        modifier = leftPanelModifier.then(panelPadding).fillMaxHeight(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = leftPanelContent
                    )
                } else {
                    // The scroll comes after padding and fillMaxHeight, so the padded column keeps
                    // its size and its content scrolls inside it.
                    Column(
                        modifier = leftPanelModifier
                            .then(panelPadding)
                            .fillMaxHeight()
                            .verticalScroll(leftScrollState),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start,
                        content = leftPanelContent
                    )
                }

                // Thin dark line between the two panels.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Color(0xFF222222))
                )

                // On TV the card moves up by cardOffset instead of shrinking. On phones imePadding
                // shrinks the panel above the keyboard, so the two mechanisms never apply
                // together.
                Box(
                    modifier = Modifier
                        .weight(0.6f)
                        .fillMaxHeight()
                        .offset(x = rightOffset)
                        .then(if (isTv) Modifier.offset(y = cardOffset) else Modifier)
                        .then(if (!isTv) Modifier.imePadding() else Modifier)
                        .navigationBarsPadding()
                ) {
                    // Content is centred while there is room. On TV, or when the phone keyboard is
                    // up, it starts at the top, so the scroll-to-bottom effects have a predictable
                    // range.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rightScrollState)
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        verticalArrangement = if (isTv) Arrangement.Top else if (imeVisible) Arrangement.Top else Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The card's width is a fraction of the panel and its height follows its
                        // content; the 16dp spacing separates the dialog button, header, fields
                        // and button.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(cardWidthFraction)
                                .wrapContentHeight()
                                .background(cardBackground, RoundedCornerShape(16.dp))
                                .border(1.dp, cardBorderColor, RoundedCornerShape(16.dp))
                                .padding(28.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Opens the panel type choice (Xtream, M3U, Stalker) below.
                            TextButton(onClick = { showPanelTypeDialog = true }) {
                                // The dialog only changes selectedPanelType, which picks the field
                                // set below.
                                Text("Select Panel Type", color = PrimaryColor)
                            }
                            // TV shows the header inside an accent card, which is easier to see
                            // from a distance; phones show plain text over a divider.
                            if (isTv) {
                                // Wrapper with extra bottom spacing for the TV header card.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = 8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Accent-coloured block around the TV header.
                                    Card(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 16.dp),
                                        shape = RoundedCornerShape(8.dp),
                                        colors = CardDefaults.cardColors(containerColor = PrimaryColor)
                                    ) {
                                        // TV header text, centred inside the card.
                                        Text(
                                            text = "Welcome Back",
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(12.dp),
                                            color = Color.White,
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight.Bold,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            } else {
                                // Phone header: plain centred text, a small gap and a divider
                                // line.
                                Column(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Phone header text.
                                    Text(
                                        text = "Welcome Back",
                                        modifier = Modifier.fillMaxWidth(),
                                        color = Color.White,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                    // Gap between the header and the divider.
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Divider in the same grey as the phone card border.
                                    HorizontalDivider(color = DividerColor)
                                }
                            }

                            // Holds the fields, the keyboard spacer, the error text and the button
                            // with 16dp between them.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Any type other than "m3u" or "stalker", including "xtream",
                                // shows the Xtream fields.
                                when (selectedPanelType) {
                                    "m3u" -> {
                                        // The M3U and Stalker fields leave isTvMode at false, so
                                        // even on TV they are editable at once and use the given
                                        // keyboardActions; here Done submits directly.
                                        LoginModernTextField(
                                            value = m3uUrl,
                                            onValueChange = { m3uUrl = it; errorMessage = null },
                                            label = "M3U Playlist URL",
                                            placeholder = "http://example.com/playlist.m3u",
                                            icon = Icons.Default.Link,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Uri,
                                                imeAction = ImeAction.Done
                                            ),
                                            keyboardActions = KeyboardActions(onDone = { submitLogin() }),
                                            isTvLayout = isTv,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 0,
                                            onRequestScroll = { scrollTarget = it }
                                        )
                                    }
                                    "stalker" -> {
                                        // No keyboardActions are given, so the Next key gets the
                                        // text field's default handling.
                                        LoginModernTextField(
                                            value = stalkerPortalUrl,
                                            onValueChange = { stalkerPortalUrl = it; errorMessage = null },
                                            label = "Stalker Portal URL",
                                            placeholder = "http://yourportal.com",
                                            icon = Icons.Default.Dns,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Uri,
                                                imeAction = ImeAction.Next
                                            ),
                                            isTvLayout = isTv,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 0,
                                            onRequestScroll = { scrollTarget = it }
                                        )
                                        // Done on this field submits the Stalker login.
                                        LoginModernTextField(
                                            value = macAddress,
                                            onValueChange = { macAddress = it; errorMessage = null },
                                            label = "MAC Address",
                                            placeholder = "00:1A:79:XX:XX:XX",
                                            icon = Icons.Default.Person,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                            keyboardActions = KeyboardActions(onDone = { submitLogin() }),
                                            isTvLayout = isTv,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 1,
                                            onRequestScroll = { scrollTarget = it }
                                        )
                                    }
                                    else -> {
                                        // Computed on each recomposition from the current entry,
                                        // so the spinner decision follows typing.
                                        val serverInput = server.trim()
                                        // A purely numeric entry is a server code, not a URL
                                        val isServerCode = Pattern.compile("\\d+").matcher(serverInput).matches()

                                        // Index 0 of the D-pad chain: Down or Next moves the
                                        // cursor to the username.
                                        LoginModernTextField(
                                            value = server,
                                            onValueChange = { server = it; errorMessage = null },
                                            label = "Server",
                                            placeholder = "Enter code (1-5) or server URL",
                                            icon = Icons.Default.Dns,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            focusRequester = serverFocusRequester,
                                            isTvMode = isTv,
                                            keyboardController = keyboardController,
                                            onPreviewKey = if (isTv) { event ->
                                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                                    // The key-down is consumed so the default focus
                                                    // search does not also move focus.
                                                    focusIndex = 1
                                                    // Consumes the D-pad Down press.
                                                    true
                                                } else {
                                                    // Every other key goes on to the field's normal
                                                    // handling.
                                                    false
                                                }
                                            } else null,
                                            onNext = if (isTv) { { focusIndex = 1 } } else null,
                                            trailingIcon = if (isServerCode && isResolvingCode) {
                                                {
                                                    // Shown only while a numeric code is being resolved,
                                                    // which points at the server field as the reason for
                                                    // the wait.
                                                    CircularProgressIndicator(
                                                        modifier = Modifier.size(16.dp),
                                                        color = PrimaryColor,
                                                        strokeWidth = 2.dp
                                                    )
                                                }
                                            } else null,
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = KeyboardType.Text,
                                                imeAction = ImeAction.Next
                                            ),
                                            isTvLayout = isTv,
                                            onEditingChange = if (isTv) onEditingChange else null,
                                            fieldIndex = 0,
                                            focusedIndex = focusIndex,
                                            onFocusChanged = { state -> if (state.isFocused) focusIndex = 0 },
                                            isError = isServerError,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 0,
                                            onRequestScroll = { scrollTarget = it }
                                        )

                                        // Index 1 of the chain: Up goes to the server, Down or
                                        // Next to the password.
                                        LoginModernTextField(
                                            value = username,
                                            onValueChange = { username = it; errorMessage = null },
                                            label = "Username",
                                            placeholder = "Enter username",
                                            icon = Icons.Default.Person,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            focusRequester = usernameFocusRequester,
                                            isTvMode = isTv,
                                            keyboardController = keyboardController,
                                            onPreviewKey = if (isTv) { event ->
                                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                                    // Consumes the Down press and moves the cursor to
                                                    // the password.
                                                    focusIndex = 2
                                                    true
                                                } else if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                                                    // Consumes the Up press and moves the cursor back to
                                                    // the server.
                                                    focusIndex = 0
                                                    true
                                                } else {
                                                    // Keys other than Up and Down are not consumed.
                                                    false
                                                }
                                            } else null,
                                            onNext = if (isTv) { { focusIndex = 2 } } else null,
                                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                            isTvLayout = isTv,
                                            onEditingChange = if (isTv) onEditingChange else null,
                                            fieldIndex = 1,
                                            focusedIndex = focusIndex,
                                            onFocusChanged = { state -> if (state.isFocused) focusIndex = 1 },
                                            isError = isUsernameError,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 1,
                                            onRequestScroll = { scrollTarget = it }
                                        )

                                        // Index 2 of the chain: Up goes to the username, Down or
                                        // Done to the button. The requester is attached only on
                                        // TV, so on phones index 2 is never targeted through it.
                                        LoginModernTextField(
                                            value = password,
                                            onValueChange = { password = it; errorMessage = null },
                                            label = "Password",
                                            placeholder = "Enter password",
                                            icon = Icons.Default.Lock,
                                            coroutineScope = coroutineScope,
                                            fontSize = fieldFontSize,
                                            focusRequester = if (isTv) passwordFocusRequester else null,
                                            isTvMode = isTv,
                                            keyboardController = keyboardController,
                                            onPreviewKey = if (isTv) { event ->
                                                if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                                                    // Consumes the Down press and moves the cursor to
                                                    // the sign-in button.
                                                    focusIndex = 3
                                                    true
                                                } else if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp) {
                                                    // Consumes the Up press and moves the cursor back to
                                                    // the username.
                                                    focusIndex = 1
                                                    true
                                                } else {
                                                    // Keys other than Up and Down are not consumed.
                                                    false
                                                }
                                            } else null,
                                            onDone = if (isTv) { { focusIndex = 3 } } else null,
                                            visualTransformation = if (isTv) {
                                                // On TV the password is always shown in plain text
                                                // and typed with a text keyboard; there is no toggle
                                                // there.
                                                VisualTransformation.None
                                            } else if (passwordVisible) {
                                                // Phone with the toggle on: plain text.
                                                VisualTransformation.None
                                            } else {
                                                // Phone default: masked characters.
                                                PasswordVisualTransformation()
                                            },
                                            trailingIcon = if (!isTv) {
                                                {
                                                    // Flips between masked and plain text; the icon
                                                    // shows the action the next tap performs.
                                                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                                                        // The icon has no content description.
                                                        Icon(
                                                            imageVector = if (passwordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                                                            contentDescription = null,
                                                            tint = Color.White.copy(alpha = 0.6f)
                                                        )
                                                    }
                                                }
                                            } else null,
                                            keyboardOptions = KeyboardOptions(
                                                keyboardType = if (isTv) KeyboardType.Text else KeyboardType.Password,
                                                imeAction = ImeAction.Done
                                            ),
                                            keyboardActions = KeyboardActions(onDone = { submitLogin() }),
                                            isTvLayout = isTv,
                                            onEditingChange = if (isTv) onEditingChange else null,
                                            fieldIndex = 2,
                                            focusedIndex = focusIndex,
                                            onFocusChanged = { state -> if (state.isFocused) focusIndex = 2 },
                                            isError = isPasswordError,
                                            bringIntoViewOnFocus = !isTv,
                                            scrollIndex = 2,
                                            onRequestScroll = { scrollTarget = it }
                                        )
                                    }
                                }

                                // Keeps the button reachable above the on-screen keyboard
                                if (!isTv && imeVisible) {
                                    // Extra 280dp while the phone keyboard is up, so scrolling to
                                    // the end brings the button above the keyboard.
                                    Spacer(modifier = Modifier.height(280.dp))
                                }

                                // Up to two lines, ellipsized, so a long message cannot push the
                                // button far down.
                                errorMessage?.let { message ->
                                    Text(
                                        text = message,
                                        modifier = Modifier.fillMaxWidth(),
                                        color = ErrorColor,
                                        fontSize = 13.sp,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2
                                    )
                                }

                                // A focused TV button inverts to white with accent content, and
                                // keeps those colours when disabled, with faded content, so the
                                // focus stays visible.
                                val focusedButtonColors = if (isSignInFocused) {
                                    ButtonDefaults.buttonColors(
                                        containerColor = Color.White,
                                        contentColor = PrimaryColor,
                                        disabledContainerColor = Color.White,
                                        disabledContentColor = PrimaryColor.copy(alpha = 0.5f)
                                    )
                                } else {
                                    // Not focused: the normal TV colours from above.
                                    buttonColors
                                }

                                // TV-only button behaviour: focus sets the index to 3 and hides
                                // the keyboard. Left and Right presses, both down and up, are
                                // consumed, so focus cannot leave the button sideways. Up and Down
                                // are not consumed here.
                                val tvButtonModifier = if (isTv) {
                                    Modifier
                                        .focusRequester(signInFocusRequester)
                                        .onFocusChanged { state ->
                                            isSignInFocused = state.isFocused
                                            // Reaching the button by D-pad hides any keyboard left
                                            // open from a field.
                                            if (state.isFocused) {
                                                focusIndex = 3
                                                keyboardController?.hide()
                                            }
                                        }
                                        .scale(signInScale)
                                        .border(
                                            if (isSignInFocused) BorderStroke(3.dp, Color.White)
                                            else BorderStroke(0.dp, Color.Transparent),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .onPreviewKeyEvent { event ->
                                            event.key == Key.DirectionLeft || event.key == Key.DirectionRight
                                        }
                                } else {
                                    // Phones get no focus handling, scale or border.
                                    Modifier
                                }

                                // The TV modifier comes before the shadow, so the scale and white
                                // border apply to the button together with its shadow.
                                Button(
                                    onClick = { submitLogin() },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(buttonHeight)
                                        .then(tvButtonModifier)
                                        .shadow(
                                            elevation = 8.dp,
                                            shape = RoundedCornerShape(12.dp),
                                            ambientColor = PrimaryColor.copy(alpha = 0.3f)
                                        ),
                                    enabled = canSubmit,
                                    shape = RoundedCornerShape(12.dp),
                                    colors = if (isTv) focusedButtonColors else buttonColors
                                ) {
                                    // The spinner replaces the label while loading; on a focused
                                    // TV button it uses the accent colour so it stays visible on
                                    // white.
                                    if (isLoading) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(20.dp),
                                            color = if (isTv && isSignInFocused) PrimaryColor else Color.White,
                                            strokeWidth = 2.dp
                                        )
                                    } else {
                                        // Label shown whenever no login is running.
                                        Text(
                                            text = "Sign In",
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Picking a type replaces the field set, clears any error and closes the dialog; Close or
    // dismissing keeps the current type.
    if (showPanelTypeDialog) {
        // Dark container to match the screen theme.
        AlertDialog(
            onDismissRequest = { showPanelTypeDialog = false },
            confirmButton = {
                TextButton(onClick = { showPanelTypeDialog = false }) {
                    // Closes the dialog without changing the type.
                    Text("Close")
                }
            },
            title = {
                Text("Select Panel Type", color = Color.White)
            },
            text = {
                Column {
                    // Each pair is a stored type key and its shown title; the key must match the
                    // strings checked in canSubmit, submitLogin and the field switch.
                    listOf("xtream" to "Xtream", "m3u" to "M3U", "stalker" to "Stalker").forEach { (type, title) ->
                        TextButton(
                            onClick = {
                                selectedPanelType = type
                                errorMessage = null
                                showPanelTypeDialog = false
                            }
                        ) {
                            // The current choice is drawn in the accent colour.
                            Text(title, color = if (selectedPanelType == type) PrimaryColor else Color.White)
                        }
                    }
                }
            },
            containerColor = Color(0xFF1A1A2E)
        )
    }
}

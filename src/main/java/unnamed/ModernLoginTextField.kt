/*
 * Renders one single-line Material 3 text field for a login form as a composable body that Compose
 * calls with a Composer and change flags. isActive picks which of two text states is shown. In
 * inactive mode the field gets placeholder and label slots, rounded corners and coloured
 * indicators. In active mode it gets a key handler and honours isReadOnly. The modifier chain is
 * width and optional focus requester, optional bring-into-view with a focus callback, key preview,
 * then a second focus callback. Each handler is stored in the composer and rebuilt only when the
 * inputs it is checked against change.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function2<Composer, Int, Unit>, the shape Compose uses for a composable lambda with
 * no parameters, so an instance can be passed wherever such content is expected; the constructor
 * values are read on each invoke.
 */
class ModernLoginTextField(
    val isActive: Boolean,
    val isReadOnly: Boolean,
    val focusRequester: FocusRequester?,
    val hasBringIntoView: Boolean,
    val bringIntoViewRequester: BringIntoViewRequester,
    val focusId: Int,
    val onFocusChange: (FocusState) -> Unit,
    val coroutineScope: CoroutineScope,
    val keyboardController: SoftwareKeyboardController?,
    val imeAction: Int,
    val onNext: (Any?) -> Unit,
    val onEnter: (Any?) -> Unit,
    val onBack: (Any?) -> Unit,
    val inputType: Int,
    val textColor: Color,
    val fontSize: TextUnit,
    val isError: Boolean,
    val isHovered: Boolean,
    val label: String,
    val onTextChange: (String) -> Unit,
    val trailingIcon: (@Composable () -> Unit)?,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource,
    val textState: MutableState<TextFieldValue>,
    val alternateTextState: MutableState<TextFieldValue>,
    val placeholder: String,
    val placeholderColor: Color,
    val supportingText: String,
    val supportingTextColor: Color,
    val focusState: MutableState<Boolean>,
    val icon: ImageVector,
    val iconTint: Color
) : Function2<Composer, Int, Unit> {
                /**
                 * The low two bits of changed equal 2 when nothing changed, and only then may the
                 * composer skip; for example changed = 2 gives (2 and 3) == 2 and allows a skip,
                 * while changed = 0 or 1 forces the body to run.
                 */
                override fun invoke(composer: Composer, changed: Int) {
                    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing runs only while a trace is in progress, and this start is
                        // matched by the traceEventEnd just before the skip branch.
                        traceEventStart(807436113, changed, -1, "com.example.app.ui.screens.LoginModernTextField.<anonymous> (LoginScreen.kt:1144)")
                    }
                    // Both states belong to the caller; which one is shown flips with isActive,
                    // and edits are routed back through the handler built near the end.
                    val value: TextFieldValue = (if (isActive) textState else alternateTextState).value
                    // An inactive field is always editable, whatever isReadOnly says.
                    val readOnly: Boolean = isActive && isReadOnly
                    val placeholderContent: ComposableLambda?
                    val labelContent: ComposableLambda?
                    if (isActive) {
                        // Each branch opens and closes a replace group with its own key so the
                        // composer's slots stay aligned when isActive flips; turning active drops
                        // the remembered placeholder lambda with the other group.
                        composer.startReplaceGroup(-1781743155)
                        composer.endReplaceGroup()
                        placeholderContent = null
                    } else {
                        composer.startReplaceGroup(-1781969331)
                        // rememberComposableLambda keeps one lambda instance under this key across
                        // recompositions, so the placeholder slot stays stable and reads
                        // placeholder and placeholderColor each time it runs.
                        placeholderContent = rememberComposableLambda(1494213219, true) { innerComposer: Composer, innerChanged: Int ->
                                if (innerComposer.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                                    if (isTraceInProgress()) {
                                        traceEventStart(1494213219, innerChanged, -1, "com.example.app.ui.screens.LoginModernTextField.<anonymous>.<anonymous> (LoginScreen.kt:1146)")
                                    }
                                    Text(
                                        text = placeholder, color = placeholderColor, fontSize = 15.sp, modifier = Modifier.fillMaxWidth()
                                    )
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                } else {
                                    innerComposer.skipToGroupEnd()
                                }
                        }
                        composer.endReplaceGroup()
                    }
                    if (isActive) {
                        composer.startReplaceGroup(-1781444563)
                        composer.endReplaceGroup()
                        labelContent = null
                    } else {
                        composer.startReplaceGroup(-1781659207)
                        // The label slot shows supportingText in supportingTextColor; the label
                        // field is used only by the value-change handler further down.
                        labelContent = rememberComposableLambda(1355433057, true) { innerComposer: Composer, innerChanged: Int ->
                                if (innerComposer.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                                    if (isTraceInProgress()) {
                                        traceEventStart(1355433057, innerChanged, -1, "com.example.app.ui.screens.LoginModernTextField.<anonymous>.<anonymous> (LoginScreen.kt:1152)")
                                    }
                                    Text(
                                        text = supportingText, color = supportingTextColor, fontSize = 12.sp
                                    )
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                } else {
                                    innerComposer.skipToGroupEnd()
                                }
                        }
                        composer.endReplaceGroup()
                    }
                    // A null focusRequester adds the empty Modifier, so the chain is left as it
                    // was.
                    val fieldModifier: Modifier = Modifier.fillMaxWidth().then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            val bringIntoViewModifier: Modifier
            if (hasBringIntoView) {
                composer.startReplaceGroup(-1780842853)
                // The checks are joined with or, not ||, so every changed call runs; each one
                // reads and stores a slot, and they must run in the same order on every
                // composition.
                val invalid = composer.changed(isActive) or composer.changed(focusId) or composer.changed(onFocusChange) or composer.changed(hasBringIntoView) or composer.changedInstance(coroutineScope) or composer.changedInstance(bringIntoViewRequester)
                var focusHandler: Any? = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on first composition; in that
                // case or on any change a new handler is built and stored, otherwise the old
                // instance is reused so the modifier compares equal.
                if (invalid || focusHandler == Composer.Empty) {
                    focusHandler = FocusChangeHandler(isActive, focusId, onFocusChange, hasBringIntoView, coroutineScope, bringIntoViewRequester)
                    composer.updateRememberedValue(focusHandler)
                }
                // bringIntoViewRequester is attached before onFocusChanged, so the focus callback
                // and the requester sit on the same field node.
                bringIntoViewModifier = Modifier.bringIntoViewRequester(bringIntoViewRequester).onFocusChanged(focusHandler as (FocusState) -> Unit)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1779706951)
                composer.endReplaceGroup()
                bringIntoViewModifier = Modifier
            }
                    val focusedModifier: Modifier = fieldModifier.then(bringIntoViewModifier)
                    val keyModifier: Modifier
                    // The key handler exists only in active mode; onPreviewKeyEvent sees key
                    // events before the text field does, and a true result consumes them.
                    if (isActive) {
                        composer.startReplaceGroup(-1779451387)
                        // Only these six inputs rebuild the handler; focusState and textState are
                        // passed as the same state objects and are not checked.
                        val invalid = composer.changed(isReadOnly) or composer.changed(keyboardController) or composer.changed(imeAction) or composer.changed(onNext) or composer.changed(onEnter) or composer.changed(onBack)
                        var keyHandler: Any? = composer.rememberedValue()
                        if (invalid || keyHandler == Composer.Empty) {
                            keyHandler = KeyEventHandler(isReadOnly, keyboardController, imeAction, onNext, onEnter, onBack, focusState, textState)
                            composer.updateRememberedValue(keyHandler)
                        }
                        keyModifier = Modifier.onPreviewKeyEvent(keyHandler as (KeyEvent) -> Boolean)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1442769735)
                        composer.endReplaceGroup()
                        keyModifier = Modifier
                   }
                    // This second handler gets its own slot and a different set of inputs from the
                    // bring-into-view one; any change among these five rebuilds it.
                    val stateInvalid = composer.changed(isActive) or composer.changed(onNext) or composer.changed(inputType) or composer.changed(isReadOnly) or composer.changed(onEnter)
                    var stateHandler: Any? = composer.rememberedValue()
                    if (stateInvalid || stateHandler == Composer.Empty) {
                        stateHandler = FocusChangeHandler(isActive, onNext, inputType, isReadOnly, onEnter, focusState)
                        composer.updateRememberedValue(stateHandler)
                    }
                    // Both onFocusChanged callbacks in the chain receive the field's focus
                    // changes, the bring-into-view one first.
                    val modifier: Modifier = focusedModifier.then(keyModifier).then(Modifier.onFocusChanged(stateHandler as (FocusState) -> Unit))
            // In Material 3 a specified text colour in textStyle takes precedence over the white
            // text colours set in textFieldColors; Color.Unspecified falls back to them.
            val textStyle: TextStyle = TextStyle(color = textColor, fontSize = fontSize)
                    // The active field uses square corners and the inactive one 8.dp rounded
                    // corners.
                    val shape: Shape = if (isActive) RectangleShape else RoundedCornerShape(8.dp)
                    val accent: Color = LoginColors.accent
                    // This trace section covers only the colour computation and ends right after
                    // textFieldColors is built.
                    if (isTraceInProgress()) {
                        traceEventStart(2056942396, 0, -1, "com.example.app.ui.screens.modernLoginFieldColors (LoginScreen.kt:1330)")
                    }
                    // The active field draws no indicator; otherwise hover, error and the accent colour decide it.
                    val focusedIndicatorColor: Color = if (isActive) Color.Transparent else if (isHovered) Color.Transparent else if (isError) Color.White else accent
                    // Example: inactive with isError gives half-transparent white, inactive
                    // without error gives the dark grey 0xFF333333.
                    val unfocusedIndicatorColor: Color = if (isActive) Color.Transparent else if (isError) Color.White.copy(alpha = 0.5f) else Color(0xFF333333)
                    // The accent cursor is used only when the field is neither hovered nor in
                    // error; for example isError = true gives a white cursor.
                    val cursorColor: Color = if (!isHovered && !isError) accent else Color.White
                    val focusedLabelColor: Color = if (isHovered) Color.White else accent
                    // Transparent containers leave only the shape, indicators and content visible;
                    // hover turns the focused leading icon, label and placeholder white, while
                    // their unfocused colours always use the accent.
                    val textFieldColors: TextFieldColors = TextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        cursorColor = cursorColor,
                        focusedIndicatorColor = focusedIndicatorColor,
                        unfocusedIndicatorColor = unfocusedIndicatorColor,
                        focusedLeadingIconColor = if (isHovered) Color.White else accent,
                        unfocusedLeadingIconColor = accent,
                        focusedLabelColor = focusedLabelColor,
                        unfocusedLabelColor = accent,
                        focusedPlaceholderColor = if (isHovered) Color.White.copy(alpha = 0.6f) else accent.copy(alpha = 0.6f),
                        unfocusedPlaceholderColor = accent.copy(alpha = 0.6f)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
            // The value-change handler is rebuilt when isActive, label or onTextChange changes;
            // both text states go in but are not checked.
            val z2: Boolean = composer.changed(isActive) or composer.changed(label) or composer.changed(onTextChange)
                    var rememberedValue: Any? = composer.rememberedValue()
                    if (z2 || rememberedValue == Composer.Empty) {
                        rememberedValue = NotificationsListContent(isActive, label, onTextChange, textState, alternateTextState)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // In active mode label and placeholder are null, so TextField leaves those
                    // slots out.
                    TextField(
                        value = value,
                        onValueChange = rememberedValue as (TextFieldValue) -> Unit,
                        modifier = modifier,
                        readOnly = readOnly,
                        textStyle = textStyle,
                        label = labelContent as (@Composable () -> Unit)?,
                        placeholder = placeholderContent as (@Composable () -> Unit)?,
                        leadingIcon = rememberComposableLambda(-988887561, true) { innerComposer: Composer, innerChanged: Int ->
                            if (innerComposer.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                                if (isTraceInProgress()) {
                                    traceEventStart(-988887561, innerChanged, -1, "com.example.app.ui.screens.LoginModernTextField.<anonymous>.<anonymous> (LoginScreen.kt:1169)")
                                }
                                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                            } else {
                                innerComposer.skipToGroupEnd()
                            }
                        } as @Composable () -> Unit,
                        trailingIcon = trailingIcon,
                        visualTransformation = visualTransformation,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = true,
                        interactionSource = interactionSource,
                        shape = shape,
                        colors = textFieldColors
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    } else {
                        // On a skip the composer keeps the previous output of this group
                        // unchanged.
                        composer.skipToGroupEnd()
                    }
                }
            }

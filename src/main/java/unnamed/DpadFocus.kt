package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Shared DPAD focus indicator + click handling.
 *
 * Usage:
 * ```
 * Modifier.dpadClickable(onClick = { … })
 * ```
 *
 * On phone/tablet (non-TV), it also adds a regular [clickable].
 * On every device, it adds a 2dp [focusedBorderColor] border when focused
 * and handles DPAD_CENTER / ENTER releases.
 */

internal val focusedBorderColor = Color(0xFF1E88E5)

/**
 * shape is the corner radius in dp, used only for the focus border.
 */
@Composable
fun Modifier.dpadClickable(
    onClick: () -> Unit,
    shape: Int = 4,
): Modifier {
    val context = LocalContext.current
    val isTv = remember(context) { context.isAndroidTv() }
    // One source is shared by clickable and focusable, so touch and DPAD focus both drive
    // isFocused and the border.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val cornerRadius = shape
    val focusShape = RoundedCornerShape(cornerRadius.dp)

    return this
        .then(
            if (isFocused) {
                Modifier.border(BorderStroke(2.dp, focusedBorderColor), focusShape)
            } else {
                Modifier
            },
        )
        .then(
            if (!isTv) {
                // Only added off TV. indication = null leaves the focus border as the only visual
                // feedback.
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
            } else {
                Modifier
            },
        )
        .focusable(interactionSource = interactionSource)
        .onKeyEvent { keyEvent ->
            if (keyEvent.type == KeyEventType.KeyUp &&
                (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
            ) {
                // Fires on KeyUp only, so one press calls onClick once rather than on both down
                // and up.
                onClick()
                true
            } else {
                // Other keys are not consumed, so DPAD arrows still move focus.
                false
            }
        }
}

/**
 * The click of a control in the player: [modifier] (on TV its focus border and focus tracking)
 * followed by [dpadClickable].
 */
@Composable
fun tvClickable(onClick: () -> Unit, modifier: Modifier = Modifier): Modifier = modifier.dpadClickable(onClick)

/**
 * Combines long-press with standard click for touch devices.
 * On TV, the modifier is returned unchanged.
 */
@Composable
fun Modifier.tvOrTouchClickable(
    isTv: Boolean,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
): Modifier {
    // combinedClickable is used only when a long-click handler is given; otherwise a plain
    // clickable.
    return this.then(
        if (isTv) {
            Modifier
        } else if (onLongClick != null) {
            Modifier.combinedClickable(
                onClick = onClick,
                onLongClick = onLongClick,
            )
        } else {
            Modifier.clickable { onClick() }
        },
    )
}

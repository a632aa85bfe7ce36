/*
 * Function object that runs one of two composable bodies, chosen by branch, with the receiver,
 * composer and change flags it is invoked with. Branch 1 draws a sign-in button's inner content: a
 * spinner while the loading state is true, otherwise a SIGN IN label. Any other branch draws a
 * back pill near the top-left corner: a translucent rounded row holding a back arrow and the
 * stream name. The pill is made clickable through tvClickable or through a tap gesture handler,
 * depending on enabled.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garvonex.a14kplayer.data.IptvStream

/**
 * capturedA and capturedB are untyped so that one class can serve every branch; each branch casts
 * them to the types it needs, so a mismatched pair fails with ClassCastException only when invoke
 * runs.
 */
class ScreenContentLambda2(private val branch: Int, private val capturedA: Any?, private val enabled: Boolean, private val capturedB: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * o, o1 and o2 are cast without checks, so callers must pass the branch's scope receiver, a
     * Composer and an Int in that order.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (branch) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            0 -> {
                // Branch 0 is a layout measure call, so o, o1 and o2 must be MeasureScope,
                // Measurable and Constraints.
                `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.measureContent(
                    enabled,
                    capturedA as MutableIntState,
                    capturedB as MutableIntState,
                    o as MeasureScope,
                    o1 as Measurable,
                    o2 as Constraints
                )
            }
            */
            1 -> {
                val loadingState = capturedA as MutableState<Boolean>
                val highlightedState = capturedB as MutableState<Boolean>
                val content: @Composable RowScope.() -> Unit = {
                    if (loadingState.value) {
                        // Spinner and label share one color rule: AccentColor only when
                        // highlighted and enabled are both true. For example, highlighted true
                        // with enabled false still gives White.
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = if (!highlightedState.value || !enabled) Color.White else AccentColor,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = "SIGN IN",
                            color = if (!highlightedState.value || !enabled) Color.White else AccentColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 3.sp
                        )
                    }
                }
                // At runtime a composable lambda takes the composer and change flags as extra parameters.
                (content as Function3<RowScope, Composer, Int, Any?>).invoke(o as RowScope, o1 as Composer, o2 as Int)
            }
            else -> {
                // onBack is the action run by either click path; stream supplies only the label
                // text.
                val onBack = capturedA as () -> Unit
                val stream = capturedB as IptvStream
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp)) {
                        // Background is drawn before the clip with the same 50 percent shape, so
                        // the fill is already rounded. Padding comes after the click modifier, so
                        // the 12 by 6 dp margin belongs to the clickable area.
                        Row(
                            modifier = Modifier
                                .background(Color(0x88000000), RoundedCornerShape(50))
                                .clip(RoundedCornerShape(50))
                                .then(
                                    if (enabled) {
                                        // When enabled, the row takes focus and is clicked through
                                        // tvClickable. Otherwise it only reacts to
                                        // pointer input.
                                        tvClickable(onBack)
                                    } else {
                                        // remember keyed on onBack builds the handler once per
                                        // onBack value instead of on every recomposition.
                                        Modifier.pointerInput(Unit, remember(onBack) { TapGestureHandler(1, onBack) })
                                    }
                                )
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = "Back",
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            // widthIn caps the label at 200 dp, and with one line and ellipsis a
                            // longer stream name is cut with an ellipsis instead of widening the
                            // pill.
                            Text(
                                text = stream.name,
                                modifier = Modifier.widthIn(max = 200.dp),
                                color = Color.White,
                                fontSize = 13.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                // At runtime a composable lambda takes the composer and change flags as extra parameters.
                (content as Function3<AnimatedVisibilityScope, Composer, Int, Any?>).invoke(o as AnimatedVisibilityScope, o1 as Composer, o2 as Int)
            }
        }
    }
}

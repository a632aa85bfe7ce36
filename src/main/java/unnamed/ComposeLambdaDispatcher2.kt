/*
 * Builds one of three composable bodies, chosen by an integer tag, and runs it with the receiver
 * scope, Composer and change flags passed as the three invoke arguments. The constructor's three
 * values are captured inputs. For tag 2 they are a search UI state, a keyboard controller and a
 * view model. For tag 3 they are a keyboard controller, a view model and a query string. For any
 * other tag they are a back callback, a player view model and a controls-visible State. Each
 * branch casts these values, defines its body as a lambda, and calls it through composableSlot
 * with bit 0 of the flags set.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.DragHandleSizes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.garvonex.a14kplayer.data.GlobalSearchViewModel
import com.garvonex.a14kplayer.data.PlayerViewModel

/**
 * The types of arg1 to arg3 depend on tag, so a mismatched pairing throws a ClassCastException on
 * invoke, not at construction.
 */
class ComposeLambdaDispatcher2(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val tag: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the receiver scope: LazyItemScope for tags 2 and 3, AnimatedVisibilityScope otherwise.
     * p2 is the Composer and p3 the Int flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (tag) {
        /*
        0 -> CarouselItemScopeImpl.a(arg1 as CarouselItemScopeImpl, arg2 as Shape, arg3 as Density, p1 as Path, p2 as Size, p3 as LayoutDirection)
        1 -> f(arg1 as DragHandleSizes, arg2 as State<Any>, arg3 as MutableState<Any>, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        */
        2 -> {
            // The state is captured when the dispatcher is built, so the tab row reads selectedTab
            // from that snapshot.
            val uiState = arg1 as GlobalSearchViewModel.SearchUiState
            // The nullable cast accepts a missing controller, which is passed on to the tab row as
            // is.
            val keyboardController = arg2 as SoftwareKeyboardController?
            val viewModel = arg3 as GlobalSearchViewModel
            // Keyed on viewModel, so the tab row gets the same selection callback across
            // recompositions until the view model instance changes.
            val content: @Composable LazyItemScope.() -> Unit = {
                val onTabSelected = remember(viewModel) { GlobalSearchAction(viewModel, 1) }
                TvSearchTabRow(
                    uiState.selectedTab,
                    keyboardController,
                    onTabSelected
                )
            }
            // Runs the composable body with the composer and change flags handed in
            // The unchecked cast skips Kotlin's arity check, which a runtime composable lambda fails.
            // The body closes over this dispatcher's values rather than taking them as parameters,
            // so it is forced to run (bit 0) instead of being skipped for an unchanged scope.
            composableSlot<(LazyItemScope, Composer, Int) -> Unit>(content)(p1 as LazyItemScope, p2 as Composer, (p3 as Int) or 1)
        }
        // Tag 3 draws a focusable search button that grows slightly and inverts its colours while
        // focused.
        3 -> {
            val keyboardController = arg1 as SoftwareKeyboardController?
            val viewModel = arg2 as GlobalSearchViewModel
            // query is a remember key below, so a new string produces new submit and key handlers.
            val query = arg3 as String
            // focusable and clickable share one interaction source, so the collected focus state
            // drives both scale and colours. For example, on focus the scale animates from 1.0 to
            // 1.03 and the background turns white.
            val content: @Composable LazyItemScope.() -> Unit = {
                val interactionSource = remember { MutableInteractionSource() }
                val searchFocused by interactionSource.collectIsFocusedAsState()
                val scale by animateFloatAsState(
                    if (searchFocused) 1.03f else 1.0f,
                    label = "searchBtnScale"
                )
                val searchBg = if (searchFocused) Color.White else SearchButtonColor
                val onSearch = remember(keyboardController, viewModel, query) {
                    // Keyed on all three captured values, so a changed query never leaves a stale
                    // submit action holding the old string.
                    SearchSubmitAction(keyboardController, viewModel, query, 6)
                }
                val onSearchKey = remember(keyboardController, viewModel, query) {
                    // Uses the same inputs and keys as the submit action. Its Boolean result for
                    // each key event decides whether onKeyEvent consumes it.
                    SearchKeyHandler(keyboardController, viewModel, query)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .scale(scale)
                        .background(searchBg, RoundedCornerShape(8.dp))
                        .focusable(interactionSource = interactionSource)
                        .clickable(interactionSource = interactionSource, indication = null, onClick = onSearch)
                        .onKeyEvent(onSearchKey)
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The indication is null, so clicks show no ripple and the focus colours are
                    // the only feedback. The background follows scale in the chain, so it grows
                    // with the content.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has no content description because the text beside it carries
                        // the label.
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = if (searchFocused) SearchButtonColor else Color.White
                        )
                        // The foreground colours swap with the background so they keep contrast:
                        // white on SearchButtonColor, and SearchButtonColor on white.
                        Text(
                            "SEARCH",
                            color = if (searchFocused) SearchButtonColor else Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                    }
                }
            }
            // The unchecked cast skips Kotlin's arity check, which a runtime composable lambda fails.
            // The body closes over this dispatcher's values rather than taking them as parameters,
            // so it is forced to run (bit 0) instead of being skipped for an unchanged scope.
            composableSlot<(LazyItemScope, Composer, Int) -> Unit>(content)(p1 as LazyItemScope, p2 as Composer, (p3 as Int) or 1)
        }
        else -> {
            // Every tag other than 2 and 3 lands here and builds the round back button.
            val onBack = arg1 as () -> Unit
            val viewModel = arg2 as PlayerViewModel
            // Kept as a State rather than a Boolean, so the icon content reads the current
            // visibility when it composes.
            val showControls = arg3 as State<Boolean>
            // The click action is remembered on onBack and viewModel. The circle behind the button
            // is black at alpha 0x99, 153 of 255, about 60% opaque.
            val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                val onClick = remember(onBack, viewModel) { DispatchingAction(onBack, viewModel, 25) as () -> Unit }
                IconButton(
                    onClick = onClick,
                    modifier = Modifier
                        .size(48.dp)
                        .background(Color(0x99000000), CircleShape),
                    content = ComposeLambdaDispatcher(showControls, 10) as @Composable () -> Unit
                )
            }
            // This is the same forced-run call as the other branches, with AnimatedVisibilityScope
            // as the receiver.
            composableSlot<(AnimatedVisibilityScope, Composer, Int) -> Unit>(content)(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Int) or 1)
        }
    }
}

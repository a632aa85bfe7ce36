package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Either the pager snapping callback (kind 0) or the slider thumb content (kind 1). */
class SliderOrPagerLambda private constructor(
  val kind: Int,
  val size: Dp,
  val target: Any,
  val state: Any,
) {
  /** Pager snapping callback forwarding to PagerDefaults.a with the pager state and layout direction. */
  constructor(state: PagerState, direction: LayoutDirection, size: Dp) :
    this(0, size, state, direction)

  /** Slider thumb of the given size that gets a white shadow while [state] holds true. */
  constructor(source: MutableInteractionSource, size: Dp, state: MutableState<Boolean>) :
    this(1, size, source, state)

  /**
   * This is only valid on instances from the pager constructor. kind is not checked, so a slider
   * instance throws ClassCastException.
   */
  operator fun invoke(first: Float, second: Float, third: Float) =
    PagerDefaults.a(
      target as PagerState, state as LayoutDirection, size, first, second, third,
    )

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(sliderState: SliderState) {
    // This is only valid on instances from the slider constructor; a pager instance fails these
    // casts.
    val source = target as MutableInteractionSource
    val flag = state as MutableState<Boolean>
    // The sliderState parameter is not read here; the thumb depends only on the interaction
    // source, size and flag.
    SliderDefaults.Thumb(
      interactionSource = source,
      modifier = Modifier
        .size(size)
        .then(
          if (flag.value) {
            // The shadow appears only while the flag holds true; otherwise the plain Modifier
            // leaves the sized thumb unchanged.
            Modifier.shadow(8.dp, CircleShape, spotColor = Color.White)
          } else {
            Modifier
          },
        ),
      colors = SliderDefaults.colors(thumbColor = Color.White),
    )
  }
}

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.layout.Placeable
import com.garvonex.a14kplayer.data.IptvStream
import java.time.LocalDate
import android.view.View
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineDispatcher

class KotlinFunctionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Picks the function by kind. kind values above 28 or below 0 fall through to the last branch.
     * Each branch casts arg to one fixed type, so a wrong argument throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Identity: returns the Int it was given, unchanged.
        14 -> arg as Int
        // Turns a LocalDate into its count of days since the epoch, as a Long.
        15 -> (arg as LocalDate).toEpochDay()
        // Spans the item across the full line width, so it takes a whole row of the grid.
        16 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        17 -> {
            // The cast only checks the type. The result is always Unit.
            arg as IptvStream
            Unit
        }
        25 -> `CoreTextFieldKt$CoreTextField$8$1$1$2`.a(arg as Placeable.PlacementScope)
        27 -> {
            // The scope is only type-checked. Both fades last 500 ms and run together, giving a
            // cross-fade.
            arg as AnimatedContentTransitionScope<*>
            fadeIn(tween(500)) togetherWith fadeOut(tween(500))
        }
        // The library's own lambdas that shared this class call members no published
        // library has; the real library runs its own, so they are left out here.
        else -> null
    }
}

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
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        0 -> BasicTextFieldKt.b(arg as TextLayoutResult)
        1 -> BasicTextFieldKt.s(arg as TextLayoutResult)
        2 -> BasicTextKt.d(arg as Long)
        3 -> BorderKt.b(arg as ContentDrawScope)
        4 -> BottomAppBarState.Companion.b(arg as List<*>)
        5 -> BottomSheetScaffoldKt.g(arg as SheetValue)
        6 -> BringIntoViewSpec_androidKt.a(arg as CompositionLocalAccessorScope)
        7 -> ButtonKt.f(arg as SemanticsPropertyReceiver)
        8 -> CacheDrawScopeDragShadowCallback.a(arg as ContentDrawScope)
        9 -> CarouselKt.h(arg as SemanticsPropertyReceiver)
        10 -> CarouselKt.k(arg as SemanticsPropertyReceiver)
        11 -> CarouselKt.f(arg as Placeable.PlacementScope)
        12 -> CarouselPagerState.h(arg as List<*>)
        13 -> CarouselState.a(arg as List<*>)
        */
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
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        18 -> ChildParentSemanticsKt.a(arg as SemanticsPropertyReceiver)
        19 -> ChildSemanticsNode.b(arg as TraversableNode)
        20 -> ChipKt.f(arg as SemanticsPropertyReceiver)
        21 -> ChipKt.p(arg as SemanticsPropertyReceiver)
        22 -> ClickableTextKt.a(arg as TextLayoutResult)
        23 -> ComposeInputMethodManager_androidKt.a(arg as View)
        24 -> CoreTextFieldKt.u(arg as TextLayoutResult)
        */
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        25 -> `CoreTextFieldKt$CoreTextField$8$1$1$2`.a(arg as Placeable.PlacementScope)
        */
        // Left out: a library's own lambda calling members no published library has (README).
        /*
        26 -> CoroutineDispatcher.Key.a(arg as ContinuationInterceptor)
        */
        27 -> {
            // The scope is only type-checked. Both fades last 500 ms and run together, giving a
            // cross-fade.
            arg as AnimatedContentTransitionScope<*>
            fadeIn(tween(500)) togetherWith fadeOut(tween(500))
        }
        // The library's own lambdas that shared this class call members no published
        // library has; the real library runs its own, so they are left out here.
        /*
        28 -> DatePickerKt.a(arg as Int)
        else -> DatePickerKt.k(arg as Int)
        */
        else -> null
    }
}

package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.garvonex.a14kplayer.data.IptvStream
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

// Shared callback whose behavior is selected by caseIndex.
class MultiFunctionAdapter(private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts value without a check, so a value of the wrong type for this caseIndex
     * throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Falls back to tvgId when seriesId is null: seriesId 42 gives "series_42", and if
            // both are null the key is "series_null".
            0 -> return (value as IptvStream).run { "series_${seriesId ?: tvgId}" }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            1 -> return GlobalSnapshot.a(value)
            */
            2 -> {
                with(value as DrawScope) {
                    // The gradient and the circle share the same center and radius, so the glow
                    // fades to transparent exactly at the edge. On a 1000x600 area both sit at
                    // (500, 180) with radius 650.
                    drawCircle(
                        Brush.radialGradient(
                            listOf(faintColor, Color.Transparent),
                            center = Offset(size.width * 0.5f, size.height * 0.3f),
                            radius = size.width * 0.65f,
                        ),
                        radius = size.width * 0.65f,
                        center = Offset(size.width * 0.5f, size.height * 0.3f),
                    )
                }
                return Unit
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            3 -> return IconButtonKt.n(value as SemanticsPropertyReceiver)
            4 -> return IconButtonKt.o(value as SemanticsPropertyReceiver)
            5 -> return IconButtonKt.i(value as SemanticsPropertyReceiver)
            6 -> return IconButtonKt.c(value as SemanticsPropertyReceiver)
            7 -> return IconButtonKt.h(value as SemanticsPropertyReceiver)
            8 -> return IconKt.g(value as ContentDrawScope)
            9 -> return ImeEditCommand_androidKt.g(value as TextFieldBuffer)
            */
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            10 -> {
                val builder = value as DescriptorBuilder
                // Registers the five element kinds under their names in this order. Factory
                // indices 15 to 19 pair with them one to one.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(DescriptorFactory(15)))
                DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(DescriptorFactory(16)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(DescriptorFactory(17)))
                DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(DescriptorFactory(18)))
                DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(DescriptorFactory(19)))
                return Unit
            }
            */
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            11 -> {
                // Builds one object member as the quoted key, a colon, then the element's
                // toString.
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value as JsonNode
                val builder = StringBuilder()
                JsonQuoting.appendQuoted(builder, key)
                return builder.append(':').append(element).toString()
            }
            */
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            12 -> return LazyGridIntervalContent.d(value as LazyGridItemSpanScope)
            13 -> return LazyGridMeasureKt.c(value as Placeable.PlacementScope)
            14 -> return LazyGridState.d(value as List<*>)
            15 -> return LazyGridStateKt.d(value as Int)
            16 -> return LazyGridStateKt.b(value as Int)
            17 -> return LazyListMeasureKt.a(value as Placeable.PlacementScope)
            */
            18 -> {
                // Only checks that value is an Int. The result is always null.
                value as Int
                return null
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            19 -> return LazyListState.a(value as List<*>)
            20 -> return LazyStaggeredGridMeasureKt.b(value as Placeable.PlacementScope)
            21 -> return LazyStaggeredGridState.b(value as List<*>)
            22 -> return LegacyTextFieldState.d(value as TextFieldValue)
            23 -> return LegacyTextInputMethodRequest.c(value as List<*>)
            24 -> return LegacyTextInputMethodRequest.b(value as ImeAction)
            25 -> return ListItemKt.a(value as SemanticsPropertyReceiver)
            */
            // The cast is the only use of the stream, and the result is Unit.
            26 -> return (value as IptvStream).run { }
            // Enter fades in and scales up from 95% over 300 ms. Exit fades and shrinks to 95%
            // over 200 ms, so the old content is gone before the new one settles.
            27 -> return (value as AnimatedContentTransitionScope<*>).run { (fadeIn(tween(300)) + scaleIn(tween(300), initialScale = 0.95f)) togetherWith (fadeOut(tween(200)) + scaleOut(tween(200), targetScale = 0.95f)) }
            // The library's own lambdas that shared this class call members no published
            // library has; the real library runs its own, so they are left out here.
            /*
            28 -> return ModalBottomSheetKt.g(value as SheetValue)
            else -> return ModalWideNavigationRailState.a(value as Float)
            */
            else -> return null
        }
    }
}

/*
 * Installs drag detection on a pointer input scope. It wires start, end and per-move callbacks
 * that share the handler's offset states, bounds, density and threshold.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

class DragGestureHandler(
    @JvmField val onDragStart: () -> Unit,
    @JvmField val onDragEnd: () -> Unit,
    @JvmField val offsetState: MutableState<Any>,
    @JvmField val minOffset: Float,
    @JvmField val maxOffset: Float,
    @JvmField val dragOffset: MutableFloatState,
    @JvmField val dragTarget: MutableFloatState,
    @JvmField val density: Density,
    @JvmField val threshold: Float,
    @JvmField val boxScope: BoxWithConstraintsScope
) : PointerInputEventHandler {
    /**
     * Suspends inside detectDragGestures for as long as the pointer input scope lives, so every
     * gesture goes through the same three callbacks.
     */
    override suspend fun PointerInputScope.invoke() {
        // The same offsetState object goes to both the end callback and the drag handler.
        // onDragStart is handed to the drag handler as well as to the start callback.
        detectDragGestures(
            onDragStart = DragStartCallback(5, onDragStart),
            onDragEnd = DragEndCallback(onDragEnd, offsetState, 26),
            onDrag = DragHandler(
                onDragStart,
                minOffset,
                maxOffset,
                dragOffset,
                dragTarget,
                density,
                threshold,
                boxScope,
                offsetState
            )
        )
    }
}

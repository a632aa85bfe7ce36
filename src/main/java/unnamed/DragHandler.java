/*
 * Handles each drag delta for a floating mini-player panel. It consumes the pointer change, calls
 * the supplied callback, adds the delta to the shared X and Y offset states with clamping, and
 * then rebuilds the panel's rectangle from those offsets. That rectangle is tested against a
 * button centered horizontally just above the bottom controls, and the overlap result is written
 * to a shared boolean state. The offsets are measured from the box's bottom-right corner, inset by
 * 12dp of padding.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

public final class DragHandler implements Function2 {
    public final Function0 onDragStart;
    /**
     * One clamp bound for the X offset; 0 is passed as the other bound on every move.
     */
    public final float maxOffsetX;
    public final float maxOffsetY;
    public final MutableFloatState offsetXState;
    public final MutableFloatState offsetYState;
    public final Density density;
    /**
     * Used as the panel's height: its top edge is its bottom edge minus this value.
     */
    public final float pvBottomPx;
    public final BoxWithConstraintsScope boxScope;
    /**
     * Overwritten on every drag event with whether the panel and the button rectangles intersect.
     */
    public final MutableState primaryBtnHitState;

    public DragHandler(Function0 function0, float f, float f2, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, Density density, float f3, BoxWithConstraintsScope boxWithConstraintsScope, MutableState mutableState) {
        this.onDragStart = function0;
        this.maxOffsetX = f;
        this.maxOffsetY = f2;
        this.offsetXState = mutableFloatState;
        this.offsetYState = mutableFloatState2;
        this.density = density;
        this.pvBottomPx = f3;
        this.boxScope = boxWithConstraintsScope;
        this.primaryBtnHitState = mutableState;
    }

    @Override
    public final Object invoke(Object changeArg, Object offsetArg) {
        PointerInputChange change = (PointerInputChange) changeArg;
        Offset offset = (Offset) offsetArg;
        change.getClass();
        // Consuming the change stops other pointer handlers from acting on the same movement.
        change.consume();
        long dragAmount = offset.unbox_impl();

        // The packed Offset keeps the X float's bits in the high 32 bits and the Y float's bits in
        // the low 32 bits.
        final float dragAmountX = Float.intBitsToFloat((int) (dragAmount >> 32));
        final float dragAmountY = Float.intBitsToFloat((int) (dragAmount & 0xffffffffL));

        float taper = 0.0F;
        float panelW = MiniPlayerOverlayKt.PIP_WIDTH;

        final Function0 f = this.onDragStart;

        // Called on every drag delta, before the offsets move, not only at the start of the
        // gesture.
        f.invoke();

        final MutableFloatState offsetXDelegate = this.offsetXState;

        final float newOffsetX = offsetXDelegate.getFloatValue() + dragAmountX;
        // Clamping each accumulated value keeps a long drag from carrying the offset past its
        // bounds. The states are read back below, so the geometry always uses the stored clamped
        // values.
        final float clampedX = CollectionToStrings.coerceIn(newOffsetX, this.maxOffsetX, taper);
        offsetXDelegate.setFloatValue(clampedX);

        final MutableFloatState offsetYDelegate = this.offsetYState;

        final float newOffsetY = offsetYDelegate.getFloatValue() + dragAmountY;
        final float clampedY = CollectionToStrings.coerceIn(newOffsetY, this.maxOffsetY, taper);
        offsetYDelegate.setFloatValue(clampedY);

        final float currentOffsetX = offsetXDelegate.getFloatValue();
        final float currentOffsetY = offsetYDelegate.getFloatValue();

        // Update primary button hit area detection in pixels

        final float pipWidthPx = this.density.toPx_0680j_4(MiniPlayerOverlayKt.PIP_WIDTH);
        // A 12dp inset from the right and bottom edges of the box anchors the panel's corner.
        final float safePaddingPx = this.density.toPx_0680j_4(12.0F);
        final float screenWidthPx = this.density.toPx_0680j_4(this.boxScope.getMaxWidth_D9Ej5fM());

        final float screenHeightPx = this.density.toPx_0680j_4(this.boxScope.getMaxHeight_D9Ej5fM());
        final float primaryBtnSizePx = this.density.toPx_0680j_4(MiniPlayerOverlayKt.BUTTON_SIZE);
        final float controlHeightPx = this.density.toPx_0680j_4(MiniPlayerOverlayKt.CONTROL_SIZE);

        // Calculate PiP position
        final float pipRightPx = screenWidthPx - safePaddingPx + currentOffsetX;
        // Example at density 1 with a 400px-wide box and an X offset of -50: the right edge is 400
        // - 12 - 50 = 338, and a PIP_WIDTH of 160 would put the left edge at 178.
        final float pipLeftPx = pipRightPx - pipWidthPx;

        final float pipBottomPx = screenHeightPx - safePaddingPx + currentOffsetY;

        final float pipTopPx = pipBottomPx - this.pvBottomPx;

        // Primary button position, centered horizontally above the controls

        final float primaryBtnCenterX = screenWidthPx / 2.0F;

        final float primaryBtnRadius = primaryBtnSizePx / 2.0F;

        final float primaryBtnLeft = primaryBtnCenterX - primaryBtnRadius;
        final float primaryBtnRight = primaryBtnCenterX + primaryBtnRadius;

        // The button sits directly above the control strip: its bottom edge equals the box height
        // minus the control height.
        final float primaryBtnCenterY = screenHeightPx - controlHeightPx - primaryBtnRadius;

        final float primaryBtnTop = primaryBtnCenterY - primaryBtnRadius;
        final float primaryBtnBottom = primaryBtnCenterY + primaryBtnRadius;

        // Check if PiP overlaps with primary button
        final boolean isOverlapping =
                pipLeftPx < primaryBtnRight && pipRightPx > primaryBtnLeft && pipTopPx < primaryBtnBottom && pipBottomPx > primaryBtnTop;

        // The rectangle test uses strict inequalities, so rectangles that only touch at an edge do
        // not count as overlapping.
        this.primaryBtnHitState.setValue(isOverlapping);

        return Unit.INSTANCE;
    }
}

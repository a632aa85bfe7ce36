/*
 * Wraps a start and end pair as a function applied to a TextFieldBuffer, choosing between two edit
 * helpers by variant.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

public final class ImeEditAction implements Function1 {
    public final int variant;
    public final int end;
    public final int start;

    /**
     * Arguments arrive as start, end, variant, even though variant is assigned first.
     */
    public ImeEditAction(int i, int i2, int i3) {
        this.variant = i3;
        this.start = i;
        this.end = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ImeEditCommand_androidKt.e(this.start, this.end, (TextFieldBuffer) obj);
            // Any variant other than 0 uses helper f. A non-TextFieldBuffer argument fails the
            // cast in either branch.
            default:
                return ImeEditCommand_androidKt.f(this.start, this.end, (TextFieldBuffer) obj);
        }
    }
}

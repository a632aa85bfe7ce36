/*
 * Function0 that steps an integer state according to its kind. Kinds 0 and 1 move the value down
 * or up within 0 to 23, wrapping at the ends. Kinds 2 and 3 do the same over the indexes of
 * CatchupScreenKt.minuteOptions. Any other kind only reads the value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

public final class IndexStepper implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public IndexStepper(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableIntState mutableIntState = this.state;
        switch (this.kind) {
            case 0:
                mutableIntState.setIntValue(mutableIntState.getIntValue() == 0 ? 23 : mutableIntState.getIntValue() - 1);
                break;
            case 1:
                mutableIntState.setIntValue(mutableIntState.getIntValue() == 23 ? 0 : mutableIntState.getIntValue() + 1);
                break;
            case 2: {
                List minuteOptions = CatchupScreenKt.minuteOptions;
                // Adding size before the modulo keeps the result non-negative: with size 4 and
                // value 0, (0 - 1 + 4) % 4 gives 3. An empty list makes the % divide by zero and
                // throw ArithmeticException.
                mutableIntState.setIntValue(((mutableIntState.getIntValue() - 1) + minuteOptions.size()) % minuteOptions.size());
                break;
            }
            case 3:
                mutableIntState.setIntValue((mutableIntState.getIntValue() + 1) % CatchupScreenKt.minuteOptions.size());
                break;
            default:
                // Leaves the state alone and returns the value divided by 5 as a Float, so 12
                // gives 2.4.
                return Float.valueOf(mutableIntState.getIntValue() / 5.0F);
        }
        return Unit.INSTANCE;
    }
}

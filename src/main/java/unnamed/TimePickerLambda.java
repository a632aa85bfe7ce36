/*
 * Calls one of four TimePickerKt functions on the captured TimePickerState, chosen by kind, and
 * returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

public final class TimePickerLambda implements Function0 {
    public final int kind;
    public final TimePickerState state;

    public TimePickerLambda(int kind, TimePickerState timePickerState) {
        this.kind = kind;
        this.state = timePickerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return TimePickerKt.f(this.state);
            }

            case 1 -> {
                return TimePickerKt.b(this.state);
            }

            case 2 -> {
                return TimePickerKt.j(this.state);
            }

            default -> {
                // Reached for kind 3 and for every other value outside 0 to 2.
                return TimePickerKt.F(this.state);
            }
        }
    }
}

/*
 * A Function0 that, when invoked, writes a stored int into a MutableIntState and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import java.util.List;
import java.util.Set;

public final class SetIntStateAction implements Function0 {
    public final int number;

    /**
     * Argument order differs from field order: the first int is the value written, the last int
     * selects the branch, and the state sits between them.
     */
    public SetIntStateAction(int i, MutableIntState mutableIntState, int i2) {
        this.number = i2;
        this.value = i;
        this.charSequence = mutableIntState;
    }

    public final int value;
    /**
     * Target that invoke writes value into. It is the same object on every call, so repeated
     * invocations write the same number again.
     */
    public final MutableIntState charSequence;

    @Override 
    public final Object invoke() {
        int i = this.number;
        Unit unitValue = Unit.INSTANCE;
        int i2 = this.value;
        MutableIntState mutableIntState = this.charSequence;
        // number only selects the branch. In both branches the state receives the stored int and
        // Unit is returned.
        switch (i) {
            case 0:
                List list = CatchupScreenKt.durationOptions;
                mutableIntState.setIntValue(i2);
                return unitValue;
            default:
                Set set = EmptySets.specialCategoryIds;
                mutableIntState.setIntValue(i2);
                return unitValue;
        }
    }
}

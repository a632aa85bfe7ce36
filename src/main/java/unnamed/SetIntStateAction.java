package unnamed;

import androidx.compose.runtime.MutableIntState;

import java.util.List;
import java.util.Set;

/**
 * An action with no arguments that writes a fixed int into a MutableIntState when invoked.
 */
public final class SetIntStateAction implements NodeFactory {
    public final int number;

    public SetIntStateAction(int i, MutableIntState mutableIntState, int i2) {
        this.number = i2;
        this.value = i;
        this.charSequence = mutableIntState;
    }

    public final int value;
    public final MutableIntState charSequence;

    @Override 
    public final Object invoke() {
        int i = this.number;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = this.value;
        MutableIntState mutableIntState = this.charSequence;
        // number only selects the branch. In both branches the state receives the stored int and
        // UnitValue is returned.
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

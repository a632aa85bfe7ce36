package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkInfo;

/**
 * Pairs a work ID with its WorkInfo state and gives value equality over both fields.
 */
public final class IdAndState {
    public String id;
    public WorkInfo.State state;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndState)) {
            return false;
        }
        final IdAndState idAndState = (IdAndState) o;
        // Intrinsics.areEqual accepts a null id, and the state is compared by identity because its
        // values are enum constants.
        if (!Intrinsics.areEqual(this.id, idAndState.id)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    @Override
    public final int hashCode() {
        // Needs both fields to be non-null: the id hash is multiplied by 31 and the state hash is
        // added.
        return this.state.hashCode() + this.id.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}

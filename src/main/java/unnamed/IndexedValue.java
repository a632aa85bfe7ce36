/*
 * Immutable pair of an int index and any value, with equality, hashing and a readable string built
 * from both parts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue other = (IndexedValue) obj;
        if (this.index != other.index) {
            return false;
        }
        // areEqual treats two null values as equal, so a pair with a null value equals another
        // pair that has the same index and a null value.
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int valueHash;
        int index = this.index;
        Object obj = this.value;
        if (obj != null) {
            valueHash = obj.hashCode();
        } else {
            valueHash = 0;
        }
        // A null value hashes as 0. Index 2 with a value hashing to 5 gives 2 * 31 + 5 = 67.
        return (index * 31) + valueHash;
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}

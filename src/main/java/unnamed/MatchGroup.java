/*
 * Pairs a matched string with its index range and compares by both.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MatchGroup) {
                MatchGroup matchGroup = (MatchGroup) other;
                if (!value.equals(matchGroup.value)
                        || !range.equals(matchGroup.range)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return range.hashCode() + value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ')';
    }
}

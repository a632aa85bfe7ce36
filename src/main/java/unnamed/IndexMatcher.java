/*
 * A visitor that walks text clusters in order and records the start and end of the cluster that
 * contains the target index; both stay -1 if no cluster contains it.
 */
package unnamed;

public final class IndexMatcher implements TextClusterVisitor {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int target;

    public IndexMatcher(final int target) {
        this.target = target;
    }

    @Override
    public final Object self() {
        return this;
    }

    // Records the cluster containing the target index; returns whether to keep searching.
    @Override
    public final boolean matches(final CharSequence clusterText, final int start, final int end, final ClusterDirection clusterDirection) {
        if (start <= this.target && this.target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }
        // Keeps going while clusters end at or before the target and stops once one lies past it:
        // with target 5, cluster 2..4 continues and cluster 6..8 stops.
        return end <= this.target;
    }
}

/*
 * Abstract map base whose instances must be PairedMap at run time. It serves values from a cache
 * held on the pair, which buildValues fills on first use.
 */
package unnamed;

import java.util.Collection;

public abstract class EntryViewBase extends MapBase {
   public EntryViewBase() {
   }

    @Override
    public final EntrySet createValues() {
        // Values always come from the pair's cache, so this factory is not meant to run.
        throw new AssertionError("should never be called");
    }

    // Lazily builds and caches the value collection on the paired map.
    @Override
    public final EntrySet valueCollection() {
        // A non-PairedMap subclass fails this cast with ClassCastException.
        PairedMap map = ((PairedMap) this).pair;
        ValueCollection res = map.valueCache;
        if (res == null) {
            res = map.buildValues();
            map.valueCache = res;
        }
        return res;
    }

    /**
     * Shares the same cache as valueCollection, so both return the same instance once it is built.
     */
    @Override
    public final Collection values() {
        PairedMap map = ((PairedMap) this).pair;
        ValueCollection vs = map.valueCache;
        if (vs == null) {
            vs = map.buildValues();
            map.valueCache = vs;
        }
        return vs;
    }
}

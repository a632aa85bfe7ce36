/*
 * Set base whose bulk removal defers to AbstractSet; retainAll first rejects a null collection.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class FilteredAbstractSet extends AbstractSet {
    @Override
    public boolean removeAll(Collection collection) {
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        // getClass throws NullPointerException on a null argument before any element is examined.
        collection.getClass();
        return super.retainAll((Collection) collection);
    }
}

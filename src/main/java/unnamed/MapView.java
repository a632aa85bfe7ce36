/*
 * Exposes a live set view over a MapBase: variant 0 yields entries and any other variant yields
 * keys. Lookups, size and removals go straight to the backing map, so a change made through either
 * side shows in the other. Adds are always refused. Every removal path first calls ensureMutable
 * on the map, then removes by the index that indexOf finds or defers to the AbstractSet bulk
 * operations.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

// Entry view (variant 0) or key view (otherwise) of a MapBase
public final class MapView extends AbstractSet {
    public final int variant;
    /**
     * Shared backing map. The view stores nothing of its own, so size, contents and iteration
     * follow the map as it changes.
     */
    public final MapBase map;

    public MapView(MapBase mapBase, int variant) {
        super(0);
        this.variant = variant;
        this.map = mapBase;
    }

    @Override
    public final boolean add(Object element) {
        switch (this.variant) {
            case 0:
                ((Map.Entry) element).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int i = this.variant;
        // Null-checks the collection for both variants before either one refuses.
        collection.getClass();
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.variant) {
            case 0:
                // Clearing either view empties the whole backing map.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        int i = this.variant;
        MapBase mapBase = this.map;
        switch (i) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                mapBase.getClass();
                // An entry counts as present only if its key is found and the value stored at that
                // index equals the entry's value, e.g. (k, 1) is absent when the map holds (k, 2).
                int indexOf = mapBase.indexOf(entry.getKey());
                if (indexOf < 0) {
                    return false;
                }
                Object[] objArr = mapBase.values;
                objArr.getClass();
                return Objects2.equal(objArr[indexOf], entry.getValue());
            default:
                // The key view answers membership by key alone.
                return mapBase.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.variant) {
            case 0:
                collection.getClass();
                // The entry view hands the whole collection to the map's own containsAll, while
                // the key view uses the inherited element-by-element check.
                return this.map.containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final int getSize() {
        switch (this.variant) {
            case 0:
                // Both variants report the map's size field, since the map has exactly one key and
                // one entry per mapping.
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.variant;
        MapBase mapBase = this.map;
        switch (i) {
            case 0:
                mapBase.getClass();
                // Passes 0 for the entry view and 1 for the key view, so the iterator walks the
                // same backing map in the form this view exposes.
                return new MapIterator(mapBase, 0);
            default:
                mapBase.getClass();
                return new MapIterator(mapBase, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        boolean z = false;
        int i = this.variant;
        MapBase mapBase = this.map;
        switch (i) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) element;
                mapBase.getClass();
                // The mutability check runs before the lookup, so it applies even when nothing
                // ends up removed.
                mapBase.ensureMutable();
                int indexOf = mapBase.indexOf(entry.getKey());
                if (indexOf < 0) {
                    return false;
                }
                Object[] objArr = mapBase.values;
                objArr.getClass();
                // The entry is removed only when the value also matches; a matching key with a
                // different value leaves the map unchanged and returns false.
                if (Objects2.equal(objArr[indexOf], entry.getValue())) {
                    z = true;
                    mapBase.removeAt(indexOf);
                }
                return z;
            default:
                // The key view removes by key alone, returning true only when indexOf found it.
                mapBase.ensureMutable();
                int keyIndex = mapBase.indexOf(element);
                if (keyIndex >= 0) {
                    z = true;
                    mapBase.removeAt(keyIndex);
                }
                return z;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.variant;
        MapBase mapBase = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                // Adds only the mutability check here; the actual removal is left to the inherited
                // implementation.
                mapBase.ensureMutable();
                return super.removeAll(collection);
            default:
                mapBase.ensureMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.variant;
        MapBase mapBase = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                // Same pattern as removeAll: ensureMutable is called first, then AbstractSet
                // decides which elements to drop.
                mapBase.ensureMutable();
                return super.retainAll(collection);
            default:
                mapBase.ensureMutable();
                return super.retainAll(collection);
        }
    }
}

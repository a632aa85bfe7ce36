/*
 * Map.Entry that belongs to a MapBuilder and sorts by key. Equality and hashing follow the
 * Map.Entry contract, so it equals any entry with an equal key and value, nulls included. setValue
 * asks the owner to confirm it is mutable before writing.
 */
package unnamed;

import java.util.Map;

public final class MapNodeEntry implements Map.Entry, Comparable {
    public final MapBuilder owner;
    public final Comparable key;
    public Object value;

    public MapNodeEntry(MapBuilder mapBuilder, Comparable comparable, Object obj) {
        this.owner = mapBuilder;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Casts the argument, so comparing with anything other than a MapNodeEntry throws
        // ClassCastException, and a null key here throws NullPointerException.
        return this.key.compareTo(((MapNodeEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Comparable comparable = this.key;
            if (comparable == null ? key == null : comparable.equals(key)) {
                Object obj2 = this.value;
                Object value = entry.getValue();
                return obj2 == null ? value == null : obj2.equals(value);
            }
            return false;
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of the key and value hashes, with null counting as 0; for example, key "a" with a
        // null value gives 97.
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        // If checkIsMutable throws, the old value stays in place.
        this.owner.checkIsMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}

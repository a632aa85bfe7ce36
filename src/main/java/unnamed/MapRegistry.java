/*
 * Pairs the ResourceCache base with a HashMap of CacheEntry values: get reads only the map, while
 * remove clears the key from both the base cache and the map.
 */
package unnamed;

import java.util.HashMap;

public final class MapRegistry extends ResourceCache {
    public final HashMap entries = new HashMap();

    @Override // unnamed.ResourceCache
    public final CacheEntry get(Object obj) {
        return (CacheEntry) this.entries.get(obj);
    }

    @Override // unnamed.ResourceCache
    public final Object remove(Object obj) {
        Object remove = super.remove(obj);
        this.entries.remove(obj);
        return remove;
    }
}

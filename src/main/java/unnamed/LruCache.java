/*
 * Wraps a LinkedHashMap in access order, so iteration runs from least to most recently used.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LruCache {
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);
}

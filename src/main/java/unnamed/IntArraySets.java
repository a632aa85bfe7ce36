/*
 * Hands back whatever set of int arrays StatusBase.intArraySet supplies.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> emptyIntArraySet() {
        return StatusBase.intArraySet();
    }
}

/*
 * Two-value enum whose static block puts NOT_SET at key 0 and EVENT_OVERRIDE at key 5 of a
 * SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public enum EventOverride {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, NOT_SET);
        sparseArray.put(5, EVENT_OVERRIDE);
    }
}

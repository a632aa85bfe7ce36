/*
 * A Lazy whose value is fixed at construction: getValue returns it, isInitialized is always true,
 * and toString prints a null value as "null" through String.valueOf.
 */
package unnamed;

import kotlin.Lazy;
import java.io.Serializable;

public final class InitializedValue implements Lazy, Serializable {
    public final Object value;

    public InitializedValue(Object obj) {
        this.value = obj;
    }

    @Override 
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override 
    public final String toString() {
        return String.valueOf(this.value);
    }
}

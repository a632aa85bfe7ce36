/*
 * Mutable serializable holder for one float, printed as just that number.
 */
package unnamed;

import java.io.Serializable;

public final class SliderState2 implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}

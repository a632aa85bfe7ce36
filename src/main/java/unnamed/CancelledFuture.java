/*
 * Guava AbstractFuture that cancels itself as it is built. The shared INSTANCE exists only when
 * the guava.concurrent.generate_cancellation_cause system property is not true, and is null
 * otherwise.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public final class CancelledFuture extends AbstractFuture {
    // Shared pre-cancelled instance; absent when cancellation causes are generated.
    public static final CancelledFuture INSTANCE;

    static {
        CancelledFuture instance = null;
        if (!Boolean.getBoolean("guava.concurrent.generate_cancellation_cause")) {
            instance = new CancelledFuture();
        }
        INSTANCE = instance;
    }

    public CancelledFuture() {
        cancel(false);
    }
}

package unnamed;

public final class CancelledFuture extends AbstractFuture {
    // Shared pre-cancelled instance; absent when cancellation causes are generated.
    public static final CancelledFuture INSTANCE;

    static {
        CancelledFuture instance = null;
        if (!FutureConfig.GENERATE_CANCELLATION_CAUSES) {
            instance = new CancelledFuture();
        }
        INSTANCE = instance;
    }

    /**
     * Cancels without interrupting, so every instance is already cancelled once constructed.
     */
    public CancelledFuture() {
        cancel(false);
    }
}

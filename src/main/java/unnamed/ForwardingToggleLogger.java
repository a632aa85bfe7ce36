/*
 * Passes log text either to the parent ForwardingLogger's write or straight to the delegate
 * Logger2, chosen once by a flag fixed at construction.
 */
package unnamed;

public final class ForwardingToggleLogger extends ForwardingLogger {
    public final boolean useSuper;

    public ForwardingToggleLogger(Logger2 logger, boolean useSuper) {
        super(logger);
        this.useSuper = useSuper;
    }

    @Override
    public final void write(String str) {
        if (this.useSuper) {
            super.write(str);
            return;
        }
        ((Logger2) this.delegate).write(str);
    }
}

/*
 * A Runnable wrapper whose variant picks its behavior. Variant 0 runs the delegate, catches any
 * Exception and logs it under the Executor tag. Any other value runs the delegate directly.
 */
package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;

public final class SafeRunnable implements Runnable {
    public final int variant;
    public final Runnable delegate;

    public SafeRunnable(Runnable runnable, int i) {
        this.variant = i;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Runnable runnable = this.delegate;
        switch (i) {
            case 0:
                try {
                    runnable.run();
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                }
                return;
            default:
                runnable.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            // Only variant 1 forwards toString to the delegate. Variant 0 and all other values use
            // Object's default, class name and hash.
            case 1:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}

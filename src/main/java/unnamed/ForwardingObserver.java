/*
 * Adapts kr1 callbacks to an mf1 delegate, wrapping each nc0 handle in a new hr1 before forwarding
 * it.
 */
package unnamed;

public final class ForwardingObserver extends kr1 {
    public final mf1 delegate;

    public ForwardingObserver(mf1 delegate, int i) {
        super(i);
        this.delegate = delegate;
    }

    @Override // unnamed.kr1
    public final void c(nc0 handle) {
        this.delegate.d(new hr1(handle));
    }

    @Override // unnamed.kr1
    public final void d(nc0 handle, int i, int i2) {
        // Routes through f, so both range callbacks reach the delegate's e with the same
        // arguments.
        f(handle, i, i2);
    }

    @Override // unnamed.kr1
    public final void e(nc0 handle) {
        mf1 target = this.delegate;
        target.f(new hr1(handle));
        // After the delegate is notified with the wrapped handle, the raw handle is stored on it.
        target.g = handle;
    }

    @Override // unnamed.kr1
    public final void f(nc0 handle, int i, int i2) {
        this.delegate.e(new hr1(handle), i, i2);
    }
}

/*
 * Binds a back callback to a lifecycle: the constructor registers it as an observer. ON_START adds
 * the callback to the dispatcher's deque and keeps the resulting cancellable. ON_STOP cancels that
 * cancellable, and ON_DESTROY tears everything down through cancel.
 */
package unnamed;

public final class LifecycleBackCallback implements StateChangeObserver, CancelHandle {
    public final BackCallback backCallback;
    public final Dismissable dispatcher;
    public final ConnectionSource lifecycle;
    public BackCallbackCancellable enabledCallback;

    public LifecycleBackCallback(Dismissable dispatcher, ConnectionSource lifecycle, BackCallback backCallback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.backCallback = backCallback;
        // Registered here, so events can arrive as soon as construction ends.
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        // Unregistering first stops further lifecycle events from re-adding the callback during
        // teardown.
        this.lifecycle.removeObserver(this);
        this.backCallback.removeCancellable(this);
        BackCallbackCancellable current = this.enabledCallback;
        if (current != null) {
            current.cancel();
        }
        this.enabledCallback = null;
    }

    @Override
    public final void onStateChanged(LifecycleEvent source, LifecycleEvent2 event) {
        if (event == LifecycleEvent2.ON_START) {
            BackCallback callback = this.backCallback;
            // Throws NullPointerException early if no callback was supplied.
            callback.getClass();
            Dismissable fallbackDispatcher = this.dispatcher;
            fallbackDispatcher.callbacks.addLast(callback);
            BackCallbackCancellable cancellable = new BackCallbackCancellable(fallbackDispatcher, callback);
            callback.addCancellable(cancellable);
            fallbackDispatcher.refreshCallbacks();
            callback.setEnabledChangedCallback$activity_release(new PlayerFunctionReference(0, fallbackDispatcher, Dismissable.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 2));
            // Kept so ON_STOP and cancel can remove exactly this registration.
            this.enabledCallback = cancellable;
        }
        if (event == LifecycleEvent2.ON_STOP) {
            BackCallbackCancellable current = this.enabledCallback;
            if (current != null) {
                current.cancel();
            }
        } else if (event == LifecycleEvent2.ON_DESTROY) {
            cancel();
        }
    }
}

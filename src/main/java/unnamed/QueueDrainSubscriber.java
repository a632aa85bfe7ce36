/*
 * Receives an upstream handle for a DrainController and connects it. The handle and a new
 * DrainConnection are stored on the controller, and queued items are moved out under the state's
 * write lock. Those items are posted to the state's handler as one PendingDelivery. Errors go
 * straight to the shared state's fail method.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class QueueDrainSubscriber extends CollectionToStrings {
    public final DrainController controller;

    public QueueDrainSubscriber(DrainController controller) {
        this.controller = controller;
    }

    @Override
    public void onError(Throwable th) {
        this.controller.state.fail(th);
    }

    @Override
    public void onSubscribe(UpstreamHandle upstream) {
        DrainController controller = this.controller;
        controller.upstream = upstream;
        // On SDK 34 or later the connection gets an empty int set; older versions use
        // LegacyDefaults.create().
        controller.connection = new DrainConnection(controller.upstream, controller.state.config, controller.state.callback, Build.VERSION.SDK_INT >= 34 ? IntArraySets.emptyIntArraySet() : LegacyDefaults.create());
        DrainState state = this.controller.state;
        ArrayList arrayList = new ArrayList();
        // Move the queued items out under the write lock, then hand them to the handler.
        ((ReadWriteLock) state.lock).writeLock().lock();
        try {
            state.status = 1;
            arrayList.addAll(state.pending);
            // Clearing pending inside the lock keeps a drained item from being delivered twice.
            state.pending.clear();
        } finally {
            ((ReadWriteLock) state.lock).writeLock().unlock();
        }
        // Status and the copied list are read after unlocking, so posting never holds the lock.
        state.handler.post(new PendingDelivery(arrayList, state.status, null));
    }
}

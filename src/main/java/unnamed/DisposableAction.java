/*
 * A disposal handle with two modes, chosen by variant. Variant 0 passes the target HandlerContext
 * and the listener Runnable to that class's m method. Any other value unregisters a file-watch
 * callback for the path held in target from the shared FileObserverRegistry map.
 */
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class DisposableAction implements DisposableHandle {

    public final int variant;
    public final Object target;
    public final Object listener;

    public DisposableAction(Object target, Object listener, int i) {
        this.variant = i;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                HandlerContext.m((HandlerContext) this.target, (Runnable) this.listener);
                return;

            default:
                String str = (String) this.target;
                FileWatchCallback callback = (FileWatchCallback) this.listener;
                // Holding the shared lock makes the lookup, the listener removal and the map
                // removal one step.
                synchronized (FileObserverRegistry.lock) {
                    LinkedHashMap linkedHashMap = FileObserverRegistry.observers;
                    FileObserverRegistry registry = (FileObserverRegistry) linkedHashMap.get(str);
                    if (registry != null) {
                        registry.listeners.remove(callback);
                        // Removing the last listener for a path drops the map entry and stops that
                        // watcher. An unknown path does nothing, and so does a callback that was
                        // already removed, apart from the removal attempt.
                        if (registry.listeners.isEmpty()) {
                            linkedHashMap.remove(str);
                            registry.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}

/*
 * Indexes lifecycle observer methods by the event they handle and calls them by reflection. The
 * constructor inverts the given method-to-event map once. dispatchEvent then takes one of the
 * resulting lists and calls each method with the argument count its callType records.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LifecycleObserverRegistry {
    /**
     * Filled only in the constructor; order within each list follows the iteration order of the
     * given HashMap, which is unspecified.
     */
    public final HashMap<LifecycleEvent2, List<ObserverMethodInfo>> eventMethods = new HashMap<>();
    public final HashMap<ObserverMethodInfo, LifecycleEvent2> methodEvents;

    public LifecycleObserverRegistry(HashMap<ObserverMethodInfo, LifecycleEvent2> callbacksMap) {
        this.methodEvents = callbacksMap;
        for (Map.Entry<ObserverMethodInfo, LifecycleEvent2> entry : callbacksMap.entrySet()) {
            LifecycleEvent2 value = entry.getValue();
            List<ObserverMethodInfo> list = this.eventMethods.get(value);
            if (list == null) {
                list = new ArrayList<>();
                this.eventMethods.put(value, list);
            }
            list.add(entry.getKey());
        }
    }

    /**
     * Walks the handlers from last to first, and a null list does nothing. callType 0 passes no
     * arguments, 1 passes the source, 2 passes the source and the event, and any other value skips
     * the method.
     */
    public static void dispatchEvent(List<ObserverMethodInfo> handlers, LifecycleEvent lifecycleOwnerAction, LifecycleEvent2 activityAction, Object lifecycleOwner) {
        if (handlers != null) {
            for (int size = handlers.size() - 1; size >= 0; size--) {
                ObserverMethodInfo observerMethodInfo = handlers.get(size);
                Method method = observerMethodInfo.method;
                try {
                    int i = observerMethodInfo.callType;
                    if (i != 0) {
                        if (i != 1) {
                            if (i == 2) {
                                method.invoke(lifecycleOwner, lifecycleOwnerAction, activityAction);
                            }
                        } else {
                            method.invoke(lifecycleOwner, lifecycleOwnerAction);
                        }
                    } else {
                        method.invoke(lifecycleOwner, null);
                    }
                } catch (InvocationTargetException e) {
                    // An exception thrown inside an observer is passed on with its cause, and any
                    // handlers not yet reached are not called.
                    PsExtractorsFactory.throwRuntimeWrapped("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    Failures.rethrow(e2);
                    return;
                }
            }
        }
    }
}

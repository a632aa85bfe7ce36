/*
 * Reads coil's EventListener companion on class load and exposes the constant zero.
 */
package unnamed;

import coil.EventListener;

public abstract class EventListenerDefaults {
    static {
        EventListener.Companion companion = EventListener.Companion;
    }

    public static final int DEFAULT_INDEX = 0;
}

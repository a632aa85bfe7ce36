/*
 * Keeps a set of listeners that can be iterated while other threads change it, plus one volatile
 * Context.
 */
package unnamed;

import android.content.Context;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile Context lastEvent;
}

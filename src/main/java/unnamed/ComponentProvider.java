/*
 * Supplies one of three Firebase objects on demand, built from the two stored arguments only when
 * get runs. Kind 0 resolves a component from a ComponentRuntime, and kind 1 goes through
 * DefaultHeartBeatController with a context and string.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComponentProvider(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        Object first = this.first;
        Object second = this.second;
        // Any kind other than 0 or 1, such as 2 or -1, falls to the FirebaseApp branch.
        switch (this.kind) {
            case 0:
                return ComponentRuntime.a((ComponentRuntime) first, (Component) second);
            case 1:
                return DefaultHeartBeatController.b((Context) first, (String) second);
            default:
                return FirebaseApp.b((FirebaseApp) first, (Context) second);
        }
    }
}

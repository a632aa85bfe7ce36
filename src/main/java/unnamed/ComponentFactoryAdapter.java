/*
 * Adapts one stored object to Firebase's ComponentFactory: create passes that object and the
 * supplied ComponentContainer to one of five Component methods, chosen by number.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int number;
    public final Object charSequence;

    public ComponentFactoryAdapter(Object obj, int i) {
        this.number = i;
        this.charSequence = obj;
    }

    @Override 
    public final Object create(ComponentContainer componentContainer) {
        int i = this.number;
        Object obj = this.charSequence;
        // The values 0, 1, 2 and 3 select c, e, d and b, and every other value, negatives
        // included, falls through to a.
        switch (i) {
            case 0:
                return Component.c(obj, componentContainer);
            case 1:
                return Component.e(obj, componentContainer);
            case 2:
                return Component.d(obj, componentContainer);
            case 3:
                return Component.b(obj, componentContainer);
            default:
                return Component.a(obj, componentContainer);
        }
    }
}

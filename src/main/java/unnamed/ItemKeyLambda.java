package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Key of a lazy list item by index: the list's item at that index handed to the key function, as
 * `items(list, key = ...)` builds it; a two-argument key function gets the index first, as
 * `itemsIndexed` builds it. kind names the call site and does not change the result.
 */
public final class ItemKeyLambda implements Function1 {
    public final Object keyFactory;
    public final List list;
    public final int kind;

    public ItemKeyLambda(Object keyFactory, List list, int kind) {
        this.keyFactory = keyFactory;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        Object item = this.list.get((Integer) index);
        if (this.keyFactory instanceof Function2) return ((Function2) this.keyFactory).invoke(index, item);
        return ((Function1) this.keyFactory).invoke(item);
    }
}

package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Key of a lazy list item by index: the list's item at that index handed to the key function, as
 * `items(list, key = ...)` builds it. kind names the call site and does not change the result.
 */
public final class ItemKeyLambda implements Function1 {
    public final Function1 keyFactory;
    public final List list;
    public final int kind;

    public ItemKeyLambda(Function1 keyFactory, List list, int kind) {
        this.keyFactory = keyFactory;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return this.keyFactory.invoke(this.list.get((Integer) index));
    }
}

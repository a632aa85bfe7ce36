package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Content type of a lazy list item by index: `items(list)` gives every item the default type,
 * null. kind names the call site.
 */
public final class ItemContentTypeLambda implements Function1 {
    public final List list;
    public final int kind;

    public ItemContentTypeLambda(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        this.list.get((Integer) index);
        return null;
    }
}

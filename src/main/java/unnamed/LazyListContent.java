/*
 * Lambda with two uses, chosen by constructor. The (List, MutableState) constructor sets variant
 * 0, which fills a lazy list with one item per list element. The (MutableState, List) constructor
 * sets variant 1, which passes both to PagerMeasureKt.c during placement.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class LazyListContent implements Function1 {
    public final int variant;
    public final MutableState state;
    public final List items;

    public LazyListContent(List list, MutableState mutableState) {
        this.variant = 0;
        this.items = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                lazyListScope.getClass();
                KotlinFunctionDispatcher keyFactory = new KotlinFunctionDispatcher(15);
                List list = this.items;
                // Registers list.size() items. The key, content-type and content lambdas all
                // capture the same list, and only the content lambda also gets state.
                lazyListScope.items(list.size(), new ItemKeyLambda(keyFactory, list, 1), new ItemTypeLambda(list, 1), ComposableLambdaKt.composableLambdaInstance(802480018, true, new ItemContentLambda(list, this.state, 0)));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 treats obj as a Placeable.PlacementScope.
                return PagerMeasureKt.c(this.state, this.items, (Placeable.PlacementScope) obj);
        }
    }

    public LazyListContent(MutableState mutableState, List list) {
        this.variant = 1;
        this.state = mutableState;
        this.items = list;
    }
}

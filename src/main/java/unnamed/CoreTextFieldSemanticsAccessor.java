/*
 * Lets a single Function0 type stand for eight different no-argument reads of one
 * CoreTextFieldSemanticsModifierNode. invoke switches on the stored selector, calls the matching
 * static accessor with the node and boxes boolean results with Boolean.valueOf.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

// Calls one of the semantics node's accessors, picked by selector.
public final class CoreTextFieldSemanticsAccessor implements Function0 {
    public final int selector;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreTextFieldSemanticsAccessor(CoreTextFieldSemanticsModifierNode node, int selector) {
        this.selector = selector;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 4 return the accessor's object unchanged; selectors 1, 2, 3, 5, 6 and
        // the default return a boxed Boolean.
        switch (this.selector) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g(this.node);
            case 1:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.a(this.node));
            case 2:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.j(this.node));
            case 3:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.h(this.node));
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(this.node);
            case 5:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.i(this.node));
            case 6:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.f(this.node));
            // Every selector outside 0 to 6 falls through to accessor k, so an out-of-range value
            // still returns a Boolean instead of failing.
            default:
                return Boolean.valueOf(CoreTextFieldSemanticsModifierNode.k(this.node));
        }
    }
}

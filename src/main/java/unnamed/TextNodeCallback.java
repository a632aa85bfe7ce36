/*
 * Wraps one of three static TextStringSimpleNode callbacks as a Function1 that returns a boxed
 * Boolean. The variant picks the callback: 0 takes a List, 1 takes an AnnotatedString, and any
 * other value takes a Boolean. The node is fixed at construction and passed to each call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class TextNodeCallback implements Function1 {
    public final int variant;
    public final TextStringSimpleNode node;

    public TextNodeCallback(TextStringSimpleNode textStringSimpleNode, int variant) {
        this.variant = variant;
        this.node = textStringSimpleNode;
    }

    @Override
    public final Object invoke(Object value) {
        boolean result;
        switch (this.variant) {
            case 0:
                // The argument is cast without a check, so a value of the wrong type for this
                // variant throws ClassCastException.
                result = TextStringSimpleNode.e(this.node, (List) value);
                break;
            case 1:
                result = TextStringSimpleNode.d(this.node, (AnnotatedString) value);
                break;
            default:
                result = TextStringSimpleNode.a(this.node, ((Boolean) value).booleanValue());
                break;
        }
        // The primitive result is boxed so the lambda fits the generic Function1 signature.
        return Boolean.valueOf(result);
    }
}

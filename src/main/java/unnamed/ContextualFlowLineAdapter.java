/*
 * Adapts a stored four-argument content lambda for ContextualFlowLayout: invoke casts its
 * arguments to Integer, FlowLineInfo, Composer and Integer and passes them with content to helper
 * c when selector is 0, or to helper b otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

// Forwards a flow line's content call to one of two ContextualFlowLayout helpers, picked by selector.
public final class ContextualFlowLineAdapter implements Function4 {
    public final int selector;
    public final Function4 content;

    public ContextualFlowLineAdapter(Function4 content, int selector) {
        this.selector = selector;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Casts happen inside each call, so a wrongly typed argument throws ClassCastException
        // before the helper runs.
        switch (this.selector) {
            case 0:
                return ContextualFlowLayoutKt.c(this.content, (Integer) obj, (FlowLineInfo) obj2, (Composer) obj3, (Integer) obj4);
            // Any selector other than 0, negative values included, lands here.
            default:
                return ContextualFlowLayoutKt.b(this.content, (Integer) obj, (FlowLineInfo) obj2, (Composer) obj3, (Integer) obj4);
        }
    }
}

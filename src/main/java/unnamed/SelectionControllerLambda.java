/*
 * No-argument lambda that calls one of three static SelectionController functions on the stored
 * controller, chosen by variant, and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.modifiers.SelectionController;

public final class SelectionControllerLambda implements Function0 {
    public final int variant;
    public final SelectionController controller;

    public SelectionControllerLambda(SelectionController selectionController, int variant) {
        this.variant = variant;
        this.controller = selectionController;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SelectionController selectionController = this.controller;
        switch (i) {
            case 0:
                return SelectionController.a(selectionController);
            case 1:
                return SelectionController.c(selectionController);
            // Variant 0 calls a and variant 1 calls c; every other value, including negatives,
            // calls b.
            default:
                return SelectionController.b(selectionController);
        }
    }
}

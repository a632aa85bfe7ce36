/*
 * A Function1 that holds a Density and a MutableState. When invoked, it passes both, with its
 * argument, to one of four selection helpers chosen by count. Counts 0 and 1 go to
 * SelectionManager_androidKt, and count 2 and every other value go to
 * TextFieldSelectionManager_androidKt. The helper's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

public final class SelectionLambda implements Function1 {

    /**
     * count selects the branch and stays fixed for the object's lifetime, as do density and state.
     */
    public SelectionLambda(Density density, MutableState state, int count) {
        this.count = count;
        this.density = density;
        this.state = state;
    }

    public final int count;
    public final Density density;
    public final MutableState state;

    @Override 
    public final Object invoke(Object object) {
        int i = this.count;
        // Cases 0 and 3 expect a DpSize, and cases 1 and 2 a Function0. An argument of the wrong
        // type fails with ClassCastException. Any count above 2 takes the default branch.
        switch (i) {
            case 0:
                MutableState mutableState = this.state;
                DpSize transformOriginalToEditedMatrix = (DpSize) object;
                return SelectionManager_androidKt.b(density, mutableState, transformOriginalToEditedMatrix);
            case 1:
                MutableState mutableState2 = this.state;
                Function0 nodeFactory = (Function0) object;
                return SelectionManager_androidKt.j(density, mutableState2, nodeFactory);
            case 2:
                MutableState mutableState3 = this.state;
                Function0 nodeFactory2 = (Function0) object;
                return TextFieldSelectionManager_androidKt.j(density, mutableState3, nodeFactory2);
            default:
                MutableState mutableState4 = this.state;
                DpSize size = (DpSize) object;
                return TextFieldSelectionManager_androidKt.f(density, mutableState4, size);
        }
    }
}

/*
 * Binds two actions to a text context menu session: type 0 passes them with the session to
 * SelectionManager_androidKt.k, any other type to TextFieldSelectionManager_androidKt.a, and the
 * callee's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

public final class SelectionMenuLambda implements Function1 {
    public final int type;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    public SelectionMenuLambda(final int type, final Function0 primaryAction, final Function0 secondaryAction) {
        this.type = type;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(final Object o) {
        final int type = this.type;
        final Function0 secondaryAction = this.secondaryAction;
        final Function0 primaryAction = this.primaryAction;
        // Both branches cast the argument to TextContextMenuSession, so an argument of any other
        // type throws ClassCastException.
        switch (type) {
            case 0: {
                return SelectionManager_androidKt.k(primaryAction, secondaryAction, (TextContextMenuSession)o);
            }
            default: {
                return TextFieldSelectionManager_androidKt.a(primaryAction, secondaryAction, (TextContextMenuSession)o);
            }
        }
    }
}

/*
 * Function2 over one SelectionManager. Kind 0 passes the Boolean and Long arguments to
 * SelectionManager.k, and any other kind hands the manager to SelectionManager_androidKt.c.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

public final class SelectionMenuAction implements Function2 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionMenuAction(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.manager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SelectionManager.k(this.manager, (Boolean) obj, (Long) obj2);
            default:
                // The arguments are reversed here: the second one is the Context and the first is
                // the TextContextMenuBuilderScope.
                return SelectionManager_androidKt.c(this.manager, (Context) obj2, (TextContextMenuBuilderScope) obj);
        }
    }
}

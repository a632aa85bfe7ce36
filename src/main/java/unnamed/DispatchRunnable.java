/*
 * A Runnable that, when run, hands its stored Function0 to one of three static helpers chosen by
 * kind; it holds no other state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Function0 task;

    public DispatchRunnable(final int kind, final Function0 task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 select the first two helpers; every other kind value, negatives
        // included, falls through to the AndroidViewHolder helper.
        switch (this.kind) {
            case 0:
                Actual_androidKt.a(this.task);
                return;
            case 1:
                AndroidTextContextMenuToolbarProvider.i(this.task);
                return;
            default:
                AndroidViewHolder.a(this.task);
                return;
        }
    }
}

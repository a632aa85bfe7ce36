/*
 * Runs one of fourteen fixed changes on a SnapshotStateList, chosen by kind. Kinds 0 to 3, 6 and 8
 * to 10 remove the last element. Kinds 4 and 12 append FIRST, 5 appends SECOND, 7 FOURTH, 11
 * SIXTH, and any other kind FIFTH.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SnapshotListAction implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public SnapshotListAction(SnapshotStateList snapshotStateList, int kind) {
        this.kind = kind;
        this.list = snapshotStateList;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Requires a non-empty list: on an empty one size() - 1 is -1, and
                // List.remove(int) then throws IndexOutOfBoundsException.
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 1:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 2:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 3:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 4:
                this.list.add(ListItem.FIRST);
                return Unit.INSTANCE;
            case 5:
                this.list.add(ListItem.SECOND);
                return Unit.INSTANCE;
            case 6:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 7:
                this.list.add(ListItem.FOURTH);
                return Unit.INSTANCE;
            case 8:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 9:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 10:
                this.list.remove(this.list.size() - 1);
                return Unit.INSTANCE;
            case 11:
                this.list.add(ListItem.SIXTH);
                return Unit.INSTANCE;
            case 12:
                this.list.add(ListItem.FIRST);
                return Unit.INSTANCE;
            default:
                // Reached for kind 13 and for any kind above it or below 0.
                this.list.add(ListItem.FIFTH);
                return Unit.INSTANCE;
        }
    }

}

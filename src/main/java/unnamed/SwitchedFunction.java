package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.input.internal.TextFieldKeyEventHandler;
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TabIndicatorOffsetNode;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.Savers_androidKt;

import com.garvonex.a14kplayer.data.SettingsPreferences;

import java.util.List;

/**
 * One Function1 class stands in for many one-argument lambdas. The kind field picks the body, and
 * any value outside 0 to 28 falls to the default branch.
 */
public final class SwitchedFunction implements Function1 {
    public final int kind;

    public SwitchedFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the argument to the type its kind expects, so a mismatched kind and
        // argument throws ClassCastException.
        switch (this.kind) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                return Savers_androidKt.f(obj);
            case 1:
                return Savers_androidKt.b(obj);
            case 2:
                return Savers_androidKt.j(obj);
            case 3:
                return Savers_androidKt.a(obj);
            case 4:
                return Savers_androidKt.h(obj);
            case 5:
                return ScrollState.d((Integer) obj);
            case 6:
                return ScrollableKt.a((PointerType) obj);
            case 7:
                return SegmentedButtonKt.j((SemanticsPropertyReceiver) obj);
            case 8:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 9:
                return SelectionMagnifierKt.b((Offset) obj);
            case 10:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            case 11:
                return SelectionRegistrarImpl.c((Long) obj);
            */
            case 12:
                // This is true only for a null argument.
                return Boolean.valueOf(obj == null);
            case 13:
                return String.format("%02x", obj);
            case 14:
                return ((SettingsMenuItem) obj).label;
            // The Boolean argument is unboxed and then ignored, so a null argument throws
            // NullPointerException. The result is always Unit.
            case 15: {
                ((Boolean) obj).booleanValue();
                // Reading the list makes sure the settings screen class is initialized
                List settingsItems = SettingsScreenKt.settingsItems;
                Unit unitValue = Unit.INSTANCE;
                return unitValue;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 16:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 17:
                return SheetState.a((SheetValue) obj);
            case 18:
                return SheetState.e((SheetValue) obj);
            case 19:
                return SnapshotKt.a((SnapshotIdSet) obj);
            case 20:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 21:
                return SuspendAnimationKt.i((AnimationScope) obj);
            case 22:
                return SuspendAnimationKt.b((AnimationScope) obj);
            case 23:
                return SwipeToDismissBoxKt.a((SwipeToDismissBoxValue) obj);
            case 24:
                return SwipeToDismissBoxKt.g((SwipeToDismissBoxValue) obj);
            case 25:
                return SwipeToDismissBoxKt.d((SwipeToDismissBoxValue) obj);
            case 26:
                return SwipeToDismissBoxState.a((SwipeToDismissBoxValue) obj);
            case 27:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return TabIndicatorOffsetNode.a(placementScope);
            case 28:
                Float f = (Float) obj;
                return TargetedFlingBehaviorKt.a(f);
            // This branch covers kind 29 and every other unmatched value, including negative ones.
            default:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
            */
            default:
                return null;
        }
    }
}

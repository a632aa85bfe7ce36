package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

/**
 * One no-argument callback per captured MutableState. The type, fixed at construction, picks the
 * action, so one class serves many call sites.
 */
public final class StateSetterAction implements Function0 {
    public final int type;
    public final MutableState state;

    public StateSetterAction(MutableState state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Unit unitValue = Unit.INSTANCE;
        MutableState state = this.state;
        // Each case either writes a constant into the state and returns Unit.INSTANCE, or
        // hands the state to another function and returns its result. Any type outside 0..28,
        // including negatives, falls to default, which writes TRUE.
        switch (type) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 1:
                state.setValue(null);
                return unitValue;
            case 2:
                state.setValue(Boolean.TRUE);
                return unitValue;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 3:
                return AndroidTextContextMenuToolbarProvider_androidKt.a(state);
            case 4:
                return BasicTextContextMenuProviderKt.d(state);
            case 5:
                return BasicTextKt.p(state);
            */
            case 6:
                state.setValue(Boolean.TRUE);
                return unitValue;
            case 7:
                state.setValue(Boolean.TRUE);
                return unitValue;
            case 8:
                state.setValue(Boolean.TRUE);
                return unitValue;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 9:
                return DatePickerKt.x(state);
            */
            case 10:
                state.setValue(null);
                return unitValue;
            case 11:
                state.setValue(null);
                return unitValue;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 12:
                return DragHandleKt.e(state);
            case 13:
                return DragHandleKt.d(state);
            case 14:
                return ExposedDropdownMenuBoxScope.c(state);
            */
            case 15:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 16:
                // Cases 16 to 18 store the boxed Integers 1, 2 and 3, so these states must accept
                // Integer values rather than Booleans.
                state.setValue(1);
                return unitValue;
            case 17:
                state.setValue(2);
                return unitValue;
            case 18:
                state.setValue(3);
                return unitValue;
            case 19:
                // Flips the current value. The state must hold a non-null Boolean: null fails when
                // unboxed, and any other type fails the cast.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unitValue;
            case 20:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 21:
                state.setValue(Boolean.TRUE);
                return unitValue;
            case 22:
                state.setValue(Boolean.TRUE);
                return unitValue;
            case 23:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 24:
                state.setValue(Boolean.FALSE);
                return unitValue;
            case 25:
                state.setValue(null);
                return unitValue;
            case 26:
                state.setValue(null);
                return unitValue;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 27:
                return PlatformDefaultTextContextMenuProviders_androidKt.c(state);
            */
            case 28:
                state.setValue(Boolean.TRUE);
                return unitValue;
            default:
                state.setValue(Boolean.TRUE);
                return unitValue;
        }
    }
}

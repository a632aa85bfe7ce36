/*
 * A Compose key-event handler that maps D-pad and media keys to navigation callbacks and returns
 * true when it consumed a key-down event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;

public final class KeyNavigationHandler2 implements Function1 {
    public final Function0 onLeft;
    public final Function0 onCenter;
    public final Function0 onRight;
    public final Function0 onDown;

    public KeyNavigationHandler2(Function0 onLeft, Function0 onCenter, Function0 onRight, Function0 onDown) {
        this.onLeft = onLeft;
        this.onCenter = onCenter;
        this.onRight = onRight;
        this.onDown = onDown;
    }

    @Override
    public final Object invoke(Object value) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) value).getNativeKeyEvent();

        // Only key-down events are handled.
        if (keyEvent.getAction() != 0) {
            return Boolean.FALSE;
        }

        switch (keyEvent.getKeyCode()) {
            case 21: // DPAD_LEFT
            case 89: // MEDIA_REWIND
                onLeft.invoke();
                // onLeft and onRight are called without a null check, so they must be non-null,
                // while onCenter and onDown are optional; onCenter runs after either horizontal
                // move.
                if (onCenter != null) onCenter.invoke();
                return true;

            case 20: // DPAD_DOWN
                if (onDown != null) onDown.invoke();
                return true;

            case 22: // DPAD_RIGHT
            case 90: // MEDIA_FAST_FORWARD
                onRight.invoke();
                if (onCenter != null) onCenter.invoke();
                return true;

            default:
                return false;
        }
    }
}

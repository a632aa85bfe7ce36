/*
 * Key handler that runs a click callback when the D-pad center key or Enter is pressed, and
 * returns whether it used the event.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;


public final class CenterKeyClickHandler implements Function1 {
    public final Function0 onClick;

    public CenterKeyClickHandler(final Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o) {
        final KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)o).getNativeKeyEvent();
        event.getClass();
        final long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
        final Key.Companion companion = Key.Companion;
        // Only the key-down phase triggers, so one press fires onClick once; the matching key-up
        // and every other key return false, leaving the event for other handlers.
        if ((Key.equals_impl0(key, companion.getDirectionCenter_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ())) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            this.onClick.invoke();
            return true;
        }
        return false;
    }
}

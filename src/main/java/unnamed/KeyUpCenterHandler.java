/*
 * Handles Compose key events by running a stored action when the D-pad center or Enter key is
 * released, and returns whether the event was consumed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;


public final class KeyUpCenterHandler implements Function1 {
    public final Function0 action;

    public KeyUpCenterHandler(Function0 nodeFactory) {
        this.action = nodeFactory;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Key.Companion companion = Key.Companion;
        // Either key matches only when the event type is also key-up. A key-down of the same key
        // therefore returns FALSE, and the action fires on release.
        if ((Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), companion.getDirectionCenter_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(keyEvent), companion.getEnter_EK5gGoQ())) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(keyEvent), KeyEventType.Companion.getKeyUp_CS__XNY())) {
            this.action.invoke();
            return Boolean.TRUE;
        }
        // Returning FALSE leaves unmatched events unconsumed so other handlers can see them.
        return Boolean.FALSE;
    }
}

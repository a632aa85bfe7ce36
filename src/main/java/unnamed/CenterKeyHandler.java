/*
 * Key-event callback for Compose that runs onCenterKey when the centre or Enter key is released,
 * and returns as a Boolean whether it consumed the event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.KeyEvent;


public final class CenterKeyHandler implements Function1 {
	public final boolean keyUpEnabled;
	public final Function0 onCenterKey;

	public CenterKeyHandler(boolean keyUpEnabled, Function0 onCenterKey) {
		this.keyUpEnabled = keyUpEnabled;
		this.onCenterKey = onCenterKey;
	}

	@Override
	public final Object invoke(Object keyEvent) {
		boolean handled;
		// The argument must be a Compose KeyEvent; the type and key helpers read its wrapped
		// platform event.
		KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).getNativeKeyEvent();

		// Key-down and all other event types return false, so only a release runs the callback,
		// and with keyUpEnabled false nothing is consumed.
		if (this.keyUpEnabled && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
			long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
			if (Key.equals_impl0(key, Key.Companion.getDirectionCenter_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getEnter_EK5gGoQ())) {
				this.onCenterKey.invoke();
				handled = true;
			} else {
				handled = false;
			}
		} else {
			handled = false;
		}

		return handled;
	}
}

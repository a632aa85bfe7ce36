/*
 * Compose key handler that maps a D-pad event to one of three callbacks and returns whether it
 * consumed the event. Checks run in a fixed order: Up on key down when both flags are on, then
 * Right on key up, then Center or Enter, whose firing phase depends on clickOnKeyUp.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;


public final class KeyEventHandler implements Function1 {
    public final boolean clickOnKeyUp;
    public final boolean enableUpNavigation;
    public final Function0 onUp;
    public final Function0 onRight;
    public final Function0 onCenter;

    public KeyEventHandler(boolean clickOnKeyUp, boolean enableUpNavigation, Function0 onUp, Function0 onRight, Function0 onCenter) {
        this.clickOnKeyUp = clickOnKeyUp;
        this.enableUpNavigation = enableUpNavigation;
        this.onUp = onUp;
        this.onRight = onRight;
        this.onCenter = onCenter;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).getNativeKeyEvent();
        boolean consumed = true;
        boolean clickOnKeyUp = this.clickOnKeyUp;
        // clickOnKeyUp also gates Up navigation: when it is off, Up is never handled and the
        // handler returns false.
        if (clickOnKeyUp && this.enableUpNavigation
                && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ())
                && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event),
                KeyEventType.Companion.getKeyDown_CS__XNY())) {
            onUp.invoke();
        } else {
            long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
            Key.Companion companion = Key.Companion;
            // Right is handled on key up whatever the flags are, so its key down falls through and
            // is reported as not consumed.
            if (Key.equals_impl0(key, companion.getDirectionRight_EK5gGoQ())
                    && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event),
                    KeyEventType.Companion.getKeyUp_CS__XNY())) {
                onRight.invoke();
            } else {
                Function0 onCenter = this.onCenter;
                // With clickOnKeyUp on, Center or Enter fires onCenter on release, and the
                // matching key down is returned as not consumed so it keeps propagating.
                if (clickOnKeyUp && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event),
                        companion.getDirectionCenter_EK5gGoQ())
                        || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ()))) {
                    if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event),
                            KeyEventType.Companion.getKeyUp_CS__XNY())) {
                        onCenter.invoke();
                    } else {
                        consumed = false;
                    }
                } else if (!clickOnKeyUp && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event),
                        companion.getDirectionCenter_EK5gGoQ())
                        || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ()))
                        && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event),
                        KeyEventType.Companion.getKeyDown_CS__XNY())) {
                    onCenter.invoke();
                } else {
                    consumed = false;
                }
            }
        }
        return Boolean.valueOf(consumed);
    }
}

/*
 * Key handler for D-pad navigation that maps key events to three callbacks and returns whether the
 * event was used. Checks run in a fixed order and the first match wins: Up on key-down (only when
 * isFocusedMode and hasHorizontalNav are both true), then Right on key-up, then Center or Enter,
 * whose required phase depends on isFocusedMode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import android.view.KeyEvent;


public final class DirectionKeyHandler implements Function1 {
    public final boolean isFocusedMode;
    public final boolean hasHorizontalNav;
    public final Function0 onUp;
    public final Function0 onRight;
    public final Function0 onSelect;

    public DirectionKeyHandler(final boolean isFocusedMode, final boolean hasHorizontalNav, final Function0 onUp, final Function0 onRight, final Function0 onSelect) {
        this.isFocusedMode = isFocusedMode;
        this.hasHorizontalNav = hasHorizontalNav;
        this.onUp = onUp;
        this.onRight = onRight;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object o) {
        final KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent)o).getNativeKeyEvent();
        event.getClass();
        final boolean isFocusedMode = this.isFocusedMode;
        // Starts true; only the unmatched paths clear it, so every branch that runs a callback
        // reports the event as used.
        boolean handled = true;
        // If either flag is false, Up skips this branch and, matching nothing below, returns
        // false.
        if (isFocusedMode && this.hasHorizontalNav && Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), Key.Companion.getDirectionUp_EK5gGoQ()) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
            this.onUp.invoke();
        }
        else {
            final long key = KeyEvent_androidKt.getKey_ZmokQxo(event);
            final Key.Companion companion = Key.Companion;
            // Right acts on release in either mode; its key-down matches no branch and returns
            // false.
            if (Key.equals_impl0(key, companion.getDirectionRight_EK5gGoQ()) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
                this.onRight.invoke();
            }
            else if (this.isFocusedMode && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getDirectionCenter_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ()))) {
                // In focused mode Center or Enter selects on release, and its key-down returns
                // false so the down press is left for other handlers.
                if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyUp_CS__XNY())) {
                    this.onSelect.invoke();
                }
                else {
                    handled = false;
                }
            }
            else if (!this.isFocusedMode && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getDirectionCenter_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(event), companion.getEnter_EK5gGoQ())) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(event), KeyEventType.Companion.getKeyDown_CS__XNY())) {
                this.onSelect.invoke();
            }
            else {
                handled = false;
            }
        }
        return handled;
    }
}

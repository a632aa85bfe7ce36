/*
 * Keyboard action handler for a search field. It hides the software keyboard, drops focus,
 * collapses the expanded state through onExpandedChange(false), and then runs onSearch with the
 * current query. Both variants run the same steps.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class KeyboardActionLambda implements Function1 {
    /**
     * Switched on in invoke, but variant 0 and every other value run identical code.
     */
    public final int variant;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final Function1 onExpandedChange;
    public final Function1 onSearch;
    public final MutableState query;

    public KeyboardActionLambda(SoftwareKeyboardController softwareKeyboardController, FocusManager focusManager, Function1 onExpandedChange, Function1 onSearch, MutableState mutableState, int variant) {
        this.variant = variant;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
        this.onExpandedChange = onExpandedChange;
        this.onSearch = onSearch;
        this.query = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                KeyboardActionScope scope = (KeyboardActionScope) obj;
                // Null check on the scope; the scope is not otherwise used.
                scope.getClass();
                SoftwareKeyboardController localSoftwareKeyboardController = this.keyboardController;
                // The keyboard controller may be null, in which case hiding is skipped and the
                // remaining steps still run.
                if (localSoftwareKeyboardController != null) {
                    localSoftwareKeyboardController.hide();
                }
                // Passing false for force lets a focused element that declines to give up focus
                // keep it.
                this.focusManager.clearFocus(false);
                this.onExpandedChange.invoke(Boolean.FALSE);
                // The query is read at the moment the action fires, after focus and expansion have
                // been reset.
                this.onSearch.invoke(this.query.getValue());
                return Unit.INSTANCE;
            default:
                KeyboardActionScope scope2 = (KeyboardActionScope) obj;
                scope2.getClass();
                SoftwareKeyboardController localSoftwareKeyboardController2 = this.keyboardController;
                if (localSoftwareKeyboardController2 != null) {
                    localSoftwareKeyboardController2.hide();
                }
                this.focusManager.clearFocus(false);
                this.onExpandedChange.invoke(Boolean.FALSE);
                this.onSearch.invoke(this.query.getValue());
                return Unit.INSTANCE;
        }
    }
}

/*
 * Packs several Compose restart lambdas into one class. Each constructor stores its arguments in
 * the shared first, second, third and flag slots and fixes a variant. invoke switches on that
 * variant, casts the slots back and calls the matching composable with the Composer it receives.
 * The meaning of each slot depends on the variant, so a slot may only be cast the way its
 * constructor filled it. In branches 0 to 2, the captured changed bits are passed on after
 * updateChangedFlags, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.NotificationsViewModel;

public final class SwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the search tab chip, 1 for the notifications screen, 2
     * for the settings tile.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * Compose changed-flags bitmask captured at construction and replayed on every invoke.
     */
    public final int changed;

    public SwitchLambda(Modifier modifier, AnalogTimePickerState analogTimePickerState, TimePickerColors timePickerColors, boolean z, int i) {
        this.variant = 3;
        this.first = modifier;
        this.second = analogTimePickerState;
        this.third = timePickerColors;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Variant 0 keeps the row scope and label in first and second and its Function0 in third.
     */
    public SwitchLambda(RowScope rowScope, String str, boolean z, Function0 nodeFactory, int i) {
        this.variant = 0;
        this.first = rowScope;
        this.second = str;
        this.flag = z;
        this.third = nodeFactory;
        this.changed = i;
    }

    /**
     * Variant 2 takes the flag second, but the flag lives in its own slot; the focus requester is
     * stored in second.
     */
    public SwitchLambda(SettingsMenuItem settingsMenuItem, boolean z, FocusRequester focusRequester, Function0 nodeFactory, int i) {
        this.variant = 2;
        this.first = settingsMenuItem;
        this.flag = z;
        this.second = focusRequester;
        this.third = nodeFactory;
        this.changed = i;
    }

    /**
     * Variant 1 takes the flag first; its Function0 goes to third and the view model to second.
     */
    public SwitchLambda(boolean z, Function0 nodeFactory, Modifier modifier, NotificationsViewModel notificationsViewModel, int i) {
        this.variant = 1;
        this.flag = z;
        this.third = nodeFactory;
        this.first = modifier;
        this.second = notificationsViewModel;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                RowScope rowScope = (RowScope) this.first;
                String str = (String) this.second;
                Function0 nodeFactory = (Function0) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // OR-ing in 1 sets the lowest changed bit before updateChangedFlags adjusts the
                // bits for the restarted call. For example, changed 6 becomes 7 first.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z = this.flag;
                // Arguments follow the composable's own order, not the slot order.
                GlobalSearchScreenKt.MobileSearchTabChip(rowScope, str, z, nodeFactory, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                boolean z2 = this.flag;
                Function0 nodeFactory2 = (Function0) this.third;
                Modifier modifier = (Modifier) this.first;
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.second;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes the flag first, matching the order of its constructor.
                NotificationsScreenKt.NotificationsScreen(z2, nodeFactory2, modifier, notificationsViewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                SettingsMenuItem settingsMenuItem = (SettingsMenuItem) this.first;
                FocusRequester focusRequester = (FocusRequester) this.second;
                Function0 nodeFactory3 = (Function0) this.third;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean z3 = this.flag;
                // The flag is passed second here, between the menu item and the focus requester.
                SettingsScreenKt.SettingsTile(settingsMenuItem, z3, focusRequester, nodeFactory3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            default:
                Modifier modifier2 = (Modifier) this.first;
                AnalogTimePickerState analogTimePickerState = (AnalogTimePickerState) this.second;
                TimePickerColors timePickerColors = (TimePickerColors) this.third;
                // Here p1 is unboxed and passed on; a null p1 throws NullPointerException.
                return TimePickerKt.q(modifier2, analogTimePickerState, timePickerColors, this.flag, this.changed, (Composer) p0, ((Integer) p1).intValue());
            */
            default:
                return null;
        }
    }
}

/*
 * Function2 that re-runs SettingsScreenKt.SettingsSwitchRow with the label, enabled flag, change
 * callback and checked state captured at construction, taking the Composer as its first argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallWrapper implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onChange;
    public final boolean checked;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableCallWrapper(String label, boolean enabled, Function1 onChange, boolean checked, int changedFlags, int defaultFlags) {
        this.label = label;
        this.enabled = enabled;
        this.onChange = onChange;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // The Integer argument is unboxed and dropped. The flags passed on are changedFlags with
        // its lowest bit set, run through updateChangedFlags, while defaultFlags goes through
        // unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsScreenKt.SettingsSwitchRow(this.label, this.enabled, this.onChange, this.checked, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts one composable call to a Kotlin Function2, so the Compose runtime can call it again to
 * redraw. It keeps the arguments of an AppNavHost call and invoke replays that call, taking the
 * Composer from the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvonex.a14kplayer.MainActivityKt;
import com.garvonex.a14kplayer.data.PortalViewModel;

public final class PortalScreenLambda implements Function2 {
    public final int $changedBits;
    public final int caseId;
    public final boolean isEnabled;
    public final PortalViewModel viewModel;

    public PortalScreenLambda(boolean isEnabled, PortalViewModel viewModel, int changedBits, int caseId) {
        this.caseId = caseId;
        this.isEnabled = isEnabled;
        this.viewModel = viewModel;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int caseId = this.caseId;
        Unit unitValue = Unit.INSTANCE;
        int changedBits = this.$changedBits;
        PortalViewModel viewModel = this.viewModel;
        boolean isEnabled = this.isEnabled;
        Composer composer = (Composer) arg0;
        switch (caseId) {
            case 0:
                // Every caseId makes this same call. OR-ing 1 into the stored changed bits sets
                // their lowest bit before updateChangedFlags runs: stored bits 6 become 7.
                // AppNavHost then runs again with the captured isEnabled and viewModel. arg1 is
                // not read.
                MainActivityKt.AppNavHost(isEnabled, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unitValue;
            default:
                MainActivityKt.AppNavHost(isEnabled, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unitValue;
        }
    }
}

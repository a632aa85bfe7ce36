/*
 * A callback that asks the global search view model to cancel its loading, then passes the stored
 * stream to onSelect, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.garvonex.a14kplayer.data.GlobalSearchViewModel;
import com.garvonex.a14kplayer.data.IptvStream;

public final class CancelLoadingAction implements Function0 {
    public final GlobalSearchViewModel viewModel;
    public final Function1 onSelect;
    public final IptvStream stream;

    public CancelLoadingAction(GlobalSearchViewModel viewModel, Function1 onSelect, IptvStream stream) {
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        // Cancellation is requested before onSelect runs, so the selection never happens ahead of
        // the cancel call.
        this.viewModel.cancelLoading();
        this.onSelect.invoke(this.stream);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlinx.coroutines.CoroutineScope;

/**
 * A shared Function1 for several lambdas. The kind field picks the body, and the types held in
 * first and second depend on kind.
 */
public final class ComposeLambdaAdapter implements Function1 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds kind 3, which runs the default branch.
     */
    public ComposeLambdaAdapter(State first, boolean flag, Placeable second) {
        this.kind = 3;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public ComposeLambdaAdapter(int kind, Object first, boolean flag, Object second) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {

            case 0: {
                Function1 onValueChange = (Function1) this.first;
                MutableState<String> textState = (MutableState<String>) this.second;

                String newText = (String) arg;
                // The state is written before the callback, so the field shows the new text even
                // when the callback is skipped.
                textState.setValue(newText);

                // The callback only gets the new text while the flag is off
                if (!this.flag) {
                    onValueChange.invoke(newText);
                }

                return Unit.INSTANCE;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 1:
                return PagerKt.h(this.flag, (PagerState) this.first, (CoroutineScope) this.second, (SemanticsPropertyReceiver) arg);
            case 2:
                return SearchBarDefaults.o(this.flag, (CoroutineScope) this.first, (SearchBarState) this.second, (FocusState) arg);
            // Any kind other than 0, 1 or 2 lands here, and the casts fail unless first and second
            // hold a State and a Placeable.
            default:
                return SegmentedButtonKt.e((State) this.first, this.flag, (Placeable) this.second, (Placeable.PlacementScope) arg);
            */
            default:
                return null;
        }
    }
}

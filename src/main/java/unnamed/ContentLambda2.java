package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;

import kotlinx.coroutines.CoroutineContextKt;

/**
 * Kind 0 forwards to the coroutine context helper with the captured holder and flag. Kind 1 is
 * composable content that draws a delete icon.
 */
public final class ContentLambda2 implements Function2 {
    public final int kind;
    public final Object captured;
    public final boolean flag;

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    public ContentLambda2(ResultHolder resultHolder, boolean z) {
        this.kind = 0;
        this.captured = resultHolder;
        this.flag = z;
    }
    */

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                return CoroutineContextKt.a((ResultHolder) this.captured, this.flag, (ContextValue) obj, (ContextElement) obj2);
            */
            default: {
                State state = (State) this.captured;
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // Runs the body unless the low two change bits equal 2, which marks unchanged
                // inputs. Otherwise it skips to the group end.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and label only identify this group in composition traces.
                        ComposerKt.traceEventStart(1197987971, i, -1, "com.example.tvapp.ui.screens.NotificationRow.<anonymous>.<anonymous> (NotificationsScreen.kt:257)");
                    }
                    // The fixed color applies only when flag is set and the state reads true.
                    // Otherwise the icon uses the secondary text color.
                    IconKt.Icon_ww6aTOc_3(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), "Delete", null, (this.flag && ((Boolean) state.getValue()).booleanValue()) ? ColorKt.Color(4280191205L) : ScreenColors.secondaryText, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda2(boolean z, State state) {
        this.kind = 1;
        this.flag = z;
        this.captured = state;
    }
}

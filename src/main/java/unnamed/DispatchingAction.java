package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.UserPortal;

import java.util.Objects;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableNode;
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.NextFrameEndCallbackQueue;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import com.garvonex.a14kplayer.data.GlobalSearchViewModel;
import com.garvonex.a14kplayer.data.PlayerViewModel;


/**
 * One no-argument callback covering many two-value actions. Kind picks the action, and first and
 * second are cast per case, so a wrong pairing fails with ClassCastException only when invoked.
 */
public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unitValue = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Delegating cases return the callee's result; side-effect cases return
        // Unit.INSTANCE. Kinds above 28 or below 0 reach default.
        switch (kind) {
            case 7: {
                // The stream is read when the action runs, not when it was built. A null stream
                // throws before the callback is reached.
                IptvStream stream = (IptvStream) ((MutableState) second).getValue();
                Objects.requireNonNull(stream);
                ((Function1) first).invoke(stream);
                return unitValue;
            }
            case 18: {
                GlobalSearchViewModel globalSearchViewModel = (GlobalSearchViewModel) first;
                Function0 onNavigate = (Function0) second;
                // Loading is cancelled before navigation. If cancelLoading throws, onNavigate
                // never runs.
                globalSearchViewModel.cancelLoading();
                onNavigate.invoke();
                return unitValue;
            }
            case 24:
                ((SnapshotStateList) first).add(new PortalHolder((UserPortal) second));
                return unitValue;
            case 25: {
                Function0 onNavigate = (Function0) first;
                PlayerViewModel viewModel = (PlayerViewModel) second;
                // Navigation runs before the play/pause toggle. If onNavigate throws, playback is
                // not toggled.
                onNavigate.invoke();
                viewModel.togglePlayPause();
                return unitValue;
            }
            case 26: {
                Function0 onNavigate = (Function0) first;
                State isPlaying = (MutableState) second;
                float size = MiniPlayerOverlayKt.overlaySize;
                // Navigates only while the state holds TRUE. The state must hold a non-null
                // Boolean.
                if (((Boolean) isPlaying.getValue()).booleanValue()) onNavigate.invoke();
                return unitValue;
            }
            // The library's own lambdas that shared this class call members no published
            // library has; the real library runs its own, so they are left out here.
            default:
                return null;
        }
    }
}

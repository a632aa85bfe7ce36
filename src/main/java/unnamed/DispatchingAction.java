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
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 0:
                return AnchoredDraggableState.e((AnchoredDraggableState) first, (Object) second);
            case 1:
                return AndroidTextContextMenuToolbarProvider.a((ResultHolder) first, (NodeFactory) second);
            case 2:
                return AnimateAsStateKt.a((Channel) first, second);
            case 3:
                return AnimatedShapeKt.a((Channel) first, (RoundedCornerShape) second);
            case 4:
                // Operands are taken crosswise here: second is the state and first the value. Case
                // 28 likewise passes second before first.
                return BasicTextFieldKt.r((MutableState) second, (TextFieldValue) first);
            case 5:
                return BasicTextKt.s((TextLinkScope) first, (AnnotatedString) second);
            case 6:
                return BasicTooltipKt.c((CoroutineScope) first, (TooltipState) second);
            */
            case 7: {
                // The stream is read when the action runs, not when it was built. A null stream
                // throws before the callback is reached.
                IptvStream stream = (IptvStream) ((MutableState) second).getValue();
                Objects.requireNonNull(stream);
                ((Function1) first).invoke(stream);
                return unitValue;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 8:
                return ClickableAppBarItem.c((ClickableAppBarItem) first, (AppBarMenuState) second);
            case 9:
                return ComposerImpl.f((ComposerImpl) first, (MovableContentStateReference) second);
            case 10:
                return CompositionErrorContextImpl.a((CompositionErrorContextImpl) first, second);
            case 11:
                return DefaultModalWideNavigationRailOverride.f((Channel) first, (ModalWideNavigationRailOverrideScope) second);
            case 12:
                return DefaultModalWideNavigationRailOverride.g((CoroutineScope) first, (ModalWideNavigationRailOverrideScope) second);
            case 13:
                return DefaultModalWideNavigationRailOverride.e((CoroutineScope) first, (Animatable) second);
            case 14:
                return DefaultTextContextMenuDropdownProvider_androidKt.k((TextContextMenuItem) first, (TextContextMenuSession) second);
            case 15:
                return DefaultTextContextMenuDropdownProvider_androidKt.e((TextContextMenuDataProvider) first, (NodeFactory) second);
            case 16:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.f((String) first, (MutableState) second);
            case 17:
                return FocusableNode.b((ResultHolder) first, (FocusableNode) second);
            */
            case 18: {
                GlobalSearchViewModel globalSearchViewModel = (GlobalSearchViewModel) first;
                Function0 onNavigate = (Function0) second;
                // Loading is cancelled before navigation. If cancelLoading throws, onNavigate
                // never runs.
                globalSearchViewModel.cancelLoading();
                onNavigate.invoke();
                return unitValue;
            }
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            case 19: {
                // Maps every alternative element name to its element index, rejecting duplicates
                ElementDescriptor descriptor = (ElementDescriptor) first;
                FormatDecoder decoder = (FormatDecoder) second;
                Map<String, Object> nameToIndex = new LinkedHashMap<>();
                // Throws NullPointerException when decoder.format is null, before any names are
                // collected.
                decoder.format.getClass();
                ViewModelFactory.checkDecoder(decoder, descriptor);
                int count = descriptor.elementCount();
                for (int index = 0; index < count; ++index) {
                    Iterable elementAnnotations = descriptor.elementAnnotations(index);
                    ArrayList nameAnnotations = new ArrayList();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof AlternativeNames) {
                            nameAnnotations.add(annotation);
                        }
                    }
                    // Names are taken only when an element carries exactly one AlternativeNames
                    // annotation. With none, or with several, the element adds nothing.
                    AlternativeNames nameAnnotation = (AlternativeNames) (nameAnnotations.size() == 1 ? nameAnnotations.get(0) : null);
                    if (nameAnnotation != null) {
                        String[] names = nameAnnotation.names();
                        if (names != null) {
                            for (String suggestedName : names) {
                                // This label only shapes the error text: "enum value" for enum
                                // descriptors, "property" for everything else.
                                String serialKindName = Objects2.areEqual(descriptor.kind(), ElementKind.ENUM) ? "enum value" : "property";
                                // A name claimed twice throws, whether by two elements or repeated
                                // within one. Example: elements 0 and 2 both list "id", so
                                // reaching element 2 throws and the message names element 0 as the
                                // first holder.
                                if (nameToIndex.containsKey(suggestedName)) {
                                    throw new DuplicateNameException("The suggested name '" + suggestedName + "' for " + serialKindName + ' ' + descriptor.elementName(index) + " is " + "already one of the names for " + serialKindName + ' ' + descriptor.elementName(((Number) MapUtils.getValue(suggestedName, nameToIndex)).intValue()) + " in " + descriptor);
                                }
                                // LinkedHashMap keeps insertion order, so entries run by element
                                // index, then by each element's listed order.
                                nameToIndex.put(suggestedName, index);
                            }
                        }
                    }
                }
                // When no element supplies any name, the shared EmptyMaps.EMPTY comes back instead
                // of the new map.
                return nameToIndex.isEmpty() ? EmptyMaps.EMPTY : nameToIndex;
            }
            case 20:
                return LazyGridItemProviderKt.b((State) first, (LazyGridState) second);
            case 21:
                return LazyLayoutPagerKt.c((State) first, (PagerState) second);
            case 22:
                return LazySaveableStateHolderKt.a((SaveableStateRegistry) first, (SaveableStateHolder) second);
            case 23:
                return LazyStaggeredGridItemProviderKt.a((State) first, (LazyStaggeredGridState) second);
            */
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
                // Navigates only while the state holds TRUE. The state must hold a non-null
                // Boolean.
                if (((Boolean) isPlaying.getValue()).booleanValue()) onNavigate.invoke();
                return unitValue;
            }
            // The library's own lambdas that shared this class call members no published
            // library has; the real library runs its own, so they are left out here.
            /*
            case 27:
                return NavigationDrawerKt.c((DrawerState) first, (MutableFloatState) second);
            case 28:
                return NavigationDrawerKt.x((OneArgFunction) second, (DrawerValue) first);
            */
            default:
                return null;
        }
    }
}

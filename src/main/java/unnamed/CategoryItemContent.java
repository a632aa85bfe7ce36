/*
 * Composes one row of a lazily listed category column. invoke receives the item scope, the row
 * index, the Composer and a change bitmask, then looks up the category at that index in
 * categories. It works out from uiState whether that category is the selected one and hands it to
 * EmptySets.categoryItem with a remembered click lambda and two remembered focus lambdas. The
 * click lambda is rebuilt when the index, view model, portal or category changes, while the focus
 * lambdas are built once. The focus requester goes only to the row whose index equals
 * selectedIndex.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.PlaylistUiState;
import com.garvonex.a14kplayer.data.PlaylistViewModel;
import com.garvonex.a14kplayer.data.UserPortal;
import com.garvonex.a14kplayer.data.XtreamCategory;

import java.util.List;

public final class CategoryItemContent implements Function4 {
    public final List categories;
    public final boolean flag;
    public final PlaylistViewModel viewModel;
    public final UserPortal portal;
    public final FocusRequester categoryFocusRequester;
    public final State uiState;
    public final MutableIntState selectedIndex;
    public final FocusRequester leftFocusRequester;
    public final FocusRequester rightFocusRequester;

    public CategoryItemContent(List list, boolean flag, PlaylistViewModel playlistViewModel, UserPortal userPortal, FocusRequester categoryFocusRequester, State state, MutableIntState mutableIntState, FocusRequester leftFocusRequester, FocusRequester rightFocusRequester) {
        this.categories = list;
        this.flag = flag;
        this.viewModel = playlistViewModel;
        this.portal = userPortal;
        this.categoryFocusRequester = categoryFocusRequester;
        this.uiState = state;
        this.selectedIndex = mutableIntState;
        this.leftFocusRequester = leftFocusRequester;
        this.rightFocusRequester = rightFocusRequester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        FocusRequester requester;
        LazyItemScope scope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // If the caller left the scope's change bits unset, asks the composer and records 4 for
        // changed or 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            if (composer.changed(scope)) {
                intValue = 4;
            } else {
                intValue = 2;
            }
            intValue2 |= intValue;
        }
        // Same for the index: records 32 when the composer reports it changed and 16 when not.
        if ((intValue2 & 48) == 0) {
            intValue2 = intValue2 | (composer.changed(index) ? 32 : 16);
        }
        // The body is skipped only when the bits under mask 147 equal 146 exactly. Flags holding 2
        // and 16 but not 128 give 18, so the row still runs. The lowest bit is passed on as well.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, intValue2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // index comes from the lazy list, so it must lie inside categories; get throws
            // otherwise.
            XtreamCategory cat = (XtreamCategory) this.categories.get(index);
            composer.startReplaceGroup(-2039035684);
            XtreamCategory selectedCategory = ((PlaylistUiState) this.uiState.getValue()).getSelectedCategory();
            // areEqual is null-safe, so when nothing is selected a null id is compared against the
            // category's id instead of throwing.
            boolean isSelected = Intrinsics.areEqual(selectedCategory != null ? selectedCategory.getId() : null, cat.getId());
            boolean isFirst = index == 0;
            // The index counts as changed when the caller says so or when it cannot tell and the composer reports it.
            boolean changed = ((intValue2 & 112) ^ 48) > 32 && composer.changed(index) || (intValue2 & 48) == 32;
            PlaylistViewModel playlistViewModel = this.viewModel;
            // Using | rather than || makes every changed call run on every composition, so the
            // composer's slot reads happen in the same order each time.
            boolean changedInstance = changed | composer.changedInstance(playlistViewModel) | composer.changed(this.portal) | composer.changed(cat);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CategorySelectLambda(index, playlistViewModel, this.portal, cat, this.selectedIndex);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 nodeFactory = (Function0) rememberedValue;
            // The three rememberedValue reads take consecutive slots, so they must happen in this
            // order each time. These two focus lambdas are created only when their slot is empty,
            // and they keep the requesters they first captured.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new FocusLambda(this.leftFocusRequester, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new FocusLambda(this.rightFocusRequester, 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Only the row at selectedIndex gets categoryFocusRequester and every other row gets
            // null, so one requester is never attached to two rows at once.
            if (index == this.selectedIndex.getIntValue()) {
                requester = this.categoryFocusRequester;
            } else {
                requester = null;
            }
            EmptySets.categoryItem(cat, isSelected, this.flag, isFirst, nodeFactory, (Function0) rememberedValue2, (Function0) rememberedValue3, requester, composer, 1769472);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the row keeps its earlier output and nothing above runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

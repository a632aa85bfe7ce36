/*
 * Builds the contents of a lazy column for one of two screens, chosen by the constructor used:
 * variant 0 lists playlist categories, and variant 1 lists global search results for the selected
 * tab. Both constructors store their arguments in shared, loosely typed fields, and invoke casts
 * those fields back according to the variant, so what a field means depends on which constructor
 * filled it. invoke receives the LazyListScope, registers items and returns Unit. Each block of
 * list items gets a key lambda, a content-type lambda and a composable content lambda, all built
 * over the same list.
 */
package unnamed;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.GlobalSearchViewModel;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.PlaylistUiState;
import com.garvonex.a14kplayer.data.PlaylistViewModel;
import com.garvonex.a14kplayer.data.SearchTab;
import com.garvonex.a14kplayer.data.UserPortal;
import com.garvonex.a14kplayer.data.XtreamCategory;

import java.util.List;

public final class LazyListContentLambda implements Function1 {
    /**
     * 0 for the category list and 1 for search results; set only by the constructors, it decides
     * how every Object field is cast in invoke.
     */
    public final int variant;
    /**
     * A State whose value is a PlaylistUiState in variant 0; the SearchTab in variant 1.
     */
    public final Object stateOrTab;
    public final boolean isLoading;
    /**
     * PlaylistViewModel in variant 0; the SearchUiState snapshot in variant 1.
     */
    public final Object modelOrUiState;
    /**
     * UserPortal in variant 0; GlobalSearchViewModel in variant 1.
     */
    public final Object portalOrModel;
    public final FocusRequester initialFocus;
    /**
     * MutableIntState in variant 0; the series click action in variant 1.
     */
    public final Object indexOrSeriesAction;
    /**
     * First extra FocusRequester in variant 0; the live click action in variant 1.
     */
    public final Object requesterOrLiveAction;
    /**
     * Second extra FocusRequester in variant 0; the VOD click action in variant 1.
     */
    public final Object requesterOrVodAction;

    /**
     * Variant 0 constructor. The categories are not read here but from the state each time invoke
     * runs, so every rebuild sees the current value.
     */
    public LazyListContentLambda(State state, boolean z, PlaylistViewModel playlistViewModel, UserPortal userPortal, FocusRequester focusRequester, MutableIntState mutableIntState, FocusRequester firstRequester, FocusRequester secondRequester) {
        this.variant = 0;
        this.stateOrTab = state;
        this.isLoading = z;
        this.modelOrUiState = playlistViewModel;
        this.portalOrModel = userPortal;
        this.initialFocus = focusRequester;
        this.indexOrSeriesAction = mutableIntState;
        this.requesterOrLiveAction = firstRequester;
        this.requesterOrVodAction = secondRequester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0: {
                State state = (State) this.stateOrTab;
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.modelOrUiState;
                UserPortal userPortal = (UserPortal) this.portalOrModel;
                MutableIntState mutableIntState = (MutableIntState) this.indexOrSeriesAction;
                FocusRequester focusRequester = (FocusRequester) this.requesterOrLiveAction;
                FocusRequester focusRequester2 = (FocusRequester) this.requesterOrVodAction;
                LazyListScope lazyColumn = (LazyListScope) obj;
                lazyColumn.getClass();
                // One read of the state value per invoke, so the item count, keys and content
                // types all come from the same category list.
                List<XtreamCategory> categories = ((PlaylistUiState) state.getValue()).getCategories();
                ComposableLambda2 composableLambda2 = new ComposableLambda2(9);
                ItemKeyLambda keyLambda = new ItemKeyLambda(composableLambda2, categories, 3);
                ItemContentTypeLambda contentTypeLambda = new ItemContentTypeLambda(categories, 5);
                // The row content captures everything a category row needs: the list, the loading
                // flag, the view model, the portal, the initial focus requester, the state, the
                // index holder and both extra requesters.
                ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(2039820996, true, new CategoryItemContent(categories, this.isLoading, playlistViewModel, userPortal, this.initialFocus, state, mutableIntState, focusRequester, focusRequester2));
                // Registers one item per category; the lazy list then asks the key, content-type
                // and content lambdas for each index.
                lazyColumn.items(categories.size(), keyLambda, contentTypeLambda, (Function4) composableLambda);
                return unitValue;
            }
            default: {
                SearchTab searchTab = (SearchTab) this.stateOrTab;
                GlobalSearchViewModel.SearchUiState searchUiState = (GlobalSearchViewModel.SearchUiState) this.modelOrUiState;
                GlobalSearchViewModel globalSearchViewModel = (GlobalSearchViewModel) this.portalOrModel;
                Function1 liveAction = (Function1) this.requesterOrLiveAction;
                Function1 vodAction = (Function1) this.requesterOrVodAction;
                Function1 seriesAction = (Function1) this.indexOrSeriesAction;
                LazyListScope lazyColumn = (LazyListScope) obj;
                lazyColumn.getClass();
                // The tab ordinal selects the section: 0 live, 1 VOD, 2 series. Any other ordinal
                // throws and adds nothing to the list, not even the footer.
                int iOrdinal = searchTab.ordinal();
                FocusRequester focusRequester4 = this.initialFocus;
                switch (iOrdinal) {
                    case 0:
                        // A section and its header are emitted only when that tab's results are
                        // non-empty, so an empty tab contributes at most the empty-state item and
                        // the footer.
                        if (!searchUiState.getLiveResults().isEmpty()) {
                            lazyColumn.item("header_live", null, SearchListComposables.liveHeader);
                            List<IptvStream> liveResults = searchUiState.getLiveResults();
                            // Each section builds its own key and content-type lambdas with a
                            // distinct selector number, and its content lambda receives the click
                            // action that belongs to that section.
                            ItemKeyLambda keyLambda2 = new ItemKeyLambda(new ReceiverDispatcher(28), liveResults, 7);
                            ItemContentTypeLambda contentTypeLambda2 = new ItemContentTypeLambda(liveResults, 9);
                            ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(802480018, true, new SearchResultItemContent(liveResults, searchUiState, globalSearchViewModel, liveAction, focusRequester4, 1));
                            lazyColumn.items(liveResults.size(), keyLambda2, contentTypeLambda2, (Function4) composableLambda3);
                        }
                        break;
                    case 1:
                        if (!searchUiState.getVodResults().isEmpty()) {
                            lazyColumn.item("header_vod", null, SearchListComposables.vodHeader);
                            List<IptvStream> vodResults = searchUiState.getVodResults();
                            ItemKeyLambda keyLambda3 = new ItemKeyLambda(new ReceiverDispatcher(29), vodResults, 8);
                            ItemContentTypeLambda contentTypeLambda3 = new ItemContentTypeLambda(vodResults, 10);
                            ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(802480018, true, new SearchResultItemContent(vodResults, searchUiState, globalSearchViewModel, vodAction, focusRequester4, 2));
                            lazyColumn.items(vodResults.size(), keyLambda3, contentTypeLambda3, (Function4) composableLambda4);
                        }
                        break;
                    case 2:
                        if (!searchUiState.getSeriesResults().isEmpty()) {
                            lazyColumn.item("header_series", null, SearchListComposables.seriesHeader);
                            List<IptvStream> seriesResults = searchUiState.getSeriesResults();
                            ItemKeyLambda keyLambda4 = new ItemKeyLambda(new MultiFunctionAdapter(0), seriesResults, 6);
                            ItemContentTypeLambda contentTypeLambda4 = new ItemContentTypeLambda(seriesResults, 8);
                            ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(802480018, true, new SearchResultItemContent(seriesResults, searchUiState, globalSearchViewModel, seriesAction, focusRequester4, 0));
                            lazyColumn.items(seriesResults.size(), keyLambda4, contentTypeLambda4, (Function4) composableLambda5);
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The empty-state item is added only when loading is over and the query has at
                // least three characters: "ab" adds none, while "abc" adds it. This happens
                // whether or not results were emitted above.
                if (!this.isLoading && ((CharSequence) searchUiState.getQuery()).length() >= 3) {
                    lazyColumn.item("empty_state", null, (Function3) ComposableLambdaKt.composableLambdaInstance(140292752, true, new SearchStateContent(searchUiState, 3)));
                }
                // Every tab that gets past the ordinal switch ends with the footer as the last
                // item.
                lazyColumn.item("footer", null, SearchListComposables.footer);
                return unitValue;
            }
        }
    }

    /**
     * Variant 1 constructor. Its arguments map onto fields in a different order than variant 0, so
     * the series action lands in the field that holds the index state in variant 0.
     */
    public LazyListContentLambda(SearchTab searchTab, GlobalSearchViewModel.SearchUiState searchUiState, boolean z, GlobalSearchViewModel globalSearchViewModel, Function1 liveAction, FocusRequester focusRequester, Function1 vodAction, Function1 seriesAction) {
        this.variant = 1;
        this.stateOrTab = searchTab;
        this.modelOrUiState = searchUiState;
        this.isLoading = z;
        this.portalOrModel = globalSearchViewModel;
        this.requesterOrLiveAction = liveAction;
        this.initialFocus = focusRequester;
        this.requesterOrVodAction = vodAction;
        this.indexOrSeriesAction = seriesAction;
    }
}

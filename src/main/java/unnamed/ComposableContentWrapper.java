/*
 * Function2 that re-runs SeriesDetailScreenKt.SeriesEpisodeRow with ten row arguments captured at
 * construction, taking the Composer as its first argument. The fields are final, so an instance
 * always replays the same episode, download data, selection state, focus requesters and callbacks,
 * and different arguments need a new wrapper. The Integer second argument is unboxed and dropped.
 * The flags passed on are changedFlags with its lowest bit set, run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.A1DownloadManager;
import com.garvonex.a14kplayer.data.Episode;
import com.garvonex.a14kplayer.data.db.DownloadedMovie;

public final class ComposableContentWrapper implements Function2 {
    public final Episode episode;
    public final String subtitle;
    public final DownloadedMovie downloadedMovie;
    public final A1DownloadManager.DownloadState downloadState;
    public final boolean selected;
    public final FocusRequester focusRequester;
    public final FocusRequester backFocusRequester;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Function1 onSelect;
    public final int changedFlags;

    public ComposableContentWrapper(Episode episode, String subtitle, DownloadedMovie downloadedMovie, A1DownloadManager.DownloadState downloadState, boolean selected, FocusRequester focusRequester, FocusRequester backFocusRequester,
                                    Function0 onPrimaryClick, Function0 onSecondaryClick, Function1 onSelect, int changedFlags) {
        this.episode = episode;
        this.subtitle = subtitle;
        this.downloadedMovie = downloadedMovie;
        this.downloadState = downloadState;
        this.selected = selected;
        this.focusRequester = focusRequester;
        this.backFocusRequester = backFocusRequester;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments are passed by position. The two FocusRequesters share a type, and so do the
        // two Function0 callbacks, so swapping either pair still compiles but hands the row the
        // wrong requester or action.
        SeriesDetailScreenKt.SeriesEpisodeRow(this.episode, this.subtitle, this.downloadedMovie, this.downloadState, this.selected, this.focusRequester, this.backFocusRequester, this.onPrimaryClick, this.onSecondaryClick, this.onSelect, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Renders one row of an indexed lazy list of episodes. It builds a playable stream for the episode
 * at the given index, looks up that episode's download state and stored download, and passes them
 * to SeriesEpisodeRow. Title and poster come from seriesInfo, falling back to streamInfo. Three
 * remembered objects are built in a fixed order: a LaunchedEffect block keyed on download
 * completion and file path, a click action that gives the stream and an EpisodeContext to
 * onEpisodeSelected, and a long-click action built from context and the stream. Each one is
 * rebuilt only when one of its inputs changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.A1DownloadManager;
import com.garvonex.a14kplayer.data.Episode;
import com.garvonex.a14kplayer.data.EpisodeContext;
import com.garvonex.a14kplayer.data.EpisodeContextKt;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.SeriesInfo;
import com.garvonex.a14kplayer.data.UserPortal;
import com.garvonex.a14kplayer.data.db.AppDatabase;
import com.garvonex.a14kplayer.data.db.DownloadedMovie;

import java.util.List;
import java.util.Map;

public final class EpisodeListItem implements Function4 {
	public final List episodes;
	public final SeriesInfo seriesInfo;
	public final IptvStream streamInfo;
	public final Map downloadStates;
	public final Map downloadedMovies;
	public final AppDatabase database;
	public final List episodeList;
	public final String categoryName;
	public final UserPortal portal;
	public final boolean isFirstItem;
	public final FocusRequester firstFocusRequester;
	public final FocusRequester otherFocusRequester;
	public final Function4 onEpisodeSelected;
	public final Context context;
	public final Function1 onAction;

	public EpisodeListItem(List episodes, UserPortal portal, SeriesInfo seriesInfo, IptvStream streamInfo,
	                        Map downloadStates, Map downloadedMovies, AppDatabase database,
	                        List episodeList, String categoryName, boolean isFirstItem,
	                        FocusRequester firstFocusRequester, FocusRequester otherFocusRequester,
	                        Function4 onEpisodeSelected, Context context, Function1 onAction) {
		this.episodes = episodes;
		this.portal = portal;
		this.seriesInfo = seriesInfo;
		this.streamInfo = streamInfo;
		this.downloadStates = downloadStates;
		this.downloadedMovies = downloadedMovies;
		this.database = database;
		this.episodeList = episodeList;
		this.categoryName = categoryName;
		this.isFirstItem = isFirstItem;
		this.firstFocusRequester = firstFocusRequester;
		this.otherFocusRequester = otherFocusRequester;
		this.onEpisodeSelected = onEpisodeSelected;
		this.context = context;
		this.onAction = onAction;
	}

	@Override
	public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
		String title;
		String posterUrl;

		LazyItemScope scope = (LazyItemScope) p0;
		int index = ((Number) p1).intValue();
		Composer composer = (Composer) p2;
		int changedBits = ((Number) p3).intValue();

		// Bits 2 and 4 of changedBits describe the scope, and bits 16 and 32 describe the index.
		// When the caller leaves them at zero, they are filled in here: 4 or 32 if the composer
		// sees a change, 2 or 16 otherwise.
		int flags;
		if ((changedBits & 6) == 0) {
			flags = changedBits | (composer.changed(scope) ? 4 : 2);
		} else {
			flags = changedBits;
		}

		if ((changedBits & 48) == 0) {
			flags |= composer.changed(index) ? 32 : 16;
		}

		// The body is skipped only when the masked flags equal 146 (bits 2, 16 and 128 set, bit 1
		// clear) and the composer allows skipping. For example, changedBits 0 with an unchanged
		// scope and index gives 18, so the row still runs.
		if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
			composer.skipToGroupEnd();
			return Unit.INSTANCE;

		} else if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(2039820996, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
		}

		// There is no bounds check, so an index outside episodes throws here.
		Episode episode = (Episode) this.episodes.get(index);
		// This group must be closed by endReplaceGroup below. The skip path returns before the
		// group opens, so no return may be added between the two calls.
		composer.startReplaceGroup(-307061639);

		final SeriesInfo seriesInfo = this.seriesInfo;
		IptvStream streamInfo = this.streamInfo;

		// streamInfo must not be null even when seriesInfo supplies title and poster, because its
		// group is always read below.
		if (seriesInfo == null || (title = seriesInfo.getTitle()) == null) {
			title = streamInfo.getName();
		}

		if (seriesInfo == null || (posterUrl = seriesInfo.getPosterUrl()) == null) {
			posterUrl = streamInfo.getLogoUrl();
		}
		String group = streamInfo.getGroup();

		UserPortal portal = this.portal;
		IptvStream portalStream = EpisodeContextKt.toSeriesStream(episode, portal, title, posterUrl, group);
		IptvStream episodeStream = portalStream;

		// An episode id with no entry leaves downloadState, isComplete and filePath all null, and
		// those nulls still serve as keys for the effect below.
		A1DownloadManager.DownloadState downloadState = (A1DownloadManager.DownloadState) this.downloadStates.get(episode.getId());
		Boolean isComplete = null;

		if (downloadState != null) {
			isComplete = Boolean.valueOf(downloadState.isComplete());
		}

		String filePath = null;

		if (downloadState != null) {
			filePath = downloadState.getFilePath();
		}

		// changed compares by equality and changedInstance by identity, so a new but equal
		// downloadedMovies map still counts as a change.
		boolean changedDownload = composer.changed(downloadState);
		changedDownload |= composer.changedInstance(this.downloadedMovies);
		changedDownload |= composer.changed(episode);

		boolean changedInputs = changedDownload;
		changedInputs |= composer.changedInstance(this.database);
		changedInputs |= composer.changed(episodeStream);
		changedInputs |= composer.changedInstance(seriesInfo);
		changedInputs |= composer.changed(streamInfo);

		// Remembered slots are read in call order, so the effect, the click action and the
		// long-click action must keep this order. Moving one, or making one conditional, would
		// give each block another block's stored value.
		Object effect = composer.rememberedValue();
		if (changedInputs || effect == Composer.Companion.getEmpty()) {
			effect = new EpisodeDownloadEffect(
					downloadState, this.downloadedMovies, episode, this.database,
					episodeStream, seriesInfo, streamInfo, null
			);
			composer.updateRememberedValue(effect);
		}

		// Only isComplete and filePath are keys, so the effect restarts when either of them
		// changes, not when the block alone is rebuilt.
		EffectsKt.LaunchedEffect(isComplete, filePath, (Function2) effect, composer, 0);

		// Season 2 and episode 5 give the label "S2E5". The label is passed to the click action
		// and is also one of the inputs that rebuild it.
		String label = "S" + episode.getSeason() + "E" + episode.getEpisodeNum();

		// Repeats the title and poster fallback from above, this time for the EpisodeContext,
		// which also carries the full episodeList and this row's index.
		String title1 = seriesInfo == null ? null : seriesInfo.getTitle();
		String contextTitle = title1 == null ? streamInfo.getName() : title1;

		String posterUrl1 = seriesInfo == null ? null : seriesInfo.getPosterUrl();
		String contextPoster = posterUrl1 == null ? streamInfo.getLogoUrl() : posterUrl1;

		EpisodeContext episodeContext = new EpisodeContext(
				portal, this.episodeList, index, this.categoryName, contextTitle, contextPoster, streamInfo.getGroup()
		);

		String episodeId = episode.getId();
		// Looked up by episode id in a map separate from downloadStates. Either lookup may return
		// null, and the row receives both results.
		DownloadedMovie downloadedMovie = (DownloadedMovie) this.downloadedMovies.get(episodeId);

		// Only the first row receives the focus requesters.
		FocusRequester focusRequester = index == 0 ? this.firstFocusRequester : null;
		FocusRequester otherFocus = index == 0 ? this.otherFocusRequester : null;

		boolean clickChanged = composer.changed(this.onEpisodeSelected);
		clickChanged |= composer.changed(episodeStream);
		clickChanged |= composer.changed(label);
		clickChanged |= composer.changedInstance(episodeContext);

		Object clickAction = composer.rememberedValue();
		if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
			clickAction = new EpisodePlayAction(this.onEpisodeSelected, episodeStream, label, episodeContext);
			composer.updateRememberedValue(clickAction);
		}

		Function0 clickHandler = (Function0) clickAction;

		// The long-click action depends only on the context instance and the episode stream.
		boolean longChanged = composer.changedInstance(this.context);
		longChanged |= composer.changed(episodeStream);

		Object longAction = composer.rememberedValue();
		if (longChanged || longAction == Composer.Companion.getEmpty()) {
			longAction = new ContextStreamAction(this.context, episodeStream, 8);
			composer.updateRememberedValue(longAction);
		}

		Function0 longClickAction = (Function0) longAction;

		// The trailing 0 passes no change information, so SeriesEpisodeRow works out for itself
		// which inputs changed.
		SeriesDetailScreenKt.SeriesEpisodeRow(
				episode,
				episodeId,
				downloadedMovie,
				downloadState,
				this.isFirstItem,
				focusRequester,
				otherFocus,
				clickHandler,
				longClickAction,
				this.onAction,
				composer,
				0
		);

		composer.endReplaceGroup();

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return Unit.INSTANCE;
	}
}

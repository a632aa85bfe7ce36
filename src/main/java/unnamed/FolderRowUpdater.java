package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.XtreamCategory;

/**
 * Each constructor stores arguments of different types in the same Object fields, and invoke()
 * casts them back according to kind. A field and kind that do not match throw ClassCastException.
 */
public final class FolderRowUpdater implements Function2 {
	public final Object payload;
	public final Object onLongClick;
	public final Object onFocus;
	public final Object focusRequester;
	public final ComposableFactory onClick;
	public final boolean allowFocus;
	public final boolean showTitle;
	public final boolean enabled;
	public final int flags;
	// Selects which composable invoke() restarts.
	public final int kind;

	public FolderRowUpdater(XtreamCategory payload, boolean allowFocus, boolean showTitle, boolean enabled,
	                   ComposableFactory onClick, ComposableFactory onLongClick, ComposableFactory onFocus,
	                   FocusRequester focusRequester, int flags) {
		this.kind = 0;
		this.payload = payload;
		this.allowFocus = allowFocus;
		this.showTitle = showTitle;
		this.enabled = enabled;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.onFocus = onFocus;
		this.focusRequester = focusRequester;
		this.flags = flags;
	}

	public FolderRowUpdater(String payload, Modifier onLongClick, boolean allowFocus, boolean showTitle,
	                   ComposableFactory onClick, boolean enabled, String onFocus,
	                   DatePickerColors focusRequester, int flags) {
		this.kind = 2;
		this.payload = payload;
		this.onLongClick = onLongClick;
		this.allowFocus = allowFocus;
		this.showTitle = showTitle;
		this.onClick = onClick;
		this.enabled = enabled;
		this.onFocus = onFocus;
		this.focusRequester = focusRequester;
		this.flags = flags;
	}

	public FolderRowUpdater(IptvStream payload, boolean allowFocus, boolean showTitle, boolean enabled,
	                   FocusRequester focusRequester, ComposableFactory onClick, ComposableFactory onLongClick,
	                   ComposableFactory onFocus, int flags) {
		this.kind = 1;
		this.payload = payload;
		this.allowFocus = allowFocus;
		this.showTitle = showTitle;
		this.enabled = enabled;
		this.focusRequester = focusRequester;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.onFocus = onFocus;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int kind = this.kind;
		final Unit unit = Unit.INSTANCE;

		final int flags = this.flags;
		final Object focusRequester = this.focusRequester;
		final Object onFocus = this.onFocus;
		final Object onLongClick = this.onLongClick;
		final Object payload = this.payload;
		switch (kind) {
			case 0: {
				final XtreamCategory category = (XtreamCategory) payload;
				final ComposableFactory longClick = (ComposableFactory) onLongClick;
				final ComposableFactory focus = (ComposableFactory) onFocus;
				final FocusRequester requester = (FocusRequester) focusRequester;
				Composer composer = (Composer) p0;
				((Integer) p1).intValue();
				// Setting bit 1 forces the restarted row to run its body instead of skipping, in
				// the same way flags & 1 forces EpisodeListItem.
				final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				ComposeBlock.CategoryRow(category, this.allowFocus, this.showTitle, this.enabled, this.onClick, longClick, focus, requester, composer, updateChangedFlags);
				return unit;
			}

			case 1: {
				final IptvStream stream = (IptvStream) payload;
				final FocusRequester requester = (FocusRequester) focusRequester;
				final ComposableFactory longClick = (ComposableFactory) onLongClick;
				final ComposableFactory focus = (ComposableFactory) onFocus;
				Composer composer = (Composer) p0;
				((Integer) p1).intValue();
				final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				ComposeBlock.StreamRow(stream, this.allowFocus, this.showTitle, this.enabled, requester, this.onClick, longClick, focus, composer, updateChangedFlags);
				return unit;
			}

			default: {
				// Kind 2 passes flags and the caller's change bits through unchanged, and returns
				// whatever DatePickerKt.c returns.
				final String text = (String) payload;
				final Modifier modifier = (Modifier) onLongClick;
				final String focusLabel = (String) onFocus;
				final DatePickerColors colors = (DatePickerColors) focusRequester;
				Composer composer = (Composer) p0;
				int changedBits = ((Integer) p1).intValue();
				return DatePickerKt.c(text, modifier, this.allowFocus, this.showTitle, this.onClick, this.enabled, focusLabel, colors, flags, composer, changedBits);
			}
		}
	}
}

/*
 * Restart callback for a composable row. It stores the row's arguments and, when invoked with a
 * Composer, calls the same row composable again with them. One constructor builds a category row
 * and the other a stream row, and kind records which one, so that invoke can cast the shared
 * Object fields back to the matching types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.XtreamCategory;

public final class FolderRowUpdater implements Function2 {
	/**
	 * Holds the category when kind is 0 and the stream when kind is 1. invoke casts it without
	 * checking.
	 */
	public final Object payload;
	public final Object onLongClick;
	public final Object onFocus;
	public final Object focusRequester;
	public final Function0 onClick;
	public final boolean allowFocus;
	public final boolean showTitle;
	public final boolean enabled;
	/**
	 * The caller's change flags. invoke sets bit 1 before passing them through updateChangedFlags,
	 * so the restarted call is forced to run rather than skipped.
	 */
	public final int flags;
	// Selects which composable invoke() restarts.
	public final int kind;

	public FolderRowUpdater(XtreamCategory payload, boolean allowFocus, boolean showTitle, boolean enabled,
	                   Function0 onClick, Function0 onLongClick, Function0 onFocus,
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

	/**
	 * Takes focusRequester before the callbacks, unlike the category constructor, which matches
	 * StreamRow's parameter order.
	 */
	public FolderRowUpdater(IptvStream payload, boolean allowFocus, boolean showTitle, boolean enabled,
	                   FocusRequester focusRequester, Function0 onClick, Function0 onLongClick,
	                   Function0 onFocus, int flags) {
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
				final Function0 longClick = (Function0) onLongClick;
				final Function0 focus = (Function0) onFocus;
				final FocusRequester requester = (FocusRequester) focusRequester;
				Composer composer = (Composer) p0;
				((Integer) p1).intValue();
				// Each restart recomputes the flags from the stored value, so repeated restarts
				// all see the same input.
				final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				ComposeBlock.INSTANCE.CategoryRow(category, this.allowFocus, this.showTitle, this.enabled, this.onClick, longClick, focus, requester, composer, updateChangedFlags);
				return unit;
			}

			case 1: {
				final IptvStream stream = (IptvStream) payload;
				final FocusRequester requester = (FocusRequester) focusRequester;
				final Function0 longClick = (Function0) onLongClick;
				final Function0 focus = (Function0) onFocus;
				Composer composer = (Composer) p0;
				((Integer) p1).intValue();
				final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				// Arguments follow StreamRow's order, with requester placed before onClick.
				ComposeBlock.INSTANCE.StreamRow(stream, this.allowFocus, this.showTitle, this.enabled, requester, this.onClick, longClick, focus, composer, updateChangedFlags);
				return unit;
			}

			// Reached only for a kind other than 0 or 1, and neither constructor sets one.
			default:
				throw new IllegalStateException("kind " + kind);
		}
	}
}

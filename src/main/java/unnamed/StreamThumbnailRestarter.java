/*
 * Keeps one StreamThumbnail call's arguments and Compose flags so the runtime can run that call
 * again when its scope is invalidated. invoke receives the Composer for the restarted scope and
 * replays StreamThumbnail with the stored values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/** Recomposition restart of StreamThumbnail: runs it again with the arguments it was given. */
public final class StreamThumbnailRestarter implements Function2 {
    public final String thumbnail;
    public final String serverUrl;
    public final String contentDescription;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final Function0 placeholder;
    public final String memoryCacheKey;
    public final boolean resize;
    /**
     * These are the change bits from the first call. On a rerun they get their low bit set, which
     * Compose reads as a forced run, and then go through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * This mask records which parameters took their default values. It is passed back unchanged so
     * the rerun applies the same defaults.
     */
    public final int defaultFlags;
    public final int exit;

    public StreamThumbnailRestarter(String thumbnail, String serverUrl, String contentDescription, Modifier modifier, ContentScale contentScale, Function0 placeholder, String memoryCacheKey, boolean resize, int changedFlags, int defaultFlags, int exit) {
        this.thumbnail = thumbnail;
        this.serverUrl = serverUrl;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.placeholder = placeholder;
        this.memoryCacheKey = memoryCacheKey;
        this.resize = resize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.exit = exit;
    }

    /**
     * The changed argument is only cast to Integer, which throws on any other type. Its value is
     * never used.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        StreamThumbnailKt.StreamThumbnail(this.thumbnail, this.serverUrl, this.contentDescription, this.modifier, this.contentScale, this.placeholder, this.memoryCacheKey, this.resize, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Shows a stream thumbnail through Coil's AsyncImage. The image URL, the Referer header and the
 * ImageRequest are each built inside the composition and cached in remembered slots, so each is
 * rebuilt only when its inputs change. The caller's changed flags are widened into a dirty mask
 * with one small bit field per parameter, and the whole body is skipped when nothing changed. A
 * blank resolved URL draws nothing. Both exit paths register a StreamThumbnailRestarter so Compose
 * can call the function again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.garvonex.a14kplayer.R;
import com.garvonex.a14kplayer.data.StreamImageUrl;

public abstract class StreamThumbnailKt {
    public static final void StreamThumbnail(String thumbnail, String serverUrl, String contentDescription, Modifier modifier, ContentScale contentScale, Function0 placeholder, String memoryCacheKey, boolean resize, Composer composer, int changedFlags, int defaultFlags) {
        int dirty;
        String serverUrl2 = serverUrl;
        // getClass serves as a null check: a null thumbnail or server URL throws
        // NullPointerException here.
        thumbnail.getClass();
        serverUrl2.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-1894697331);
        // When the caller left a parameter's bits at 0, the composer is asked whether it changed,
        // and the field records changed or unchanged; for thumbnail that is 4 or 2, so (dirty &
        // 14) == 4 later means it changed.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (startRestartGroup.changed((Object) thumbnail) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed((Object) serverUrl2) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changed((Object) contentDescription) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.changed((Object) modifier) ? 2048 : 1024;
        }
        if ((changedFlags & 24576) == 0) {
            dirty |= startRestartGroup.changed((Object) contentScale) ? 16384 : 8192;
        }
        if ((changedFlags & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(placeholder) ? 131072 : 65536;
        }
        String cacheKey = memoryCacheKey;
        // An omitted cacheKey gets both bits (1572864), which marks it static so it never counts
        // as changed.
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changedFlags & 1572864) == 0) {
            dirty |= startRestartGroup.changed((Object) cacheKey) ? 1048576 : 524288;
        }
        boolean resizeEnabled = resize;
        // The same applies to an omitted resize under defaults bit 128.
        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changedFlags & 12582912) == 0) {
            dirty |= startRestartGroup.changed(resizeEnabled) ? 8388608 : 4194304;
        }
        // The mask keeps the lower bit of each parameter field plus bit 1. The result equals
        // 4793490 only when every parameter is unchanged or static and no run is forced; a changed
        // thumbnail (4) clears bit 2, so the body runs.
        if (startRestartGroup.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            // Omitted optional parameters take their default values
            if ((defaultFlags & 64) != 0) {
                cacheKey = null;
            }
            if ((defaultFlags & 128) != 0) {
                resizeEnabled = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1894697331, dirty, -1, "com.garvonex.a14kplayer.ui.components.StreamThumbnail (StreamThumbnail.kt:25)");
            }
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean placeholderChanged = true;
            // The URL is resolved again only when thumbnail or server URL was reported changed, or
            // on the first composition.
            boolean urlChanged = (dirty & 14) == 4 | (dirty & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (urlChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = StreamImageUrl.resolve(thumbnail, serverUrl2);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            String imageUrl = (String) rememberedValue;
            // A blank URL closes the trace and group and registers the restarter before returning,
            // so no image request is built.
            if (StringsKt.isBlank(imageUrl)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new StreamThumbnailRestarter(thumbnail, serverUrl, contentDescription, modifier, contentScale, placeholder, cacheKey, resizeEnabled, changedFlags, defaultFlags, 0));
                    return;
                }
                return;
            }
            boolean serverChanged = (dirty & 112) == 32;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (serverChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Referer is the server URL with exactly one trailing slash
                rememberedValue2 = StringsKt.trimEnd(serverUrl2, new char[]{'/'}) + "/";
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            String referer = (String) rememberedValue2;
            // The request is rebuilt when the URL or Referer value changed, or when the cacheKey
            // or resize field holds its changed code; static defaults never match.
            boolean requestChanged = startRestartGroup.changed((Object) imageUrl) | startRestartGroup.changed((Object) referer) | (3670016 & dirty) == 1048576 | (29360128 & dirty) == 8388608;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (requestChanged || rememberedValue3 == Composer.Companion.getEmpty()) {
                ImageRequest.Builder crossfade = new ImageRequest.Builder(context).data(imageUrl).crossfade(true);
                CachePolicy cachePolicy = CachePolicy.ENABLED;
                ImageRequest.Builder builder = crossfade.memoryCachePolicy(cachePolicy).diskCachePolicy(cachePolicy).setHeader("User-Agent", "okhttp/4.9.0").setHeader("Referer", referer);
                // Size, placeholder, error image and the memory cache key apply only with resize
                // on, so cacheKey has no effect when resize is false.
                if (resizeEnabled) {
                    builder.size(ThumbnailSize.width, ThumbnailSize.height);
                    builder.placeholder(R.drawable.ic_movie_placeholder);
                    builder.error(R.drawable.ic_movie_placeholder);
                    if (cacheKey != null) {
                        builder.memoryCacheKey(cacheKey);
                    }
                }
                rememberedValue3 = builder.build();
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            ImageRequest imageRequest = (ImageRequest) rememberedValue3;
            // The state callback wrapping placeholder is recreated only when placeholder's field
            // holds its changed code.
            if ((458752 & dirty) != 131072) {
                placeholderChanged = false;
            }
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (placeholderChanged || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new CallbackLambda(13, placeholder);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            // (dirty >> 3) & 1008 moves the contentDescription and modifier fields into
            // AsyncImage's second and third parameter slots, and (dirty >> 12) & 14 moves the
            // contentScale field into the first slot of its second flags word.
            SingletonAsyncImageKt.AsyncImage_Vb_qNX0(imageRequest, contentDescription, modifier, null, null, null, null, null, (Function1) rememberedValue4, null, contentScale, 0.0f, null, 0, false, null, startRestartGroup, (dirty >> 3) & 1008, (dirty >> 12) & 14, 64248);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the previous output of this group.
            startRestartGroup.skipToGroupEnd();
        }
        // The restarter captures the current arguments, including any defaulted cacheKey and
        // resize, so recomposition can call again.
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new StreamThumbnailRestarter(thumbnail, serverUrl2, contentDescription, modifier, contentScale, placeholder, cacheKey, resizeEnabled, changedFlags, defaultFlags, 1));
        }
    }
}

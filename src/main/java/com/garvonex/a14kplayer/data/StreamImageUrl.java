package com.garvonex.a14kplayer.data;

import kotlin.text.StringsKt;

// Resolves Xtream stream_icon / cover / poster_path fields to absolute URLs.
// Panels may mix full http(s) URLs, protocol-relative URLs, and paths like
// /images/channel.png that need the server as prefix.
public final class StreamImageUrl {

    public static final int $stable = 0;

    public static final StreamImageUrl INSTANCE = new StreamImageUrl();

    private StreamImageUrl() {}

    // Returns the first non-blank, non-"null" candidate, trimmed; empty if none match
    public static String firstNonBlank(String... candidates) {
        for (String raw : candidates) {
            String trimmed = StringsKt.trim((CharSequence) raw).toString();
            if (!StringsKt.isBlank(trimmed) && !trimmed.equalsIgnoreCase("null")) {
                return trimmed;
            }
        }
        return "";
    }

    public static String resolve(String image, String serverUrl) {
        String trimmed = StringsKt.trim((CharSequence) image).toString();
        if (StringsKt.isBlank(trimmed) || trimmed.equalsIgnoreCase("null")) return "";
        if (StringsKt.startsWith(trimmed, "http://", true)
                || StringsKt.startsWith(trimmed, "https://", true)) {
            return trimmed;
        }
        if (StringsKt.startsWith(trimmed, "//", false)) {
            String scheme = StringsKt.startsWith(StringsKt.trim((CharSequence) serverUrl).toString(), "https", true)
                    ? "https:" : "http:";
            return scheme.concat(trimmed);
        }
        String base = StringsKt.trimEnd(serverUrl, new char[]{'/'});
        if (StringsKt.startsWith(trimmed, "/", false)) return base.concat(trimmed);
        return base + "/" + trimmed;
    }
}

package com.garvonex.a14kplayer.data;

import unnamed.SpacerHelper;
import unnamed.StringMatcher;
import unnamed.StringUtils;

// Resolves Xtream stream_icon / cover / poster_path fields to absolute URLs.
// Panels may mix full http(s) URLs, protocol-relative URLs, and paths like
// /images/channel.png that need the server as prefix.
public final class StreamImageUrl {

    public static final int $stable = 0;

    public static final StreamImageUrl INSTANCE = new StreamImageUrl();

    private StreamImageUrl() {}

    // Returns the first non-blank, non-"null" candidate, trimmed; empty if none match
    public final String firstNonBlank(String... candidates) {
        for (String raw : candidates) {
            String trimmed = StringUtils.trim(raw).toString();
            if (!StringUtils.isBlank(trimmed) && !trimmed.equalsIgnoreCase("null")) {
                return trimmed;
            }
        }
        return "";
    }

    public final String resolve(String image, String serverUrl) {
        String trimmed = StringUtils.trim(image).toString();
        if (StringUtils.isBlank(trimmed) || trimmed.equalsIgnoreCase("null")) return "";
        if (StringMatcher.startsWith(trimmed, "http://", true)
                || StringMatcher.startsWith(trimmed, "https://", true)) {
            return trimmed;
        }
        if (StringMatcher.startsWith(trimmed, "//", false)) {
            String scheme = StringMatcher.startsWith(StringUtils.trim(serverUrl).toString(), "https", true)
                    ? "https:" : "http:";
            return scheme.concat(trimmed);
        }
        String base = StringUtils.substringBeforeLast(serverUrl, '/');
        if (StringMatcher.startsWith(trimmed, "/", false)) return SpacerHelper.concat(base, trimmed);
        return base + "/" + trimmed;
    }
}

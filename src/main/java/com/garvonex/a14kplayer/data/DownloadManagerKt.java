/*
 * Converts between IPTV streams and downloaded-movie records. It builds a download key from a
 * stream, and rebuilds a playable stream from a stored movie's local file.
 */
package com.garvonex.a14kplayer.data;

import com.garvonex.a14kplayer.data.db.DownloadedMovie;

import kotlin.text.StringsKt;

public final class DownloadManagerKt {
    /**
     * Stable id for a movie download row.
     */
    public static final String movieDownloadId(IptvStream stream) {
        stream.getClass();
        String tvgId = stream.getTvgId();
        // A blank tvg id, such as "  ", falls back to the stream URL, so every stream still gets a
        // key.
        if (StringsKt.isBlank(tvgId)) {
            tvgId = null;
        }
        return tvgId == null ? stream.getUrl() : tvgId;
    }

    public static final IptvStream toIptvStream(DownloadedMovie movie) {
        movie.getClass();
        return new IptvStream(movie.getTitle(), "file://" + movie.getFilePath(), movie.getThumbnailUrl(), "", "", movie.isSeries(), null, false, 0);
    }
}

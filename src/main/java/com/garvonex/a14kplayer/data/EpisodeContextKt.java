/*
 * Builds playable streams and short labels for series episodes. buildEpisodeStream takes the
 * portal, title, poster and group from the series context and hands them to toSeriesStream.
 * toSeriesStream builds the URL server/series/user/pass/id.ext and a display name.
 */
package com.garvonex.a14kplayer.data;

import java.net.URLEncoder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EpisodeContextKt {
    public static final String episodeInfoFor(EpisodeContext context, int index) {
        context.getClass();
        // An out-of-range index gives "" instead of throwing. Season 2, episode 5 gives "S2E5".
        Episode e = CollectionsKt.getOrNull(context.getAllEpisodes(), index);
        return e == null ? "" : "S" + e.getSeason() + "E" + e.getEpisodeNum();
    }

    /** Builds an IptvStream for any episode given the series context. */
    public static final IptvStream buildEpisodeStream(EpisodeContext context, Episode ep) {
        context.getClass();
        ep.getClass();
        return toSeriesStream(ep, context.getPortal(), context.getSeriesTitle(), context.getSeriesPosterUrl(), context.getGroup());
    }

    public static final IptvStream toSeriesStream(Episode episode, UserPortal portal, String seriesTitle, String seriesPoster, String group) {
        try {
            episode.getClass();
            portal.getClass();
            seriesTitle.getClass();
            seriesPoster.getClass();
            group.getClass();
            String ext2 = episode.getContainerExtension();
            if (StringsKt.isBlank(ext2)) {
                ext2 = null;
            }
            // A blank or missing container extension defaults to "mp4".
            String ext = ext2 == null ? "mp4" : ext2;
            // Credentials are URL-encoded so characters such as '/' or '@' cannot break the path
            // segments. URLEncoder encodes a space as '+'.
            String encUser = URLEncoder.encode(portal.getUsername(), "UTF-8");
            String encPass = URLEncoder.encode(portal.getPassword(), "UTF-8");
            String serverUrl = StringsKt.trimEnd(portal.getServerUrl(), new char[]{'/'});
            String streamUrl = serverUrl + "/series/" + encUser + "/" + encPass + "/" + episode.getId() + "." + ext;
            // For example "Show S1 E3 - Pilot".
            String name = seriesTitle + " S" + episode.getSeason() + " E" + episode.getEpisodeNum() + " - " + episode.getTitle();
            // The episode id goes into the tvg-id slot, so movieDownloadId keys this stream by
            // episode id, not by URL.
            return new IptvStream(name, streamUrl, seriesPoster, group, episode.getId(), false, null, false, 0);
        } catch (Throwable undeclared) {
            // Rethrows the checked UnsupportedEncodingException that URLEncoder declares,
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

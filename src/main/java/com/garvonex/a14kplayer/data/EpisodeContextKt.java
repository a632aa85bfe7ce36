package com.garvonex.a14kplayer.data;

import java.net.URLEncoder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EpisodeContextKt {
    public static final String episodeInfoFor(EpisodeContext $this$episodeInfoFor, int index) {
        $this$episodeInfoFor.getClass();
        // An out-of-range index gives "" instead of throwing; otherwise e.g. season 2, episode 5
        // gives "S2E5".
        Episode e = CollectionsKt.getOrNull($this$episodeInfoFor.getAllEpisodes(), index);
        return e == null ? "" : "S" + e.getSeason() + "E" + e.getEpisodeNum();
    }

    /** Builds an IptvStream for any episode given the series context. */
    public static final IptvStream buildEpisodeStream(EpisodeContext $this$buildEpisodeStream, Episode ep) {
        $this$buildEpisodeStream.getClass();
        ep.getClass();
        return toSeriesStream(ep, $this$buildEpisodeStream.getPortal(), $this$buildEpisodeStream.getSeriesTitle(), $this$buildEpisodeStream.getSeriesPosterUrl(), $this$buildEpisodeStream.getGroup());
    }

    public static final IptvStream toSeriesStream(Episode $this$toSeriesStream, UserPortal portal, String seriesTitle, String seriesPoster, String group) {
        try {
            $this$toSeriesStream.getClass();
            portal.getClass();
            seriesTitle.getClass();
            seriesPoster.getClass();
            group.getClass();
            String ext2 = $this$toSeriesStream.getContainerExtension();
            // A null or blank container extension falls back to "mp4".
            if (StringsKt.isBlank(ext2)) {
                ext2 = null;
            }
            String ext = ext2 == null ? "mp4" : ext2;
            // Credentials are URL-encoded so characters such as '/' or '@' cannot break the path
            // segments.
            String encUser = URLEncoder.encode(portal.getUsername(), "UTF-8");
            String encPass = URLEncoder.encode(portal.getPassword(), "UTF-8");
            String serverUrl = StringsKt.trimEnd(portal.getServerUrl(), new char[]{'/'});
            String streamUrl = serverUrl + "/series/" + encUser + "/" + encPass + "/" + $this$toSeriesStream.getId() + "." + ext;
            String name = seriesTitle + " S" + $this$toSeriesStream.getSeason() + " E" + $this$toSeriesStream.getEpisodeNum() + " - " + $this$toSeriesStream.getTitle();
            return new IptvStream(name, streamUrl, seriesPoster, group, $this$toSeriesStream.getId(), false, null, false, 0);
        } catch (Throwable undeclared) {
            // Lets the checked UnsupportedEncodingException propagate unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

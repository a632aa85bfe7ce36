/*
 * Creates HLS playlist trackers by passing all five inputs unchanged to a new
 * DefaultHlsPlaylistTracker; the factory keeps no state between calls.
 */
package unnamed;

import com.google.common.base.Supplier;
import androidx.media3.exoplayer.util.ReleasableExecutor;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class DefaultHlsTrackerFactory implements HlsPlaylistTracker.Factory {
   @Override
   public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory, CmcdConfiguration cmcdConfiguration, Supplier<ReleasableExecutor> downloadExecutorSupplier) {
      // Each call builds a fresh tracker and keeps no reference to it, so every caller gets its
      // own instance with its own data source factory, error policy, parser factory, CMCD
      // configuration and executor supplier.
      return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory, cmcdConfiguration, downloadExecutorSupplier);
   }
}

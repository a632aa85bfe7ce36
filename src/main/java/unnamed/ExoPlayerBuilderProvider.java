/*
 * Produces one of four ExoPlayer.Builder static results on demand, each from the stored
 * MediaSource.Factory. The caseId is fixed at construction and picks which call every get() makes.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class ExoPlayerBuilderProvider implements PlayerStateGetter {
   public final int caseId;
   public final MediaSource.Factory factory;

   public ExoPlayerBuilderProvider(MediaSource.Factory factory, int caseId) {
      this.caseId = caseId;
      this.factory = factory;
   }

   @Override
   public final Object get() {
      Object result;
      // Only 0, 1 and 2 have their own branch; every other value, negatives included, falls to the
      // default call.
      switch(this.caseId) {
         case 0:
            result = ExoPlayer.Builder.j(this.factory);
            return result;
         case 1:
            result = ExoPlayer.Builder.p(this.factory);
            return result;
         case 2:
            result = ExoPlayer.Builder.c(this.factory);
            return result;
         default:
            result = ExoPlayer.Builder.h(this.factory);
            return result;
      }
   }
}

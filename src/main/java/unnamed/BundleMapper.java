/*
 * Converts one object into another, with the conversion fixed by the kind given at construction.
 * Most kinds turn a Media3 object into a Bundle with toBundle, or rebuild one from a Bundle with
 * fromBundle. Kind 10 builds a DefaultAnalyticsCollector around a Clock, and kinds 0, 5, 16, 21
 * and 25 hand the input to static members of other classes. apply casts its input to the type that
 * kind expects, so a mismatched input fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaExtractorCompat;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.session.CommandButton;

public final class BundleMapper implements Converter {
   /**
    * Chosen once per instance. Values 0 to 28 select a case, and every other value, negatives
    * included, falls to the TrackSelectionOverride.fromBundle branch.
    */
   public final int kind;

   public BundleMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
      case 0:
         return BundledExtractorsAdapter.a((Extractor)input);
      case 1:
         return ((CommandButton)input).toBundle();
      // Kinds 2 and 4 write a Cue in two different Bundle forms, serializable and binder-based,
      // while kind 3 reads a Cue back from a Bundle.
      case 2:
         return ((Cue)input).toSerializableBundle();
      case 3:
         return Cue.fromBundle((Bundle)input);
      case 4:
         return ((Cue)input).toBinderBasedBundle();
      case 5:
         return CuesWithTimingSubtitle.a((CuesWithTiming)input);
      case 6:
         return ((TrackGroupArray)input).toBundle();
      case 7:
         return ((DefaultTrackSelector.SelectionOverride)input).toBundle();
      case 8:
         return TrackGroupArray.fromBundle((Bundle)input);
      case 9:
         return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle)input);
      case 10:
         return new DefaultAnalyticsCollector((Clock)input);
      case 11:
         return Label.fromBundle((Bundle)input);
      case 12:
         return ((Label)input).toBundle();
      // Kind 13 uses plain toBundle and kind 15 uses the variant that also keeps the item's local
      // configuration; kind 14 rebuilds a MediaItem.
      case 13:
         return ((MediaItem)input).toBundle();
      case 14:
         return MediaItem.fromBundle((Bundle)input);
      case 15:
         return ((MediaItem)input).toBundleIncludeLocalConfiguration();
      case 16:
         return MediaExtractorCompat.a((Extractor)input);
      case 17:
         return ((StreamKey)input).toBundle();
      case 18:
         return ((MediaItem.SubtitleConfiguration)input).toBundle();
      case 19:
         return StreamKey.fromBundle((Bundle)input);
      case 20:
         return MediaItem.SubtitleConfiguration.fromBundle((Bundle)input);
      case 21:
         return Mp4Extractor.a((Track)input);
      case 22:
         return Timeline.Window.fromBundle((Bundle)input);
      case 23:
         return Timeline.Period.fromBundle((Bundle)input);
      case 24:
         return Format.fromBundle((Bundle)input);
      case 25:
         return TrackGroupArray.a((TrackGroup)input);
      case 26:
         return ((TrackGroup)input).toBundle();
      case 27:
         return TrackGroup.fromBundle((Bundle)input);
      case 28:
         return ((TrackSelectionOverride)input).toBundle();
      // Reached by kind 29 and by any kind not listed above, so the input here must be a Bundle.
      default:
         return TrackSelectionOverride.fromBundle((Bundle)input);
      }
   }
}

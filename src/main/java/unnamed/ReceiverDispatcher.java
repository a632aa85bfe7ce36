package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.foundation.gestures.Draggable2DKt;
import androidx.compose.foundation.gestures.DraggableElement;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.unit.Velocity;

import com.garvonex.a14kplayer.data.DeviceManager;
import com.garvonex.a14kplayer.data.IptvStream;
import com.garvonex.a14kplayer.data.db.DownloadedMovie;
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao_Impl;
import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * One callback type whose behavior is chosen by classId. Each id casts the argument to the type
 * that id expects, so an argument of any other type throws ClassCastException.
 */
public final class ReceiverDispatcher implements Function1 {
   public final int classId;

   public ReceiverDispatcher(final int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(final Object item) {
      // Ids 0 to 28 have their own case. Every other id falls to the default, which builds the
      // same "vod_" key as case 26.
      switch(this.classId) {
         // Left out: a library's own lambda calling members no published library has (README).
         /*
         case 0:
            return DatePickerKt.y((SemanticsPropertyReceiver)item);
         case 1:
            return DatePickerKt.d((SemanticsPropertyReceiver)item);
         case 2:
            return DateRangePickerKt.g((SemanticsPropertyReceiver)item);
         case 3:
            return DefaultSingleRowTopAppBarOverride.d((SemanticsPropertyReceiver)item);
         case 4:
            return DefaultTwoRowsTopAppBarOverride.d((SemanticsPropertyReceiver)item);
         */
         case 5:
            return DeviceManager.formatHexByte((Byte)item);
         case 6:
            return DownloadedMovieDao_Impl.runObserveAll((androidx.sqlite.SQLiteConnection)item);
         case 7: {
            // The getClass call throws NullPointerException on a null movie before the id is read.
            DownloadedMovie movie = (DownloadedMovie)item;
            movie.getClass();
            return movie.getId();
         }
         // Left out: a library's own lambda calling members no published library has (README).
         /*
         case 8:
            return DragGestureDetectorKt.r((Offset)item);
         case 9:
            return DragGestureDetectorKt.q((Offset)item);
         case 10:
            return DragGestureDetectorKt.g((Offset)item);
         case 11:
            return DragGestureDetectorKt.j((Offset)item);
         case 12:
            return DragGestureDetectorKt.m((PointerInputChange)item);
         case 13:
            return Draggable2DElement.a((PointerType)item);
         case 14:
            return Draggable2DKt.a((Offset)item);
         case 15:
            return Draggable2DKt.c((Velocity)item);
         case 16:
            return DraggableElement.a((PointerType)item);
         case 17:
            return DrawerState.b((DrawerValue)item);
         case 18:
            return DrawerState.a((Float)item);
         case 19:
            return ((ExecutorCoroutineDispatcher.Key)null).a((ContextElement)item);
         case 20:
            return FirebaseSessionsComponent.MainModule.Companion.c((ComponentDependencies)item);
         case 21:
            return FloatingActionButtonKt.g((SemanticsPropertyReceiver)item);
         case 22:
            return FontFamilyResolverImpl.a((TypefaceResult.Immutable)item);
         case 23:
            return FontFamilyResolverImpl.e((TypefaceResult.Immutable)item);
         case 24:
            return FontListFontFamilyTypefaceAdapter.a((TypefaceRequest)item);
         */
         // Builds "live_" plus the tvg id, or plus the stream URL when the tvg id is null or
         // empty. For example, tvg id "abc" gives "live_abc". Case 28 yields the same key.
         case 25: {
            IptvStream stream = (IptvStream)item;
            stream.getClass();
            StringBuilder builder = new StringBuilder("live_");
            String tvgId = stream.getTvgId();
            if (tvgId == null || tvgId.length() == 0) {
               tvgId = stream.getUrl();
            }

            return builder.append(tvgId).toString();
         }
         case 26: {
            IptvStream stream = (IptvStream)item;
            stream.getClass();
            // The same fallback as the live key, but with the "vod_" prefix. The default case
            // repeats this exactly.
            StringBuilder builder = new StringBuilder("vod_");
            String tvgId = stream.getTvgId();
            if (tvgId == null || tvgId.length() == 0) {
               tvgId = stream.getUrl();
            }

            return builder.append(tvgId).toString();
         }
         // Unlike the other keys, only a null series id falls back to the tvg id. An empty series
         // id is kept and gives just "series_". If both ids are null, append writes "null".
         case 27: {
            IptvStream stream = (IptvStream)item;
            stream.getClass();
            StringBuilder builder = new StringBuilder("series_");
            String seriesId = stream.getSeriesId();
            if (seriesId == null) {
               seriesId = stream.getTvgId();
            }

            return builder.append(seriesId).toString();
         }
         case 28: {
            IptvStream stream = (IptvStream)item;
            stream.getClass();
            StringBuilder builder = new StringBuilder("live_");
            String tvgId = stream.getTvgId();
            if (tvgId == null || tvgId.length() == 0) {
               tvgId = stream.getUrl();
            }

            return builder.append(tvgId).toString();
         }
         default: {
            IptvStream stream = (IptvStream)item;
            stream.getClass();
            StringBuilder builder = new StringBuilder("vod_");
            String tvgId = stream.getTvgId();
            if (tvgId == null || tvgId.length() == 0) {
               tvgId = stream.getUrl();
            }

            return builder.append(tvgId).toString();
         }
      }
   }
}

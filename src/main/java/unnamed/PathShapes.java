/*
 * Collects unrelated static helpers: a call by member name with a built-in hasOwnProperty
 * fallback, argument-count checks, size sums and PathBuilder step sequences. The path helpers
 * change the builder they are given, so callers chain them in order: begin or move, add segments,
 * then close. Some of the closing helpers also return the nodes built so far.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public abstract class PathShapes {
   public static zzao callFunction(zzak target, zzas name, zzg context, List args) {
      // A member the target owns takes priority, so one literally named hasOwnProperty is called
      // instead of the fallback. A member that is not callable fails with "<name> is not a
      // function".
      if (target.zzj(name.zzc())) {
         zzao member = target.zzk(name.zzc());
         if (member instanceof zzai) {
            return ((zzai)member).zza(context, args);
         } else {
            CoroutineErrors.fail(SpacerHelper.concat(name.zzc(), " is not a function"));
            return null;
         }
      } else if ("hasOwnProperty".equals(name.zzc())) {
         // The argument count is checked against 1 before args.get(0) is read. The argument is
         // resolved through context, and its string form is the key tested on target.
         zzh.zza("hasOwnProperty", 1, args);
         return target.zzj(context.zza((zzao)args.get(0)).zzc()) ? zzao.zzk : zzao.zzl;
      } else {
         CoroutineErrors.fail(StringFormatter2.concat("Object has no function ", name.zzc()));
         return null;
      }
   }

   public static Object checkArgsAndGet(zzbk command, int count, List args, int index) {
      // Checks the argument list against count under the command's enum name before indexing. The
      // index must still be below args.size().
      zzh.zza(command.name(), count, args);
      return args.get(index);
   }

   public static int sizePlusThree(int tag, int first, int second, int third) {
      // Adds the three lengths to what zzada.zzE returns for tag; for example, lengths 2, 3 and 4
      // add 9.
      return zzada.zzE(tag) + first + second + third;
   }

   public static int sizePlusTwo(int tag, int first, int second) {
      return zzada.zzE(tag) + first + second;
   }

   /**
    * Starts a fresh builder: move to (startX, startY), go dy down relative, then across to
    * absolute x and vertically to absolute y. The path is left open for a later helper to close.
    */
   public static PathBuilder beginPath(float startX, float startY, float dy, float x, float y) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      return builder;
   }

   public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
      builder.append(text);
      builder.append(suffix);
      String result = builder.toString();
      return result;
   }

   public static List finishWithLineTo(PathBuilder builder, float y, float lineX, float lineY, float x) {
      builder.verticalLineTo(y);
      builder.lineTo(lineX, lineY);
      builder.horizontalLineTo(x);
      builder.close();
      // Returns every node the builder holds, not just this subpath.
      return builder.getNodes();
   }

   public static void finishHorizontal(PathBuilder builder, float x, float y, float x2) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x2);
      builder.close();
   }

   /**
    * Opens a subpath without closing it, so a closing helper must follow.
    */
   public static void moveAndLine(PathBuilder builder, float startX, float startY, float y, float x) {
      builder.moveTo(startX, startY);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
   }

   public static List finishRelative(PathBuilder builder, float x, float dy, float dx, float y) {
      builder.horizontalLineTo(x);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.close();
      return builder.getNodes();
   }

   public static void finishVertical(PathBuilder builder, float y, float dx, float y2) {
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y2);
      builder.close();
   }

   public static void closeAndMoveVertical(PathBuilder builder, float x, float startX, float startY, float dy) {
      builder.horizontalLineTo(x);
      // Closing before the move makes the next segments a separate subpath.
      builder.close();
      builder.moveTo(startX, startY);
      builder.verticalLineToRelative(dy);
   }

   public static void closeAndMoveHorizontal(PathBuilder builder, float x, float startX, float startY, float dx) {
      builder.horizontalLineTo(x);
      builder.close();
      builder.moveTo(startX, startY);
      builder.horizontalLineToRelative(dx);
   }

   public static void closeAndMoveCorner(PathBuilder builder, float startX, float startY, float x, float y) {
      builder.close();
      builder.moveTo(startX, startY);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
   }
}

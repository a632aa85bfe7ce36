/*
 * Wraps a platform DisplayCutout so it can be compared, hashed and printed by the wrapped value,
 * and queried for waterfall insets.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;
import androidx.core.graphics.Insets;

public final class DisplayCutoutHolder {
   public final DisplayCutout cutout;

   public DisplayCutoutHolder(DisplayCutout cutout) {
      this.cutout = cutout;
   }

   public final Insets getInsets() {
      // Waterfall insets exist only from API 30, so older devices get zero insets instead of a
      // call to a method they lack.
      return Build.VERSION.SDK_INT >= 30 ? Insets.toCompatInsets(this.cutout.getWaterfallInsets()) : Insets.NONE;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && DisplayCutoutHolder.class == other.getClass()) {
         DisplayCutoutHolder holder = (DisplayCutoutHolder)other;
         // Equality and hashCode both defer to the wrapped cutout, which keeps the two consistent.
         return this.cutout.equals(holder.cutout);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.cutout.hashCode();
   }

   @Override
   public final String toString() {
      return "DisplayCutoutCompat{" + this.cutout + "}";
   }
}

/*
 * Pairs a Lifecycle with a list that starts empty; the list reference is final, but its contents
 * can change.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

public final class ItemHolder {
   public final ArrayList items = new ArrayList();
   public final Lifecycle source;

   public ItemHolder(Lifecycle source) {
      this.source = source;
   }
}

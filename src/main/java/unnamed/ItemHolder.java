package unnamed;

import java.util.ArrayList;

/**
 * Pairs a ConnectionSource with a list that starts empty. The list reference never changes, only
 * its contents.
 */
public final class ItemHolder {
   public final ArrayList items = new ArrayList();
   public final ConnectionSource source;

   public ItemHolder(ConnectionSource source) {
      this.source = source;
   }
}

/*
 * Presents an ObjectHashSet as a mutable collection whose add, remove, clear and bulk methods act
 * on that set directly, so changes made through either one show in both. Each bulk method reports
 * a change by comparing the set's size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ObjectSetView extends AbstractCollectionBase implements MutableSetLike {
   public final ObjectHashSet backing;

   public ObjectSetView(ObjectHashSet backing) {
      super(backing);
      this.backing = backing;
   }

   @Override
   public final boolean add(Object element) {
      return this.backing.add(element);
   }

   @Override
   public final boolean addAll(Collection elements) {
      // getClass() throws on a null argument before the set is touched.
      elements.getClass();
      Iterable iterable = (Iterable)elements;
      ObjectHashSet set = this.backing;
      set.getClass();
      int previousSize = set.size;

      // Calls insert for each element; duplicates leave size unchanged, so the result is true only
      // if at least one new element went in.
      for(Object element : iterable) {
         set.insert(element);
      }

      return previousSize != set.size;
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final Iterator iterator() {
      return (Iterator)(new ObjectSetIterator(this));
   }

   @Override
   public final boolean remove(Object element) {
      return this.backing.remove(element);
   }

   @Override
   public final boolean removeAll(Collection elements) {
      elements.getClass();
      Iterable iterable = (Iterable)elements;
      ObjectHashSet set = this.backing;
      set.getClass();
      int previousSize = set.size;

      // Calls delete for each element; elements not in the set leave size unchanged, so the result
      // shows whether anything was removed.
      for(Object element : iterable) {
         set.delete(element);
      }

      return previousSize != set.size;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      elements.getClass();
      ObjectHashSet set = this.backing;
      set.getClass();
      Object[] setElements = set.elements;
      int previousSize = set.size;
      long[] metadata = set.metadata;
      int lastIndex = metadata.length - 2;
      if (lastIndex >= 0) {
         int groupIndex = 0;

         while(true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
               int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);

               for(int offset = 0; offset < slotsInGroup; ++offset) {
                  if ((255L & group) < 128L) {
                     int slot = (groupIndex << 3) + offset;
                     // Each full slot whose element the argument does not contain is removed by
                     // slot index while the scan goes on; the scan reads the group value it loaded
                     // before the removal.
                     if (!IterableUtils.contains((Iterable)elements, setElements[slot])) {
                        set.removeElementAt(slot);
                     }
                  }

                  group >>= 8;
               }

               if (slotsInGroup != 8) {
                  break;
               }
            }

            if (groupIndex == lastIndex) {
               break;
            }

            ++groupIndex;
         }
      }

      return previousSize != set.size;
   }
}

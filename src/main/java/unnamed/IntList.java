/*
 * Holds ints in an array where only the first size entries count. get, last, indexOf, equals,
 * hashCode and toString all stop at size and ignore any capacity beyond it. indexOf also assumes
 * those entries are sorted ascending.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.ranges.IntProgression;
import androidx.collection.internal.RuntimeHelpersKt;

public abstract class IntList {
   public int[] values;
   public int size;

   // Binary search over the first size values; a miss returns -(insertion point + 1)
   public static int indexOf(IntList list, int element) {
      int count = list.size;
      int low = 0;
      boolean inRange;
      // count equals list.size, so this check only rejects an empty list, which goes to the
      // IllegalArgumentException helper with an empty message.
      if (count > 0 && count <= list.size) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         RuntimeHelpersKt.throwIllegalArgumentException("");
         return 0;
      }

      int high = count - 1;

      while(low <= high) {
         // The + binds before >>>, so this is (low + high) shifted unsigned, which stays
         // non-negative even if the sum overflows int.
         int mid = low + high >>> 1;
         int midValue = list.values[mid];
         if (midValue < element) {
            low = mid + 1;
         } else {
            if (midValue <= element) {
               return mid;
            }

            high = mid - 1;
         }
      }

      // Example over [1, 3, 5] searching 4: mid 1 (value 3) moves low to 2, then mid 2 (value 5)
      // moves high to 1. The loop stops with low 2 and returns -3, while searching 3 returns 1.
      // With duplicates, any matching index may be returned.
      count = low + 1;
      return -count;
   }

   public final int get(int index) {
      boolean inRange;
      if (index >= 0 && index < this.size) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         RuntimeHelpersKt.throwIndexOutOfBoundsException("Index must be between 0 and size");
         return 0;
      }

      return this.values[index];
   }

   public final int last() {
      int count = this.size;
      if (count != 0) {
         return this.values[count - 1];
      } else {
         RuntimeHelpersKt.throwNoSuchElementException("IntList is empty.");
         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IntList)) {
         return false;
      } else {
         IntList otherList = (IntList)other;
         int otherSize = otherList.size;
         int count = this.size;
         if (otherSize != count) {
            return false;
         } else {
            int[] values = this.values;
            int[] otherValues = otherList.values;
            // until(0, count) covers 0 to count - 1. For two empty lists, first exceeds last and
            // the lists are equal.
            IntProgression indices = RangesKt.until(0, count);
            int index = indices.getFirst();
            int lastIndex = indices.getLast();
            if (index <= lastIndex) {
               while(values[index] == otherValues[index]) {
                  if (index == lastIndex) {
                     return true;
                  }

                  ++index;
               }

               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int[] values = this.values;
      int count = this.size;
      int hash = 0;

      for(int index = 0; index < count; ++index) {
         // A plain sum of each value times 31, so order does not count: [1, 2] and [2, 1] both
         // give 93. Large values wrap on overflow.
         hash += values[index] * 31;
      }

      return hash;
   }

   @Override
   public final String toString() {
      // Prints the live entries joined by ", " inside brackets, for example [4, 7]; an empty list
      // prints [].
      StringBuilder builder = new StringBuilder();
      builder.append((CharSequence)"[");
      int[] values = this.values;
      int count = this.size;
      int index = 0;

      while(true) {
         if (index < count) {
            int value = values[index];
            if (index == -1) {
               builder.append((CharSequence)"...");
               break;
            }

            if (index != 0) {
               builder.append((CharSequence)", ");
            }

            builder.append(value);
            ++index;
         } else {
            builder.append((CharSequence)"]");
            break;
         }
      }

      return builder.toString();
   }
}

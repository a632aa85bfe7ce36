/*
 * Wraps an int whose 32 bits are read as an unsigned number for ordering and printing, while
 * equality and hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedInt implements Comparable {
   public final int value;

   public UnsignedInt(int value) {
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // For example, -1 (all bits set) against 1: after the flip they become Integer.MAX_VALUE and
      // Integer.MIN_VALUE + 1, so -1 sorts above 1.
      int otherValue = ((UnsignedInt)other).value;
      // Flipping the sign bit makes signed comparison order the values as unsigned
      return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, otherValue ^ Integer.MIN_VALUE);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof UnsignedInt && this.value == ((UnsignedInt)other).value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.value;
   }

   @Override
   public final String toString() {
      // Masking the widened value to its low 32 bits gives the unsigned number, so -1 prints as
      // 4294967295.
      return String.valueOf((long)this.value & 4294967295L);
   }
}

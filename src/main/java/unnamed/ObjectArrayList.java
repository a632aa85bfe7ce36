/*
 * Read side of a list stored as a backing array plus a live count. Subclasses own elements and
 * size, and only the first size slots count as contents. Lookup, equality, hashing and printing
 * all walk indices 0 to size - 1 and ignore any spare slots.
 */
package unnamed;

public abstract class ObjectArrayList {
   public Object[] elements;
   /**
    * Number of live slots; it must not exceed elements.length, or the loops here would index past
    * the array.
    */
   public int size;

   public ObjectArrayList() {
   }

   public final Object get(int index) {
      if (index >= 0 && index < size) {
         return elements[index];
      }
      // An out-of-range index never returns normally: the helper throws, and the null return after
      // it is never reached.
      throwIndexOutOfBounds(index);
      return null;
   }

   public final int indexOf(Object element) {
      Object[] items = elements;
      int index = 0;
      // Null is searched with == because equals cannot be called on null; non-null targets use
      // equals, and -1 means no match.
      if (element == null) {
         int count = size;
         for (; index < count; index++) {
            if (items[index] == null) {
               return index;
            }
         }
      } else {
         int count = size;
         for (; index < count; index++) {
            if (element.equals(items[index])) {
               return index;
            }
         }
      }

      return -1;
   }

   public final boolean isEmpty() {
      return size == 0;
   }

   public final boolean isNotEmpty() {
      boolean result;
      if (size != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object first() {
      if (!isEmpty()) {
         return get(0);
      }
      // An empty list goes to the helper with this message instead of reading index 0.
      MiscHelpers.throwNoSuchElement("ObjectList is empty.");
      return null;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ObjectArrayList) {
         ObjectArrayList list = (ObjectArrayList)other;
         int otherSize = list.size;
         // Lists of different sizes are unequal; array capacity and slots past size are never
         // compared.
         if (otherSize == size) {
            Object[] items = elements;
            Object[] otherItems = list.elements;
            IndexRange range = RangeUtils.range(0, size);
            int index = range.first;
            int last = range.last;
            if (index <= last) {
               // Compares pairs in order until a mismatch returns false or the last index matches
               // and returns true.
               while (EqualityHelper.areEqual(items[index], otherItems[index])) {
                  if (index == last) {
                     return true;
                  }
                  index++;
               }
               return false;
            }
            return true;
         }
      }
      return false;
   }

   public final void throwIndexOutOfBounds(int index) {
      StringBuilder message = LabelFormatter.newBuilder(index, "Index ", " must be in 0..");
      // The upper bound printed is size - 1, so an empty list reports a bound of -1.
      throw new IndexOutOfBoundsException(message.append(size - 1).toString());
   }

   @Override
   public final int hashCode() {
      Object[] items = elements;
      int count = size;
      int hash = 0;

      for(int index = 0; index < count; ++index) {
         int elementHash;
         if (items[index] != null) {
            elementHash = items[index].hashCode();
         } else {
            elementHash = 0;
         }

         // Each element adds hashCode * 31 to a plain sum, so order does not change the result:
         // [1, 2] and [2, 1] both give (1 + 2) * 31 = 93. Large sums wrap around silently.
         hash += elementHash * 31;
      }

      return hash;
   }

   @Override
   public final String toString() {
      MapFunction transform = new MapFunction(this, 6);
      StringBuilder builder = new StringBuilder("[");
      Object[] items = elements;
      int count = size;

      // Builds text such as [a, b], with ", " before every element but the first and each
      // element's text taken from transform.
      for(int index = 0; index < count; ++index) {
         Object element = items[index];
         if (index == -1) {
            builder.append((CharSequence)"...");
            return builder.toString();
         }

         if (index != 0) {
            builder.append((CharSequence)", ");
         }

         builder.append((CharSequence)transform.invoke(element));
      }

      builder.append((CharSequence)"]");
      return builder.toString();
   }
}

/*
 * Holds a shared empty IntList2 and a factory that copies an int array into a new IntList2 sized
 * to that array.
 */
package unnamed;

public abstract class IntListHolder {

    public static final IntList2 EMPTY = new IntList2(0);

    public static final IntList2 of(int... array) {
        IntList2 target;
        IntList2 builder = new IntList2(array.length);
        // The insertion point is the list's current size, so the array is appended after any
        // existing elements, and size then grows by array.length.
        int index = builder.size;
        if (index < 0) {
            Preconditions.fail("");
            return null;
        } else if (array.length == 0) {
            return builder;
        } else {
            builder.ensureCapacity(array.length + index);
            int[] content = builder.content;
            int size = builder.size;
            // Shift existing elements past the insertion point.
            if (index != size) {
                target = builder;
                ArrayUtils.copyInto(array.length + index, index, size, content, content);
            } else {
                target = builder;
            }
            ArrayUtils.copyIntoDefault(index, 0, 12, array, content);
            target.size += array.length;
            return builder;
        }
    }
}

/*
 * Exposes a fixed Object array through IndexedIterator, with elementAt reading straight from the
 * array passed to the constructor.
 */
package unnamed;

public final class ArrayBackedList extends IndexedIterator {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final Object[] elements;

    @Override 
    public final Object elementAt(int i) {
        return this.elements[i];
    }

    public ArrayBackedList(Object[] objArr) {
        super(objArr.length, 0);
        this.elements = objArr;
    }
}

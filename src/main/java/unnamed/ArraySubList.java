/*
 * Provides a mutable, random-access view over a slice of an Object array owned by a BackingList,
 * and such a view can sit inside another one. Reads index straight into elements at offset plus
 * the relative index. Every structural change is passed up the parent chain to the root with the
 * index already turned into an absolute array position, and on the way back each level bumps its
 * own modCount and adjusts its size. Before most operations the view compares its modCount with
 * the root's and fails if they differ. Mutators also refuse when the root is read-only.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ArraySubList extends AbstractMutableList implements RandomAccess, Serializable {
    /**
     * The same array the root holds; inserts reassign it because the root may then hold a
     * different array.
     */
    public Object[] elements;
    /**
     * Absolute start of this view in the root's array, not relative to the parent; a nested view
     * adds its own fromIndex to it.
     */
    public final int offset;
    /**
     * Number of elements visible through this view; it changes only through changes made via this
     * view.
     */
    public int size;
    /**
     * Enclosing view, or null when this view was made directly over the root; changes are
     * forwarded here before reaching the root.
     */
    public final ArraySubList parent;
    public final BackingList root;

    public ArraySubList(Object[] backing, int offset, int length, ArraySubList parent, BackingList owner) {
        super(0);
        this.elements = backing;
        this.offset = offset;
        this.size = length;
        this.parent = parent;
        this.root = owner;
        // Records the root's count at creation, so a later change made elsewhere is caught by
        // checkForComodification.
        this.modCount = BackingList.getModCount(owner);
    }

    public static final int modCountOf(ArraySubList list) {
        return list.modCount;
    }

    public final void checkForComodification() {
        // Fails when the root's count no longer equals the one this view recorded and has bumped
        // on its own changes.
        if (!(BackingList.getModCount(this.root) == this.modCount)) {
            CoroutineErrors.throwConcurrentModification();
        }
    }

    public final void checkReadOnly() {
        if (this.root.readOnly) {
            PsExtractorsFactory.throwUnsupported();
        }
    }

    /**
     * Takes an absolute array position, which is passed unchanged to the parent and finally to the
     * root; each level then decrements its own size. Example: a view at offset 3 removing relative
     * index 1 calls this with 4, and both it and its parent lose one element.
     */
    public final Object removeElementInternal(int index) {
        this.modCount++;
        Object removed;
        if (this.parent != null) {
            removed = this.parent.removeElementInternal(index);
        } else {
            BackingList empty = BackingList.EMPTY;
            removed = this.root.removeAtIndex(index);
        }
        this.size--;
        return removed;
    }

    public final void removeRangeInternal(int rangeOffset, int rangeLength) {
        // An empty range leaves modCount alone but is still forwarded, so every size drops by
        // zero.
        if (rangeLength > 0) {
            this.modCount++;
        }
        if (this.parent != null) {
            this.parent.removeRangeInternal(rangeOffset, rangeLength);
        } else {
            BackingList empty = BackingList.EMPTY;
            this.root.removeRangeAt(rangeOffset, rangeLength);
        }
        this.size -= rangeLength;
    }

    /**
     * Hands the absolute range and the retain flag to the root through the parents. The count the
     * root returns is passed back down, so every level subtracts the same amount, and only a
     * nonzero count bumps modCount.
     */
    public final int batchRemove(int rangeOffset, int rangeLength, Collection elements, boolean retain) {
        int numRemoved;
        if (this.parent != null) {
            numRemoved = this.parent.batchRemove(rangeOffset, rangeLength, elements, retain);
        } else {
            BackingList empty = BackingList.EMPTY;
            numRemoved = this.root.batchRemoveRange(rangeOffset, rangeLength, elements, retain);
        }
        if (numRemoved > 0) {
            this.modCount++;
        }
        this.size -= numRemoved;
        return numRemoved;
    }

    public final void insertAll(Collection elements, int index, int size) {
        this.modCount++;
        if (this.parent != null) {
            this.parent.insertAll(elements, index, size);
        } else {
            BackingList empty = BackingList.EMPTY;
            this.root.insertAllAt(elements, index, size);
        }
        // Reloads the array because after an insert the root may hold a different array than the
        // one this view kept.
        this.elements = this.root.elements;
        this.size += size;
    }

    public final void insert(int index, Object element) {
        this.modCount++;
        if (this.parent != null) {
            this.parent.insert(index, element);
        } else {
            BackingList empty = BackingList.EMPTY;
            this.root.insertAt(index, element);
        }
        this.elements = this.root.elements;
        this.size += 1;
    }

    @Override
    public final void add(int index, Object obj) {
        checkReadOnly();
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkPositionIndex(index, i);
        insert(this.offset + index, obj);
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        checkReadOnly();
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkPositionIndex(index, i);
        int n = elements.size();
        insertAll(elements, this.offset + index, n);
        return n > 0;
    }

    @Override
    public final void clear() {
        checkReadOnly();
        checkForComodification();
        // Removes the whole visible range, given as absolute start offset and length size.
        removeRangeInternal(this.offset, this.size);
    }

    @Override
    public final boolean equals(Object other) {
        checkForComodification();
        if (other != this) {
            if (other instanceof List) {
                Object[] items = this.elements;
                int i = this.size;
                List list = (List) other;
                if (!(i == list.size())) {
                    return false;
                }
                for (int index = 0; index < i; index++) {
                    if (!Objects.areEqual(items[this.offset + index], list.get(index))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkElementIndex(index, i);
        return this.elements[this.offset + index];
    }

    @Override
    public final int getSize() {
        checkForComodification();
        int length = this.size;
        return length;
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] items = this.elements;
        int i = this.size;
        int hash = 1;
        for (int index = 0; index < i; index++) {
            Object item = items[this.offset + index];
            hash = (hash * 31) + (item != null ? item.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        int i = this.size;
        for (int index = 0; index < i; index++) {
            if (Objects.areEqual(this.elements[this.offset + index], obj)) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        for (int i = this.size - 1; i >= 0; i--) {
            if (Objects.areEqual(this.elements[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkPositionIndex(index, i);
        return new SubListIterator(this, index);
    }

    @Override
    public final boolean remove(Object obj) {
        checkReadOnly();
        checkForComodification();
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            removeAt(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        checkReadOnly();
        checkForComodification();
        return batchRemove(this.offset, this.size, elements, false) > 0;
    }

    @Override
    public final Object removeAt(int index) {
        checkReadOnly();
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkElementIndex(index, i);
        return removeElementInternal(this.offset + index);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        checkReadOnly();
        checkForComodification();
        return batchRemove(this.offset, this.size, elements, true) > 0;
    }

    @Override
    public final Object set(int index, Object obj) {
        checkReadOnly();
        checkForComodification();
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkElementIndex(index, i);
        Object[] items = this.elements;
        int position = this.offset + index;
        Object previous = items[position];
        items[position] = obj;
        return previous;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks companion = ListCompanionHolder.Companion;
        int i = this.size;
        companion.getClass();
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, i);
        return new ArraySubList(this.elements, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        checkForComodification();
        int length = array.length;
        int i = this.size;
        Object[] items = this.elements;
        int start = this.offset;
        if (length < i) {
            Object[] copyOfRange = Arrays.copyOfRange(items, start, i + start, array.getClass());
            return copyOfRange;
        }
        ArrayUtils.copyInto(items, array, 0, start, i + start);
        int length2 = this.size;
        if (length2 < array.length) {
            array[length2] = null;
        }
        return array;
    }

    @Override
    public final String toString() {
        checkForComodification();
        return Ranges.rangeToString(this.elements, this.offset, this.size, this);
    }

    @Override
    public final boolean add(Object obj) {
        checkReadOnly();
        checkForComodification();
        // Inserts just past this view's last element, which lands in the middle of the root's
        // array when the view does not reach the root's end.
        insert(this.offset + this.size, obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        checkReadOnly();
        checkForComodification();
        int n = elements.size();
        insertAll(elements, this.offset + this.size, n);
        return n > 0;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] items = this.elements;
        int i = this.offset;
        return ArrayUtils.copyOfRange(items, i, this.size + i);
    }
}

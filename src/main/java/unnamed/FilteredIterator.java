/*
 * Lazily yields the elements of a source iterator that pass a test, finding one element ahead at a
 * time. mode 0 tests each element with a Predicate; mode 1 walks set1 of an IntersectionView and
 * keeps the elements that its set2 contains. hasNext finds and caches the next match, and next
 * hands it out and resets state so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends UnmodifiableIterator {
  public FilteredIterator() {
  }

  public Iterator iterator;
  public Object predicate;
  public int mode;
  public Object nextValue;
  /**
   * Values set here are 2 at start and after each next, 1 once a match is cached, 3 when the
   * search ends without one, and 4 while a search runs; hasNext branches on IntEnums.ordinal of
   * them.
   */
  public int state = 2;

  public FilteredIterator(final IntersectionView view) {
    this();
    this.mode = 1;
    this.predicate = view;
    this.iterator = view.set1.iterator();
  }

  @Override
  public final boolean hasNext() {
    final int state = this.state;
    // Reaching hasNext while state is 4 means it was entered again during a search, for example
    // from inside the predicate; MiscHelpers.throwIllegalState is called instead of searching.
    if (state != 4) {
      switch (IntEnums.ordinal(state)) {
        case 0:
          return true;
        case 2:
          return false;
        default:
          // Set before the search starts so a call made from inside the search is caught.
          this.state = 4;
          boolean b = false;
          Object next = null;
          switch (this.mode) {
            default:
              next = null;
              while (this.iterator.hasNext()) {
                next = this.iterator.next();
                if (((IntersectionView) this.predicate).set2.contains(next)) {
                  b = true;
                  break;
                }
              }
              break;

            case 0:
              while (this.iterator.hasNext()) {
                next = this.iterator.next();
                if (((Predicate)this.predicate).apply(next)) {
                  b = true;
                  break;
                }
              }

              break;
          }
          if (!b) {
            this.state = 3;
          } else {
            this.nextValue = next;
            this.state = 1;
            return true;
          }
      }
      return false;
    } else {
      MiscHelpers.throwIllegalState();
      return false;
    }
  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      this.state = 2;
      final Object nextValue = this.nextValue;
      // Drops the reference so the iterator does not keep the returned element alive.
      this.nextValue = null;
      return nextValue;
    } else {
      CoroutineErrors.noMoreElements();
      return null;
    }
  }


  public FilteredIterator(final Iterator iterator, final Predicate predicate) {
    this();
    this.mode = 0;
    this.iterator = iterator;
    this.predicate = predicate;
  }
}

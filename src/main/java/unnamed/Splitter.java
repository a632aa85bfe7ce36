/*
 * Splits a character sequence using a match iterator that iteratorFactory builds for this splitter
 * and collects every piece into a read-only list. The iterator receives this Splitter, so
 * omitEmpty, options and limit are available to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    public final MultiTypeHolder iteratorFactory;
    public final boolean omitEmpty;
    public final SplitOptions options;
    public final int limit;

    public Splitter(MultiTypeHolder iteratorFactory, boolean omitEmpty, SplitOptions options, int limit) {
        this.iteratorFactory = iteratorFactory;
        this.omitEmpty = omitEmpty;
        this.options = options;
        this.limit = limit;
    }

    public final List split(CharSequence sequence) {
        // The iterator is cast to SplittingIterator on each pass, so matchIterator must return
        // that type.
        Iterator iterator = this.iteratorFactory.matchIterator(this, sequence);
        ArrayList result = new ArrayList();
        while (true) {
            SplittingIterator splittingIterator = (SplittingIterator) iterator;
            if (!splittingIterator.hasNext()) {
                // Wraps the ArrayList so callers cannot change the result; an input yielding no
                // pieces gives an empty list.
                return Collections.unmodifiableList(result);
            }
            String next = (String) splittingIterator.next();
            result.add(next);
        }
    }
}

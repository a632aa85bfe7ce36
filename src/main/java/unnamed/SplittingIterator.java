/*
 * Splits a CharSequence lazily at characters matched by the separator held in splitter.value. Each
 * piece is trimmed at both ends with trimmer, pieces left empty can be dropped, and limit counts
 * down so that the last allowed piece takes the rest of the input. hasNext does the work: it finds
 * the next piece, stores it in nextValue and records in state whether a value is ready or the
 * input is spent. next consumes the stored piece and resets state for the following search.
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
    public final MultiTypeHolder splitter;
    /**
     * Set to 2 at the start and after each next, 4 while a piece is being computed, 1 once a piece
     * is ready, and 3 when no pieces remain.
     */
    public int state;
    /**
     * Index where the next search begins, or -1 once the end of the sequence has been passed.
     */
    public int offset;
    public final CharPredicate trimmer;
    public final boolean omitEmpty;
    public int limit;
    public String nextValue;
    public final CharSequence sequence;

    public SplittingIterator(MultiTypeHolder splitter, Splitter splConfig, CharSequence sequence) {
        this.splitter = splitter;
        this.state = 2;
        this.offset = 0;
        this.trimmer = splConfig.options;
        this.omitEmpty = splConfig.omitEmpty;
        this.limit = splConfig.limit;
        this.sequence = sequence;
    }

    @Override 
    public final boolean hasNext() {
        String str;
        int i = this.state;
        // State 4 marks a computation in progress; re-entry is an error
        if (i == 4) {
            MiscHelpers.throwIllegalState();
            return false;
        }
        // The state goes through EnumHelpers.ordinal. Ordinal 0 reports a piece already waiting,
        // ordinal 2 reports exhausted input, and anything else starts a search.
        int ordinal = EnumHelpers.ordinal(i);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        this.state = 4;
        int start = this.offset;
        // Example with separator ',', no trimming and omitEmpty set, on "a,,b": the first call
        // yields "a" and moves offset to 2. The next call finds an empty piece at 2, skips to
        // offset 3 and yields "b", leaving offset -1. The call after that ends with state 3.
        while (true) {
            int end = this.offset;
            if (end == -1) {
                this.state = 3;
                str = null;
                break;
            }
            CharSetPredicate separator = (CharSetPredicate) this.splitter.value;
            CharSequence charSequence = this.sequence;
            int length = charSequence.length();
            Checks.checkPositionIndex(end, length);
            while (true) {
                if (end >= length) {
                    end = -1;
                    break;
                }
                if (separator.matches(charSequence.charAt(end))) {
                    break;
                }
                end++;
            }
            if (end == -1) {
                end = charSequence.length();
                this.offset = -1;
            } else {
                this.offset = end + 1;
            }
            int next = this.offset;
            if (next == start) {
                next++;
                this.offset = next;
                if (next > charSequence.length()) {
                    this.offset = -1;
                }
                continue;
            }
            while (start < end && this.trimmer.matches(charSequence.charAt(start))) {
                start++;
            }
            while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                end--;
            }
            // A piece that ends up empty does not use up limit, and the search restarts from the
            // new offset.
            if (this.omitEmpty && start == end) {
                start = this.offset;
                continue;
            }
            int remaining = this.limit;
            // Example: limit 2 over "a,b,c" with ',' as separator yields "a" and leaves limit at
            // 1, so the second piece becomes "b,c".
            if (remaining == 1) {
                // Last allowed piece takes the rest of the sequence
                end = charSequence.length();
                this.offset = -1;
                // Only the right end needs trimming here, because start has already been moved
                // past leading trim characters.
                while (end > start && this.trimmer.matches(charSequence.charAt(end - 1))) {
                    end--;
                }
            } else {
                this.limit = remaining - 1;
            }
            str = charSequence.subSequence(start, end).toString();
            break;
        }

        this.nextValue = str;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }


    @Override
    public final Object next() {
        if (!hasNext()) {
            CoroutineErrors.throwNoSuchElement();
            return null;
        }

        // Resetting state to 2, the constructor's value, and clearing nextValue mark the stored
        // piece as consumed.
        this.state = 2;
        String result = this.nextValue;
        this.nextValue = null;
        return result;
    }

    @Override 
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

/*
 * Growable list of bits stored as a linked chain of 64-bit segments, where index i sits in segment
 * i/64 at bit i%64. The index methods recurse down the chain, taking 64 off the index at each
 * step. insert and remove shift every later bit by one, carrying a bit across each segment border.
 * set, get, insert and remove create missing segments on the way, while clear and clearAll stop
 * where the chain ends.
 */
package unnamed;

public final class BitSetChain {

    public BitSetChain next;             // next 64-bit segment
    public long bits = 0;                // 64 bits segment

    public void clear(int index) {
        if (index >= 64) {
            if (next != null) next.clear(index - 64);
        } else {
            bits &= ~(1L << index);
        }
    }

    /**
     * Counts how many bits are set to 1 up to [index] (exclusive).
     */
    public int countOnesBefore(int index) {
        if (next == null) {
            return (index >= 64)
                    ? Long.bitCount(bits)
                    : Long.bitCount(bits & ((1L << index) - 1));
        } else {
            if (index < 64)
                return Long.bitCount(bits & ((1L << index) - 1));
            return Long.bitCount(bits) + next.countOnesBefore(index - 64);
        }
    }

    public void ensureNext() {
        if (next == null) next = new BitSetChain();
    }

    public boolean get(int index) {
        if (index >= 64) {
            ensureNext();
            return next.get(index - 64);
        } else {
            return (bits & (1L << index)) != 0L;
        }
    }


    public void insert(int index, boolean bitAt) {
        if (index >= 64) {
            ensureNext();
            next.insert(index - 64, bitAt);
            return;
        }
        // Bit 63 falls off the top during the shift, so it is saved here and pushed into bit 0 of
        // the next segment.
        final boolean carryover = (bits & Long.MIN_VALUE) != 0L;
        final long mask = (1L << index) - 1;
        // Example: with bits 0b101, insert(1, true) keeps bit 0 and moves bit 2 up to bit 3,
        // giving 0b1001; set(1) then gives 0b1011.
        bits = ((bits & ~mask) << 1) | (bits & mask);
        if (bitAt) {
            set(index);
        } else {
            clear(index);
        }
        if (carryover || next != null) {
            ensureNext();
            next.insert(0, carryover);
        }
    }


    public boolean remove(int index) {
        if (index >= 64) {
            ensureNext();
            return next.remove(index - 64);
        }

        final long mask = (1L << index);
        boolean result = (bits & mask) != 0L;
        bits &= ~mask;
        // Bits below index stay put and the rest move down one. Bit index was cleared first, so a
        // zero wraps into bit 63, which is later filled from the next segment's bit 0. Example:
        // with 0b1011, remove(1) returns true and leaves 0b101.
        bits = (bits & (mask - 1)) | (Long.rotateRight(~(mask - 1) & bits, 1));
        if (next != null) {
            if (next.get(0)) set(63);
            next.remove(0);
        }
        return result;
    }

    public void clearAll() {
        bits = 0;
        if (next != null) next.clearAll();
    }

    public void set(int index) {
        if (index >= 64) {
            ensureNext();
            next.set(index - 64);
        } else {
            bits |= (1L << index);
        }
    }


    @Override
    public String toString() {
        if (next == null) {
            return Long.toBinaryString(bits);
        }
        return next.toString() + "xx" + Long.toBinaryString(bits);
    }
}

/*
 * Read side of an int-keyed open-addressing map. A lookup hashes the key, splits the hash into a
 * starting slot and a 7-bit tag, and compares the tag against eight metadata bytes at once using
 * long arithmetic. equals, hashCode and toString walk the metadata words and visit each full slot
 * in slot order. Subclasses must keep metadata, keys, values, capacityMask and size consistent;
 * nothing here writes them.
 */
package unnamed;

/**
 * Open-addressing hash map with {@code int} keys and object values. Slots are probed in groups
 * of eight metadata bytes; a full slot's metadata byte holds a 7-bit tag of the key's hash.
 */
public abstract class ScatterMap {
    /**
     * Eight slot bytes per long: slot i sits in byte i % 8 of word i / 8, and a byte below 128
     * marks a full slot. Lookups read metadata[wordIndex + 1], so the array needs a word past the
     * last slot group.
     */
    public long[] metadata;

    /**
     * Used as a bit mask on slot indexes, so it must be one less than a power of two for probe &
     * mask to wrap correctly.
     */
    public int capacityMask;

    /**
     * Must equal the number of full slots: equals compares it first, and toString uses it to
     * decide where separators go.
     */
    public int size;

    public int[] keys;
    public Object[] values;

    public final boolean containsKey(final int key) {
        // containsKey and get scramble the key in exactly these steps; if one changes, both must.
        int hash = -862048943 * key;
        hash ^= hash << 16;
        // The low 7 bits are the tag kept in the metadata, the rest picks the first group.
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        // For example, hash 0x1234 gives tag 0x34 and a starting slot of 0x24 & mask.
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            final long[] metadata = this.metadata;
            final int wordIndex = probe >> 3;
            // Bit offset of probe inside its word; for example, probe 13 lies in word 1 with shift
            // 40.
            final int shift = (probe & 7) << 3;
            // The eight metadata bytes starting at probe, possibly spanning two words.
            final long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | metadata[wordIndex] >>> shift;
            // Multiplying by 0x0101010101010101 copies the tag into every byte; the XOR turns
            // bytes equal to the tag into zero bytes, which the next line finds.
            final long tagged = tag * 72340172838076673L ^ group;
            // One high bit set for each byte of the group equal to the tag.
            long matches = ~tagged & tagged - 72340172838076673L & 0x8080808080808080L;
            while (matches != 0L) {
                // A tag hit can be false, since many keys share a tag, so the stored key is
                // compared before answering.
                final int index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                if (this.keys[index] == key) {
                    return true;
                }
                // Clears the lowest set bit to try the next candidate byte.
                matches &= matches - 1L;
            }
            // An empty slot in the group ends the search.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            // step grows by 8 each round, so the group start moves 8, 24, 48 slots past the first
            // one.
            step += 8;
            probe = probe + step & mask;
        }
    }

    /**
     * Same search as containsKey; null comes back both for a missing key and for a key mapped to
     * null.
     */
    public final Object get(final int key) {
        int hash = -862048943 * key;
        hash ^= hash << 16;
        // The low 7 bits are the tag kept in the metadata, the rest picks the first group.
        final int tag = hash & 0x7F;
        final int mask = this.capacityMask;
        int probe = hash >>> 7 & mask;
        int step = 0;
        while (true) {
            final long[] metadata = this.metadata;
            final int wordIndex = probe >> 3;
            final int shift = (probe & 7) << 3;
            // The eight metadata bytes starting at probe, possibly spanning two words.
            final long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | metadata[wordIndex] >>> shift;
            final long tagged = tag * 72340172838076673L ^ group;
            // One high bit set for each byte of the group equal to the tag.
            long matches = ~tagged & tagged - 72340172838076673L & 0x8080808080808080L;
            while (matches != 0L) {
                final int index = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
                if (this.keys[index] == key) {
                    return this.values[index];
                }
                matches &= matches - 1L;
            }
            // An empty slot in the group ends the search.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return null;
            }
            step += 8;
            probe = probe + step & mask;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScatterMap)) {
            return false;
        }
        final ScatterMap other = (ScatterMap) o;
        if (other.size != this.size) {
            return false;
        }
        final int[] keys = this.keys;
        final Object[] values = this.values;
        final long[] metadata = this.metadata;
        // The walk covers words 0 to length-2, so the final metadata word is never read here.
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                final long word = metadata[group];
                // Skips a word whose eight bytes all mark empty slots.
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    // The subtracted term is 1 only when group equals lastIndex, so that word
                    // scans seven bytes and every earlier word eight; for example, with metadata
                    // length 3, word 1 scans 7.
                    final int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word >> slot * 8 & 255L) < 128L) {
                            final int index = (group << 3) + slot;
                            final int key = keys[index];
                            final Object value = values[index];
                            if (value != null) {
                                if (!value.equals(other.get(key))) {
                                    return false;
                                }
                            }
                            else if (other.get(key) != null || !other.containsKey(key)) {
                                return false;
                            }
                        }
                    }
                    // Only the shortened last word makes this true, ending the walk.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                ++group;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int[] keys = this.keys;
        final Object[] values = this.values;
        int hash = 0;
        final long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                final long word = metadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word >> slot * 8 & 255L) < 128L) {
                            final int index = (group << 3) + slot;
                            final int key = keys[index];
                            final Object value = values[index];
                            final int valueHash = (value != null) ? value.hashCode() : 0;
                            // The entries' hashes are summed, so the result does not depend on
                            // slot layout; for example {1="a"} gives 1 ^ 97 = 96.
                            hash += (key ^ valueHash);
                        }
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                ++group;
            }
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append('{');
        final int[] keys = this.keys;
        final Object[] values = this.values;
        final long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            int count = 0;
            while (true) {
                final long word = metadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; ++slot) {
                        if ((word >> slot * 8 & 255L) < 128L) {
                            final int index = (group << 3) + slot;
                            final int key = keys[index];
                            final Object value = values[index];
                            sb.append(key);
                            sb.append("=");
                            Object shown = value;
                            // A map that holds itself as a value prints "(this)" instead of
                            // recursing.
                            if (value == this) {
                                shown = "(this)";
                            }
                            sb.append(shown);
                            count++;
                            // Separators are counted against size, so no ", " follows the last
                            // entry.
                            if (count < this.size) {
                                sb.append(", ");
                            }
                        }
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastIndex) {
                    break;
                }
                ++group;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}

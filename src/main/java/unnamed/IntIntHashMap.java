/*
 * Maps int keys to int values in an open-addressing table that has one control byte per slot and
 * tests eight bytes at once as a long. put, findKeyIndex and the rehash loops hash a key the same
 * way: the upper bits choose where probing starts, and the low seven bits are kept as a tag in the
 * control byte, so most non-matching slots are rejected without reading keys. control, keys and
 * values share slot numbers, and growthLeft limits how many empty slots put may fill before it
 * rehashes in place or grows through initializeStorage. equals, hashCode and toString walk the
 * control words and read only slots whose byte is below 128.
 */
package unnamed;

import java.util.Arrays;

public final class IntIntHashMap {
   /**
    * Serves both as the slot count (keys and values have this length) and as the AND mask that
    * wraps probe indexes; it is 0 or at least 7, and the control byte at this index is the 0xFF
    * end marker.
    */
   public int tableMask;
   public int size;
   /**
    * Empty slots that put may still fill before it must rehash or grow; filling a deleted slot
    * leaves it unchanged.
    */
   public int growthLeft;
   /**
    * One byte per slot, eight per long, lowest byte first: below 128 means full and holds the tag,
    * 128 means empty, 254 means deleted, and 255 is the end marker; one extra word mirrors the
    * first slots so a group read near the end wraps around.
    */
   public long[] control;
   public int[] keys;
   public int[] values;

   public IntIntHashMap() {
      this(6);
   }

   public IntIntHashMap(int initialCapacity) {
      this.control = HashCapacity.EMPTY_CONTROL;
      this.keys = EmptyIntArray.EMPTY;
      this.values = EmptyIntArray.EMPTY;
      // A negative request goes to CoroutineErrors.fail and never reaches initializeStorage; zero
      // is accepted and passed to capacityFor.
      if (initialCapacity < 0) {
         CoroutineErrors.fail("Capacity must be a positive value.");
         throw null;
      } else {
         this.initializeStorage(HashCapacity.capacityFor(initialCapacity));
      }
   }

   public final void clear() {
      this.size = 0;
      // The shared empty control array must not be written, so a table with no slots only resets
      // size and growthLeft.
      if (this.control != HashCapacity.EMPTY_CONTROL) {
         ArrayUtils.fill(this.control, -9187201950435737472L);
         long[] metadata = this.control;
         // The fill also overwrote the end marker with an empty byte, so 0xFF is written back at
         // index tableMask.
         metadata[this.tableMask >> 3] = metadata[this.tableMask >> 3] & ~(255L << ((this.tableMask & 7) << 3)) | 255L << ((this.tableMask & 7) << 3);
      }

      this.growthLeft = HashCapacity.maxLoad(this.tableMask) - this.size;
   }

   /**
    * Returns the first slot on the probe path of hash1 whose byte is empty or deleted; it loops
    * until it finds one, so it depends on the table still having such a slot.
    */
   public final int findEmptySlot(int hash1) {
      int mask = this.tableMask;
      int index = hash1 & mask;
      int probeOffset = 0;

      while(true) {
         long[] metadata = this.control;
         int word = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[word] >>> shift;
         // Joins the word that holds index with the next word so the group starts at index; when
         // shift is 0 the sign-mask term is zero, because a Java shift by 64 acts as a shift by 0
         // and would OR in the next word unshifted.
         long group = metadata[word + 1] << 64 - shift & -((long)shift) >> 63 | low;
         // Flags bytes that have bit 7 set and bit 0 clear, which holds for 128 and 254 but not
         // for full bytes or the 255 marker; the trailing zero count divided by 8 gives the
         // earliest such slot.
         long emptyOrDeleted = group & ~group << 7 & -9187201950435737472L;
         if (emptyOrDeleted != 0L) {
            return index + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
         }

         // Each step grows by 8, so groups start at index, then +8, +24, +48 and so on, wrapped by
         // mask.
         probeOffset += 8;
         index = index + probeOffset & mask;
      }
   }

   /**
    * Returns the slot that holds key, or -1 once a group containing an empty byte yields no match;
    * the hash must stay identical to the one in put and the rehash loops, or stored keys would be
    * searched for in the wrong place.
    */
   public final int findKeyIndex(int key) {
      int scrambled = -862048943 * key;
      int hash = scrambled ^ scrambled << 16;
      int hash2 = hash & 0x7f;
      int mask = this.tableMask;
      int index = hash >>> 7 & mask;
      int probeOffset = 0;

      while(true) {
         long[] metadata = this.control;
         int word = index >> 3;
         int shift = (index & 7) << 3;
         long low = metadata[word] >>> shift;
         long group = metadata[word + 1] << 64 - shift & -((long)shift) >> 63 | low;
         // Multiplying the tag by 0x0101010101010101 copies it into all eight bytes, so the XOR
         // leaves a zero byte wherever a control byte equals the tag.
         long diff = hash2 * 72340172838076673L ^ group;

         // Flags the zero bytes of diff; the trick can also flag a byte just above a real match,
         // so each candidate's key is compared before it is returned, and matches &= matches - 1
         // drops the lowest flag.
         for(long matches = ~diff & diff - 72340172838076673L & -9187201950435737472L; matches != 0L; matches &= matches - 1L) {
            int slot = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
            if (this.keys[slot] == key) {
               return slot;
            }
         }

         // An empty slot in the group ends the probe sequence
         if ((group & ~group << 6 & -9187201950435737472L) != 0L) {
            return -1;
         }

         probeOffset += 8;
         index = index + probeOffset & mask;
      }
   }

   /**
    * Returns -1 for an absent key, so in this method a stored value of -1 looks the same as a
    * missing key; findKeyIndex tells the two apart.
    */
   public final int get(int key) {
      int slot = this.findKeyIndex(key);
      int result;
      if (slot >= 0) {
         result = this.values[slot];
      } else {
         result = -1;
      }

      return result;
   }

   /**
    * Replaces all three arrays with fresh, empty ones sized for capacity; it copies no entries and
    * keeps size, so the growth path in put reinserts the old entries itself, and growthLeft is
    * computed net of the current size.
    */
   public final void initializeStorage(int capacity) {
      int newMask;
      if (capacity > 0) {
         // Any nonzero request gets at least 7 slots, so the first control word holds those slots
         // with the end marker in its top byte.
         newMask = Math.max(7, HashCapacity.tableSize(capacity));
      } else {
         newMask = 0;
      }

      this.tableMask = newMask;
      long[] metadata;
      if (newMask == 0) {
         metadata = HashCapacity.EMPTY_CONTROL;
      } else {
         // One byte per slot plus the marker, rounded up to whole words, plus one word for
         // wrap-around reads: mask 7 gives (22 & -8) >> 3 = 2 words, and mask 15 gives 3.
         int length = (newMask + 15 & -8) >> 3;
         metadata = new long[length];
         Arrays.fill(metadata, 0, length, -9187201950435737472L);
      }

      this.control = metadata;
      int sentinelWord = newMask >> 3;
      long sentinelBits = 255L << ((newMask & 7) << 3);
      // The marker sits right after the last slot: with mask 7 it lands in the top byte of word 0,
      // at shift 56.
      metadata[sentinelWord] = metadata[sentinelWord] & ~sentinelBits | sentinelBits;
      this.growthLeft = HashCapacity.maxLoad(this.tableMask) - this.size;
      this.keys = new int[newMask];
      this.values = new int[newMask];
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof IntIntHashMap)) {
         return false;
      } else {
         IntIntHashMap otherMap = (IntIntHashMap)other;
         // After the sizes match, each entry here must appear in other with the same value; equal
         // sizes plus that check prove both maps hold the same pairs.
         if (otherMap.size != this.size) {
            return false;
         } else {
            int[] keys = this.keys;
            int[] values = this.values;
            long[] metadata = this.control;
            // The final word is the wrap-around copy and is not scanned; the scan ends at word
            // length - 2, which holds the last slots and the marker.
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
               int groupIndex = 0;

               while(true) {
                  long group = metadata[groupIndex];
                  // Skips a word whose eight bytes are all empty or deleted.
                  if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                     // A word holds 8 slots, except the last scanned one: there groupIndex -
                     // lastIndex is 0, the expression yields 1, and only 7 slots are read before
                     // the marker.
                     int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);

                     for(int offset = 0; offset < slotsInGroup; ++offset) {
                        // A low byte below 128 is a full slot; shifting group right by 8 after
                        // each slot brings the next byte down.
                        if ((255L & group) < 128L) {
                           int slot = (groupIndex << 3) + offset;
                           int key = keys[slot];
                           int value = values[slot];
                           int otherSlot = otherMap.findKeyIndex(key);
                           if (otherSlot < 0 || value != otherMap.values[otherSlot]) {
                              return false;
                           }
                        }

                        group >>= 8;
                     }

                     if (slotsInGroup != 8) {
                        return true;
                     }
                  }

                  if (groupIndex == lastIndex) {
                     return true;
                  }

                  ++groupIndex;
               }
            }

            return true;
         }
      }
   }

   /**
    * Replaces the value if key is present; otherwise it fills the first empty or deleted slot on
    * the key's probe path, first rehashing or growing when growthLeft is 0 and that slot is empty.
    */
   public final void put(int key, int value) {
      int scrambled = key * -862048943;
      int hash = scrambled ^ scrambled << 16;
      int hash1 = hash >>> 7;
      int hash2 = hash & 0x7f;
      int mask = this.tableMask;
      int probeIndex = hash1 & mask;
      int probeOffset = 0;

      while(true) {
         long[] metadata = this.control;
         int groupWord = probeIndex >> 3;
         int groupShift = (probeIndex & 7) << 3;
         long lowBits = metadata[groupWord] >>> groupShift;
         long highBits = metadata[groupWord + 1] << 64 - groupShift;
         long group = -((long)groupShift) >> 63 & highBits | lowBits;
         long hash2Bits = hash2;
         long diff = group ^ hash2Bits * 72340172838076673L;
         long matches = ~diff & diff - 72340172838076673L & -9187201950435737472L;

         while(true) {
            int slot;
            if (matches != 0L) {
               // A candidate with a different key is a tag collision, so its flag is cleared and
               // the next candidate is tried.
               slot = probeIndex + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
               if (this.keys[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // With no match and no empty byte in this group the key may lie further along the
               // path, so probing continues; an empty byte proves the key is absent, and insertion
               // starts.
               if ((~group << 6 & group & -9187201950435737472L) == 0L) {
                  probeOffset += 8;
                  probeIndex = probeIndex + probeOffset & mask;
                  break;
               }

               int target = this.findEmptySlot(hash1);
               // Filling a deleted (254) slot uses no growth, so only an empty target with
               // growthLeft at 0 forces a rehash or a resize.
               if (this.growthLeft == 0 && (this.control[target >> 3] >> ((target & 7) << 3) & 255L) != 254L) {
                  int capacity = this.tableMask;
                  // An unsigned comparison of size*32 with tableMask*25, that is, size at most
                  // 25/32 of the slots: with tableMask 15 and size 11, 352 <= 375 and the table is
                  // rehashed in place, while size 12 gives 384 > 375 and the table grows.
                  if (capacity > 8 && Long.compare(this.size * 32L ^ Long.MIN_VALUE, capacity * 25L ^ Long.MIN_VALUE) <= 0) {
                     // Many deleted slots: rehash in place instead of growing
                     long[] table = this.control;
                     int tableCapacity = this.tableMask;
                     int[] tableKeys = this.keys;
                     int[] tableValues = this.values;
                     int groupCount = tableCapacity + 7 >> 3;

                     for(int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                        long fullBits = table[groupIndex] & -9187201950435737472L;
                        // For each byte, a full slot becomes 254 (still to be placed) and an
                        // empty, deleted or marker byte becomes 128: a byte with bit 7 set gives
                        // 0x7F + 0x01 = 0x80, and a full byte gives 0xFF & 0xFE = 0xFE.
                        table[groupIndex] = 0xfefefefefefefefeL & ~fullBits + (fullBits >>> 7);
                     }

                     int lastIndex = ArrayUtils.countSlots(table);
                     // Writes a 0xFF top byte into the word before lastIndex and copies word 0
                     // into word lastIndex so that wrap-around reads see the new bytes.
                     table[lastIndex - 1] = table[lastIndex - 1] & 0xffffffffffffffL | 0xff00000000000000L;
                     table[lastIndex] = table[0];
                     int index = 0;

                     while(index != tableCapacity) {
                        int word = index >> 3;
                        long wordBits = table[word];
                        int shift = (index & 7) << 3;
                        long slotState = wordBits >> shift & 255L;
                        // Only bytes marked 254 in the pass above still need placing; empty slots
                        // and slots already placed are skipped.
                        if (slotState == 128L || slotState != 254L) {
                           ++index;
                           continue;
                        }

                        int movedScrambled = tableKeys[index] * -862048943;
                        int movedHash = movedScrambled ^ movedScrambled << 16;
                        int movedHash1 = movedHash >>> 7;
                        int newSlot = this.findEmptySlot(movedHash1);
                        int probeStart = movedHash1 & tableCapacity;
                        // If the new slot and the current slot fall in the same 8-slot step of
                        // this key's probe path, lookups reach the entry either way, so it stays
                        // where it is and only its tag is written.
                        if ((newSlot - probeStart & tableCapacity) / 8 == (index - probeStart & tableCapacity) / 8) {
                           table[word] = table[word] & ~(255L << shift) | (long)(movedHash & 0x7f) << shift;
                           table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                           ++index;
                           continue;
                        }

                        int newWord = newSlot >> 3;
                        long newWordBits = table[newWord];
                        int newShift = (newSlot & 7) << 3;
                        // The target is empty: key and value move there and the old slot becomes
                        // empty.
                        if ((newWordBits >> newShift & 255L) == 128L) {
                           table[newWord] = (long)(movedHash & 0x7f) << newShift | newWordBits & ~(255L << newShift);
                           table[word] = table[word] & ~(255L << shift) | 128L << shift;
                           tableKeys[newSlot] = tableKeys[index];
                           tableKeys[index] = 0;
                           tableValues[newSlot] = tableValues[index];
                           tableValues[index] = 0;
                        } else {
                           // The target still holds an entry waiting to be placed, so the two
                           // entries swap and index steps back, which makes the swapped-in entry
                           // the next one handled.
                           table[newWord] = (long)(movedHash & 0x7f) << newShift | newWordBits & ~(255L << newShift);
                           int swappedKey = tableKeys[newSlot];
                           tableKeys[newSlot] = tableKeys[index];
                           tableKeys[index] = swappedKey;
                           int swappedValue = tableValues[newSlot];
                           tableValues[newSlot] = tableValues[index];
                           tableValues[index] = swappedValue;
                           --index;
                        }

                        // Keeps the wrap-around word in step with word 0 after each change.
                        table[table.length - 1] = table[0] & 0xffffffffffffffL | 0x8000000000000000L;
                        ++index;
                     }

                     // The pass turned deleted slots back into empty ones, so growthLeft is
                     // recomputed from size.
                     this.growthLeft = HashCapacity.maxLoad(this.tableMask) - this.size;
                  } else {
                     int newCapacity = HashCapacity.grownCapacity(this.tableMask);
                     long[] oldControl = this.control;
                     int[] oldKeys = this.keys;
                     int[] oldValues = this.values;
                     int oldCapacity = this.tableMask;
                     this.initializeStorage(newCapacity);
                     long[] newControl = this.control;
                     int[] newKeys = this.keys;
                     int[] newValues = this.values;
                     int newMask = this.tableMask;

                     for(int oldSlot = 0; oldSlot < oldCapacity; ++oldSlot) {
                        // Only full old slots are reinserted; the new table has no deleted bytes
                        // and keys are unique, so findEmptySlot returns an empty slot and no key
                        // comparison is needed.
                        if ((oldControl[oldSlot >> 3] >> ((oldSlot & 7) << 3) & 255L) < 128L) {
                           int movedKey = oldKeys[oldSlot];
                           int movedScrambled = movedKey * -862048943;
                           int movedHash = movedScrambled ^ movedScrambled << 16;
                           int newSlot = this.findEmptySlot(movedHash >>> 7);
                           int newWord = newSlot >> 3;
                           int newShift = (newSlot & 7) << 3;
                           newControl[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newControl[newWord] = newControl[newWord] & ~(255L << newShift) | (long)(movedHash & 0x7f) << newShift;
                           newKeys[newSlot] = movedKey;
                           newValues[newSlot] = oldValues[oldSlot];
                        }
                     }
                  }

                  // target was an index in the old layout, so the slot is found again after the
                  // rehash or resize.
                  target = this.findEmptySlot(hash1);
               }

               ++this.size;
               int previousGrowth = this.growthLeft;
               long[] currentControl = this.control;
               int targetWord = target >> 3;
               long targetBits = currentControl[targetWord];
               int targetShift = (target & 7) << 3;
               // Only an empty target uses up growth; reusing a deleted slot leaves growthLeft
               // unchanged.
               this.growthLeft = previousGrowth - ((targetBits >> targetShift & 255L) == 128L ? 1 : 0);
               int currentMask = this.tableMask;
               // Also stores the word at its mirror position: with tableMask 15, slot 3 gives (12
               // + 7) >> 3 = 2, the wrap-around word, while slot 10 gives (3 + 7) >> 3 = 1, the
               // same word.
               currentControl[(target - 7 & currentMask) + (currentMask & 7) >> 3] = currentControl[targetWord] = targetBits & ~(255L << targetShift) | hash2Bits << targetShift;
               slot = ~target;
            }

            // The insert path negates the slot and the negation is undone here; both paths then
            // write key and value at slot, so an existing key keeps its slot and size stays the
            // same.
            if (slot < 0) {
               slot = ~slot;
            }

            this.keys[slot] = key;
            this.values[slot] = value;
            return;
         }
      }
   }

   @Override
   public final int hashCode() {
      int[] keys = this.keys;
      int[] values = this.values;
      long[] metadata = this.control;
      int lastIndex = metadata.length - 2;
      if (lastIndex >= 0) {
         int groupIndex = 0;
         int hash = 0;

         while(true) {
            long group = metadata[groupIndex];
            if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
               int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);

               for(int offset = 0; offset < slotsInGroup; ++offset) {
                  if ((255L & group) < 128L) {
                     int slot = (groupIndex << 3) + offset;
                     int key = keys[slot];
                     // Adds value ^ key for each entry, so the result does not depend on slot
                     // order, and equal maps hash the same even when their layouts differ.
                     hash += values[slot] ^ key;
                  }

                  group >>= 8;
               }

               if (slotsInGroup != 8) {
                  return hash;
               }
            }

            if (groupIndex == lastIndex) {
               return hash;
            }

            ++groupIndex;
         }
      }

      return 0;
   }

   @Override
   public final String toString() {
      // An empty map prints {}; otherwise pairs print as key=value in slot order, for example
      // {1=2, 3=4}, with a separator only while written is below size.
      if (this.size == 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append('{');
         int[] keys = this.keys;
         int[] values = this.values;
         long[] metadata = this.control;
         int lastIndex = metadata.length - 2;
         if (lastIndex >= 0) {
            int groupIndex = 0;
            int written = 0;

            while(true) {
               long group = metadata[groupIndex];
               if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                  int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);

                  for(int offset = 0; offset < slotsInGroup; ++offset) {
                     if ((255L & group) < 128L) {
                        int slot = (groupIndex << 3) + offset;
                        int key = keys[slot];
                        int value = values[slot];
                        builder.append(key);
                        builder.append("=");
                        builder.append(value);
                        ++written;
                        if (written < this.size) {
                           builder.append(", ");
                        }
                     }

                     group >>= 8;
                  }

                  if (slotsInGroup != 8) {
                     break;
                  }
               }

               if (groupIndex == lastIndex) {
                  break;
               }

               ++groupIndex;
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}

package unnamed

fun slotIterator(owner: SetWrapper, cursor: SlotCursor): Iterator<Any?> = iterator {
    val set = owner.parent
    val metadata = set.metadata
    // Fewer than two metadata words means no groups, so nothing is yielded.
    val lastGroup = metadata.size - 2
    if (lastGroup < 0) {
        return@iterator
    }
    var group = 0
    while (true) {
        var word = metadata[group]
        // Groups in which no slot is full are skipped
        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // The last group may hold fewer than eight slots
            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
            for (slot in 0 until slotCount) {
                // A control byte below 0x80 marks a full slot
                if ((word and 0xffL) < 128L) {
                    // For example, group 2, slot 3 gives index 19.
                    val index = (group shl 3) + slot
                    // Set before the yield so the cursor names the element just returned.
                    cursor.current = index
                    yield(owner.parent.elements[index])
                }
                // Moves the next slot's control byte into the low byte.
                word = word shr 8
            }
            if (slotCount != 8) {
                return@iterator
            }
        }
        if (group == lastGroup) {
            return@iterator
        }
        group++
    }
}

package unnamed

// 0x8080808080808080: the high bit of every control byte in a metadata word.
private const val EmptyOrDeletedMask = -0x7f7f7f7f7f7f7f80L

suspend fun scanMapEntries(holder: ScatterMapHolder, collector: Collector) {
    // forEachFullSlot is inline, so the suspending emit can run inside its block.
    forEachFullSlot(holder.map.metadata) { slot ->
        val storage = holder.map
        collector.emit(MapEntry(storage.keys[slot], storage.values[slot]))
    }
}

suspend fun scanMapKeys(holder: ScatterMapHolder, collector: Collector) {
    val storage = holder.map
    val keys = storage.keys

    forEachFullSlot(storage.metadata) { slot ->
        collector.emit(keys[slot])
    }
}

suspend fun scanSetElements(collection: AbstractCollectionBase, collector: Collector) {
    val set = collection.set
    val elements = set.elements

    forEachFullSlot(set.metadata) { slot ->
        collector.emit(elements[slot])
    }
}

suspend fun scanMapValues(holder: MapHolder, collector: Collector) {
    val storage = holder.map
    val values = storage.values

    forEachFullSlot(storage.metadata) { slot ->
        collector.emit(values[slot])
    }
}

// Visits full slots group by group; a control byte below 0x80 marks a full slot.
// Groups holding only empty or deleted slots are skipped, and the last group holds seven slots.
private inline fun forEachFullSlot(controlWords: LongArray, block: (Int) -> Unit) {
    // The final control word is never scanned as a group; with fewer than two words nothing is
    // visited.
    val lastGroup = controlWords.size - 2
    if (lastGroup < 0) return

    for (group in 0..lastGroup) {
        var word = controlWords[group]
        if (((word.inv() shl 7) and word and EmptyOrDeletedMask) != EmptyOrDeletedMask) {
            // For group == lastGroup, inv of 0 is -1 and ushr 31 gives 1, so 7; earlier groups
            // give 8.
            val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
            for (index in 0 until slotsInGroup) {
                if ((word and 0xFFL) < 128L) {
                    // Group 2, index 5 gives slot 21.
                    block((group shl 3) + index)
                }
                word = word shr 8
            }
            // Only the last group has seven slots, so the scan ends here.
            if (slotsInGroup != 8) return
        }
    }
}

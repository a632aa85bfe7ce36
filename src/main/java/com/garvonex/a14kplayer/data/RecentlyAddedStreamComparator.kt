/*
 * Sorts streams by descending added, so added 200 precedes 100.
 */
package com.garvonex.a14kplayer.data

class RecentlyAddedStreamComparator<T> : Comparator<ScoredStream> {
    override fun compare(o1: ScoredStream, o2: ScoredStream): Int = 
        (compareValues(o2.added, o1.added))
}

/*
 * Sorts series newest first: added 200 comes before added 100.
 */
package com.garvonex.a14kplayer.data

class RecentlyAddedSeriesComparator<T> : Comparator<ScoredSeries> {
    override fun compare(o1: ScoredSeries, o2: ScoredSeries): Int = 
        (compareValues(o2.added, o1.added))
}

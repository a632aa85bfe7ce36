/*
 * Orders episodes ascending by episodeNum; a null episode throws NullPointerException.
 */
package com.garvonex.a14kplayer.data

class EpisodeNumComparator<T> : Comparator<Episode> {
    override fun compare(o1: Episode?, o2: Episode?): Int = (compareValues(o1!!.episodeNum, o2!!.episodeNum))
}

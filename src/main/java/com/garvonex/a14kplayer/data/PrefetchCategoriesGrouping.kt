package com.garvonex.a14kplayer.data

/** Groups streams by their category group. */
class PrefetchCategoriesGrouping(private val source: Iterable<IptvStream>) : Grouping<IptvStream, String> {
    override fun sourceIterator() = source.iterator()
    /**
     * Streams with the same group string share one key in the grouping.
     */
    override fun keyOf(element: IptvStream): String = element.group
}

/*
 * Lets a stream collection be grouped by each stream's group string with Grouping operations such
 * as eachCount or fold.
 */
package com.garvonex.a14kplayer.data

import kotlin.collections.Grouping

class GroupingByIptvGroup(private val source: Iterable<IptvStream>) :
        Grouping<IptvStream, String> {
        override fun keyOf(element: IptvStream): String = element.group
        override fun sourceIterator(): Iterator<IptvStream> = source.iterator()
    }

/*
 * A category's id and name, with count defaulting to zero.
 */
package com.garvonex.a14kplayer.data

data class XtreamCategory(
    val id   : String,
    val name : String,
    val count: Int = 0
)

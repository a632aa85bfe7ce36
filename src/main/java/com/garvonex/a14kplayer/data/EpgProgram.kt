/*
 * Holds one guide entry's title, description, and start and end times as strings.
 */
package com.garvonex.a14kplayer.data

data class EpgProgram(
    val title: String,
    val description: String,
    val start: String,
    val end: String
)

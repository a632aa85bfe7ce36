/*
 * Player settings whose defaults turn hardware acceleration on, use MEDIUM buffer size and leave
 * auto-play next off.
 */
package com.garvonex.a14kplayer.data

data class PlayerSettings(
    val hardwareAcceleration: Boolean = true,
    val bufferSize: BufferSize = BufferSize.MEDIUM,
    val autoPlayNext: Boolean = false
)

/*
 * Immutable snapshot of player state for the UI; the defaults describe an idle player with no
 * error.
 */
package com.garvonex.a14kplayer.data

data class PlaybackUiState(
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val isEnded: Boolean = false,
    val error: String? = null,
    val currentStreamName: String = "",
    val switchToVlc: Boolean = false,
)

package com.garvonex.a14kplayer.data

// ─── VOD detailed info ─────────────────────
data class VodInfo(
    val title    : String,
    val plot     : String,
    val cast     : String,
    val director : String,
    val genre    : String,
    val releaseDate : String,
    val rating       : String,
    val posterUrl    : String,
    val backdropUrl  : String,
    val containerExtension: String,
    val streamId   : String
)

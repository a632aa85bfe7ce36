package com.garvonex.a14kplayer.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Downloaded content metadata
 */
@Entity(tableName = "downloaded_movies", indices = [Index(value = ["id"]), Index(value = ["downloadedAt"])])
data class DownloadedMovie(
    @PrimaryKey
    val id: String,
    val title: String,
    val filePath: String,  // Local file path
    val thumbnailUrl: String,
    val downloadedAt: Long = System.currentTimeMillis(),
    val fileSize: Long = 0,
    val isSeries: Boolean = false
)

typealias DownloadedMovieEntity = DownloadedMovie

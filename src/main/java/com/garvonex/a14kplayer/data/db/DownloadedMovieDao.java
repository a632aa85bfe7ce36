package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;


public interface DownloadedMovieDao {
    /**
     * The flag matches the isSeries column: true selects series entries, false the rest.
     */
    Object countByType(boolean z, Continuation continuation);

    Object delete(DownloadedMovie downloadedMovie, Continuation continuation);

    Object getByFilePath(String str, Continuation continuation);

    Object getById(String str, Continuation continuation);

    Object getByType(boolean z, Continuation continuation);

    Object getByUrl(String str, Continuation continuation);

    Object insert(DownloadedMovie downloadedMovie, Continuation continuation);

    Flow<List<DownloadedMovie>> observeAll();
}

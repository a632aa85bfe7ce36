package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;


/**
 * Each method returns its result, or the coroutine suspension marker.
 */
public interface PendingDownloadDao {
    Object deleteById(String id, Continuation continuation);

    Object getById(String id, Continuation continuation);

    Object insert(PendingDownload download, Continuation continuation);
}

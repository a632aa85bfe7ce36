package com.garvonex.a14kplayer.data.db;

import unnamed.Continuation2;

/**
 * Each method returns its result, or the coroutine suspension marker.
 */
public interface PendingDownloadDao {
    Object deleteById(String id, Continuation2 continuation);

    Object getById(String id, Continuation2 continuation);

    Object insert(PendingDownload download, Continuation2 continuation);
}

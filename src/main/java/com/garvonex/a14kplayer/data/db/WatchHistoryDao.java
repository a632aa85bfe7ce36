package com.garvonex.a14kplayer.data.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.Continuation2;

/**
 * observeAll emits a fresh list on each change, and getById yields null when nothing matches.
 */
public interface WatchHistoryDao {
    Object deleteById(String streamId, Continuation2 continuation);

    Object getById(String streamId, Continuation2 continuation);

    Object insert(WatchHistory watchHistory, Continuation2 continuation);

    Flow<List<WatchHistory>> observeAll();
}

package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;


/**
 * observeAll emits a fresh list on each change, and getById yields null when nothing matches.
 */
public interface WatchHistoryDao {
    Object deleteById(String streamId, Continuation continuation);

    Object getById(String streamId, Continuation continuation);

    Object insert(WatchHistory watchHistory, Continuation continuation);

    Flow<List<WatchHistory>> observeAll();
}

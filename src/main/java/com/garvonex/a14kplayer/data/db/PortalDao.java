package com.garvonex.a14kplayer.data.db;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.Continuation2;

/**
 * Suspending methods return the result or the suspension marker. getById yields null for an
 * unknown id.
 */
public interface PortalDao {
    Object count(Continuation2 continuation);

    Object deleteAll(Continuation2 continuation);

    Object deleteById(String id, Continuation2 continuation);

    Object getById(String id, Continuation2 continuation);

    Flow<List<PortalEntity>> observeAll();

    /**
     * Inserts, or replaces the whole row when the key already exists.
     */
    Object upsert(PortalEntity portal, Continuation2 continuation);
}

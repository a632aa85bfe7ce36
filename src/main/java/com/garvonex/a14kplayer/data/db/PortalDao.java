package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;


/**
 * Suspending methods return the result or the suspension marker. getById yields null for an
 * unknown id.
 */
public interface PortalDao {
    Object count(Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object deleteById(String id, Continuation continuation);

    Object getById(String id, Continuation continuation);

    Flow<List<PortalEntity>> observeAll();

    /**
     * Inserts, or replaces the whole row when the key already exists.
     */
    Object upsert(PortalEntity portal, Continuation continuation);
}

package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;


/**
 * Lookups and deletes are scoped by portalId and type. Each method returns its result or the
 * suspension marker.
 */
public interface StreamCacheDao {
    Object deleteByCategory(String portalId, String type, String categoryId, Continuation continuation);

    Object deleteByPortalAndType(String portalId, String type, Continuation continuation);

    Object getByCategory(String portalId, String type, String categoryId, Continuation continuation);

    Object insertAll(List<StreamCacheEntity> items, Continuation continuation);

    Object searchByName(String portalId, String type, String query, int limit, Continuation continuation);
}

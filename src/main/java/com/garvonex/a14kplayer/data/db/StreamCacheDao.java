package com.garvonex.a14kplayer.data.db;

import java.util.List;

import unnamed.Continuation2;

/**
 * Lookups and deletes are scoped by portalId and type. Each method returns its result or the
 * suspension marker.
 */
public interface StreamCacheDao {
    Object deleteByCategory(String portalId, String type, String categoryId, Continuation2 continuation);

    Object deleteByPortalAndType(String portalId, String type, Continuation2 continuation);

    Object getByCategory(String portalId, String type, String categoryId, Continuation2 continuation);

    Object insertAll(List<StreamCacheEntity> items, Continuation2 continuation);

    Object searchByName(String portalId, String type, String query, int limit, Continuation2 continuation);
}

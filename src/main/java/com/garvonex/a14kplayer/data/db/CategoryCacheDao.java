package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;


/**
 * DAO over category_cache, the table whose rows are keyed by id and carry portalId and type.
 */
public abstract interface CategoryCacheDao {
    
    /**
     * Every method here suspends: the result arrives through the continuation, and the Object
     * return may be the suspension marker.
     */
    public abstract java.lang.Object deleteByPortalAndType(java.lang.String portalId, java.lang.String type,
    Continuation $completion);
    
    public abstract java.lang.Object getByPortalAndType(java.lang.String portalId, java.lang.String type,
    Continuation $completion);
    
    public abstract java.lang.Object getCategoriesBySection(java.lang.String portalId, java.lang.String type,
    Continuation $completion);
    
    public abstract java.lang.Object insertAll(List<CategoryCacheEntity> categories,
    Continuation $completion);
    
    public abstract java.lang.Object updateCategoryCount(java.lang.String id, int count,
    Continuation $completion);
}

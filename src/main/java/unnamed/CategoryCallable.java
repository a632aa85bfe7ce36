/*
 * Binds a portal id and a type to one category-cache query that runs on a database connection.
 * invoke passes that connection, with both values, to the matching static runner on
 * CategoryCacheDao_Impl.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.CategoryCacheDao_Impl;

/**
 * A category cache query on portal id and type; kind picks the query.
 */
public final class CategoryCallable implements Function1 {
    public final String portalId;
    public final String type;
    public final int kind;

    public CategoryCallable(String portalId, String type, int kind) {
        this.portalId = portalId;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Kind 0 reads the rows and 1 deletes them; every other value runs the section query.
        switch (kind) {
            case 0:
                return CategoryCacheDao_Impl.runGetByPortalAndType(portalId, type, (SQLiteConnection) connection);
            case 1:
                return CategoryCacheDao_Impl.runDeleteByPortalAndType(portalId, type, (SQLiteConnection) connection);
            default:
                return CategoryCacheDao_Impl.runGetCategoriesBySection(portalId, type, (SQLiteConnection) connection);
        }
    }
}

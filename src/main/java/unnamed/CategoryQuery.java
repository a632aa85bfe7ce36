/*
 * Binds a portal id, a type and a category id to one stream-cache query that runs on a database
 * connection. invoke forwards all three values, with the connection, to StreamCacheDao_Impl.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl;

/**
 * A stream cache query on one category; kind 0 deletes, 1 lists.
 */
public final class CategoryQuery implements Function1 {
    public final String portalId;
    public final String type;
    public final String categoryId;
    public final int kind;

    public CategoryQuery(String portalId, String type, String categoryId, int kind) {
        this.portalId = portalId;
        this.type = type;
        this.categoryId = categoryId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Only kind 0 deletes; every other kind lists the category's rows, not just 1.
        switch (kind) {
            case 0:
                return StreamCacheDao_Impl.runDeleteByCategory(portalId, type, categoryId, (SQLiteConnection) connection);
            default:
                return StreamCacheDao_Impl.runGetByCategory(portalId, type, categoryId, (SQLiteConnection) connection);
        }
    }
}

/*
 * Carries the four arguments of one name search until the search is run with a database
 * connection. It then hands them and the connection to StreamCacheDao_Impl.runSearchByName and
 * returns that result as it is.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.StreamCacheDao_Impl;

/**
 * The stream cache's searchByName block.
 */
public final class SearchQuery implements Function1 {
    public final String portalId;
    public final String type;
    public final String query;
    public final int limit;

    public SearchQuery(String portalId, String type, String query, int limit) {
        this.portalId = portalId;
        this.type = type;
        this.query = query;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object connection) {
        // The connection arrives as Object through Function1's erased signature, so anything but a
        // SQLiteConnection fails here with ClassCastException.
        return StreamCacheDao_Impl.runSearchByName(portalId, type, query, limit, (SQLiteConnection) connection);
    }
}

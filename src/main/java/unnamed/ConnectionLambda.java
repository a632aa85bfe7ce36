/*
 * Runs one DAO query body against the SQLite connection passed to invoke. The query is chosen by
 * kind: 3 to 6 pick notification queries, and 11 or 12 pick portal queries. Any other kind runs
 * the portal observe-all query. The argument must be an SQLiteConnection, or the cast throws.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.NotificationDao_Impl;
import com.garvonex.a14kplayer.data.db.PortalDao_Impl;

/**
 * A DAO query that needs only the connection; kind picks the query.
 */
public final class ConnectionLambda implements Function1 {
    /**
     * Set once in the constructor, so an instance always runs the same query.
     */
    public final int kind;

    public ConnectionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // The default branch catches every unlisted kind, e.g. 0 or 7 also runs runObserveAll.
        switch (kind) {
            case 3:
                return NotificationDao_Impl.runDeleteAll((SQLiteConnection) connection);
            case 4:
                return NotificationDao_Impl.runUnreadCount((SQLiteConnection) connection);
            case 5:
                return NotificationDao_Impl.runGetAll((SQLiteConnection) connection);
            case 6:
                return NotificationDao_Impl.runMarkAllRead((SQLiteConnection) connection);
            case 11:
                return PortalDao_Impl.runCount((SQLiteConnection) connection);
            case 12:
                return PortalDao_Impl.runDeleteAll((SQLiteConnection) connection);
            default:
                return PortalDao_Impl.runObserveAll((SQLiteConnection) connection);
        }
    }
}

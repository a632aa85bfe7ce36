/*
 * Runs one of four DAO queries keyed by a single string, on the SQLiteConnection passed to invoke,
 * and returns that query's result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.PendingDownloadDao_Impl;
import com.garvonex.a14kplayer.data.db.PortalDao_Impl;

/**
 * A DAO query on one text key; kind picks the query.
 */
public final class StringArgLambda implements Function1 {
    public final String arg;
    public final int kind;

    public StringArgLambda(String arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Kinds 13 and 14 read or delete a pending download, and 15 reads a portal. Any other
        // kind, including an unknown one, deletes the portal with that id.
        switch (kind) {
            case 13:
                return PendingDownloadDao_Impl.runGetById(arg, (SQLiteConnection) connection);
            case 14:
                return PendingDownloadDao_Impl.runDeleteById(arg, (SQLiteConnection) connection);
            case 15:
                return PortalDao_Impl.runGetById(arg, (SQLiteConnection) connection);
            default:
                return PortalDao_Impl.runDeleteById(arg, (SQLiteConnection) connection);
        }
    }
}

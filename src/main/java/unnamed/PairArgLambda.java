/*
 * Holds an untyped DAO, an untyped entity and a kind as a Function1. Invoke casts the connection
 * and, by kind, both objects to one DAO's concrete types, then returns that static method's
 * result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.NotificationDao_Impl;
import com.garvonex.a14kplayer.data.db.NotificationEntity;
import com.garvonex.a14kplayer.data.db.PendingDownload;
import com.garvonex.a14kplayer.data.db.PendingDownloadDao_Impl;
import com.garvonex.a14kplayer.data.db.PortalDao_Impl;
import com.garvonex.a14kplayer.data.db.PortalEntity;

/**
 * A DAO write of one entity through the DAO's insert adapter; kind picks the DAO.
 */
public final class PairArgLambda implements Function1 {
    public final Object dao;
    public final Object entity;
    public final int kind;

    public PairArgLambda(Object dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Kind 1 needs a NotificationDao_Impl with a NotificationEntity, and kind 3 a
        // PendingDownloadDao_Impl with a PendingDownload. Any other kind, such as 0 or 2, takes
        // the PortalDao_Impl upsert, so a mismatched pair fails with ClassCastException.
        switch (kind) {
            case 1:
                return NotificationDao_Impl.runInsert((NotificationDao_Impl) dao, (NotificationEntity) entity, (SQLiteConnection) connection);
            case 3:
                return PendingDownloadDao_Impl.runInsert((PendingDownloadDao_Impl) dao, (PendingDownload) entity, (SQLiteConnection) connection);
            default:
                return PortalDao_Impl.runUpsert((PortalDao_Impl) dao, (PortalEntity) entity, (SQLiteConnection) connection);
        }
    }
}

/*
 * Binds one NotificationEntity onto the six placeholders of an INSERT OR IGNORE into
 * notifications, in the column order the query lists. The Object overload casts its argument and
 * delegates to the typed bind.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class NotificationDao_Impl$1 extends EntityInsertAdapter {
    public void bind(SQLiteStatement statement, NotificationEntity entity) {
        statement.bindLong(1, entity.getId());
        String fcmMessageId = entity.getFcmMessageId();
        // fcmMessageId is the only nullable field, so it is bound as SQL NULL when absent.
        if (fcmMessageId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, fcmMessageId);
        }
        statement.bindText(3, entity.getTitle());
        statement.bindText(4, entity.getBody());
        statement.bindLong(5, entity.getReceivedAt());
        statement.bindLong(6, (long) (entity.isRead() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL rather than a literal 0. OR IGNORE skips a row that
        // breaks a constraint, such as a duplicate key, and keeps the existing row.
        return "INSERT OR IGNORE INTO `notifications` (`id`,`fcmMessageId`,`title`,`body`,`receivedAt`,`isRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (NotificationEntity) entity);
    }
}

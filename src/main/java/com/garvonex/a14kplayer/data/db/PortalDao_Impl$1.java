/*
 * Binds one PortalEntity onto the seven placeholders of an INSERT OR REPLACE into portals,
 * following the column order in the query. The Object overload casts its argument and delegates to
 * the typed bind.
 */
package com.garvonex.a14kplayer.data.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class PortalDao_Impl$1 extends EntityInsertAdapter {
    public void bind(SQLiteStatement statement, PortalEntity entity) {
        statement.bindText(1, entity.getId());
        statement.bindText(2, entity.getPanelType());
        statement.bindText(3, entity.getServerUrl());
        statement.bindText(4, entity.getUsername());
        // Every text field, password included, is bound with bindText and has no null branch.
        statement.bindText(5, entity.getPassword());
        statement.bindText(6, entity.getDisplayName());
        statement.bindLong(7, entity.getAddedAt());
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes this an upsert: a row whose key conflicts is replaced by the new
        // values.
        return "INSERT OR REPLACE INTO `portals` (`id`,`panelType`,`serverUrl`,`username`,`password`,`displayName`,`addedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        bind(statement, (PortalEntity) entity);
    }
}

package unnamed;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.CategoryCacheDao_Impl;

/**
 * The category cache's insertAll block.
 */
public final class FocusChangeLambda implements Function1 {
    public final CategoryCacheDao_Impl dao;
    public final List list;
    public final int kind;

    public FocusChangeLambda(CategoryCacheDao_Impl dao, List list, int kind) {
        this.dao = dao;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return CategoryCacheDao_Impl.runInsertAll(dao, list, (SQLiteConnection) connection);
    }
}

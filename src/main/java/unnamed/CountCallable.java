/*
 * Runs the category cache's count update with the id and count captured at construction, using the
 * SQLiteConnection passed to invoke.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.CategoryCacheDao_Impl;

/**
 * The category cache's updateCategoryCount block.
 */
public final class CountCallable implements Function1 {
    public final int count;
    public final String id;

    public CountCallable(int count, String id) {
        this.count = count;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        // The DAO takes id before count, the reverse of the constructor's order.
        return CategoryCacheDao_Impl.runUpdateCategoryCount(id, count, (SQLiteConnection) connection);
    }
}

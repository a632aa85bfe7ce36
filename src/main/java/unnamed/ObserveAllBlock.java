/*
 * Casts its argument to SQLiteConnection and returns runObserveAll's result for it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.WatchHistoryDao_Impl;

/**
 * The watch history's observeAll query.
 */
public final class ObserveAllBlock implements Function1 {
    public final int kind;

    public ObserveAllBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // An argument that is not a SQLiteConnection fails the cast before the DAO is reached.
        return WatchHistoryDao_Impl.runObserveAll((SQLiteConnection) connection);
    }
}

/*
 * Holds an integer id and a kind as a Function1 whose invoke casts its argument to
 * SQLiteConnection and passes both to a static NotificationDao_Impl method.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import com.garvonex.a14kplayer.data.db.NotificationDao_Impl;

/**
 * A DAO write on one integer id; kind picks the query.
 */
public final class IntArgLambda implements Function1 {
    public final int arg;
    public final int kind;

    public IntArgLambda(int arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Kind 4 runs runMarkRead; any other kind falls to runDelete.
        switch (kind) {
            case 4:
                return NotificationDao_Impl.runMarkRead(arg, (SQLiteConnection) connection);
            default:
                return NotificationDao_Impl.runDelete(arg, (SQLiteConnection) connection);
        }
    }
}

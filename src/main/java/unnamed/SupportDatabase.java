/*
 * Defines a database handle contract covering transactions, statement compilation, SQL execution,
 * queries through SupportSQLiteQuery or plain strings, row updates and yielding under contention.
 * It closes through Closeable.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteQuery;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;
import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    ScheduledTask compileStatement(String str);

    void execSQL(String str);

    void execSQLWithArgs(Object[] objArr);

    void endTransaction();

    boolean isInTransaction();

    boolean isOpen();

    Cursor query(SupportSQLiteQuery query);

    /**
     * The CancellationSignal lets a caller cancel the query while it runs.
     */
    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    Cursor queryString(String str);

    void releaseResources();

    void setTransactionSuccessful();

    int updateRows(ContentValues contentValues, Object[] objArr);

    boolean yieldIfContended();
}

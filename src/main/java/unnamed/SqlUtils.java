package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * SQLite.execSQL with the statement first and the connection second.
 */
public final class SqlUtils {
    public static void execSql(String sql, SQLiteConnection connection) {
        SQLite.execSQL(connection, sql);
    }
}

package unnamed;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;

/**
 * Reads a table's shape from the open database (TableInfo.read with the table name first).
 */
public final class TableInfoReader {
    public static TableSpec read(String tableName, SQLiteConnection connection) {
        return new TableSpec(TableInfo.read(connection, tableName));
    }
}

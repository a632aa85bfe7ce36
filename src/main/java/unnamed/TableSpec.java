/*
 * Wraps a Room TableInfo so that two table shapes compare, hash and print exactly as TableInfo
 * does. The map constructor takes each ColumnSpec's column into a LinkedHashMap, which keeps the
 * caller's key order, and passes the foreign-key and index sets through unchanged.
 */
package unnamed;

import androidx.room.util.TableInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table's expected or found shape, compared through Room's TableInfo.
 */
public final class TableSpec {
    public final TableInfo info;

    public TableSpec(TableInfo info) {
        this.info = info;
    }

    public TableSpec(String name, Map<String, ColumnSpec> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new LinkedHashMap<>();
        for (Map.Entry<String, ColumnSpec> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        info = new TableInfo(name, realColumns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        // Only another TableSpec can be equal; a bare TableInfo never is.
        return other instanceof TableSpec && info.equals(((TableSpec) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}

package unnamed;

import androidx.room.util.TableInfo;

/**
 * Room's TableInfo.Column built from the arguments in the order the schema check passes them:
 * primary-key position, name, type, default value, NOT NULL flag, origin.
 */
public final class ColumnSpec {
    public final TableInfo.Column column;

    public ColumnSpec(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}

/*
 * Declares a closable statement over result rows: bind parameters by index, advance with step,
 * read columns by index, and reset for reuse.
 */
package unnamed;

public interface RowCursor extends AutoCloseable {
    void bindLong(int i, long j);

    void bindNull(int i);

    void bindText(int i, String str);

    int getColumnCount();

    String getColumnName(int i);

    String getText(int i);

    boolean hasRow();

    boolean isNull(int i);

    long getLong(int i);

    void reset();

    boolean step();
}

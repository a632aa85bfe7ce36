/*
 * Declares a SupportSQLiteProgram that can also be run, with a priority and a timeout in
 * milliseconds.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface ScheduledTask extends SupportSQLiteProgram {
    void execute();

    int getPriority();

    long getTimeoutMillis();
}

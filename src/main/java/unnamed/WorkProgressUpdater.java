/*
 * Holds a WorkDatabase and a task executor given at construction, and has no methods of its own.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    /**
     * Built once at class load by Logger.tagWithPrefix.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    /**
     * Takes a WorkManagerTaskExecutor but keeps it through the wider TaskExecutor type.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, WorkManagerTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}

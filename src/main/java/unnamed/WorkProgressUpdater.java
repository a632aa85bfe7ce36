package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskRunner taskExecutor;

    /**
     * Takes a WorkTaskRunner but keeps it through the wider TaskRunner type.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, WorkTaskRunner taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}

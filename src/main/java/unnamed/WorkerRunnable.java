/*
 * Base runnable for WorkManager background steps: run calls the subclass's doWork and records
 * success or the thrown failure in operation. The static cancelWork marks a work and everything
 * depending on it as cancelled in the database. It then stops only that work in the processor and
 * tells every listener.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.List;

public abstract class WorkerRunnable implements Runnable {
    /**
     * Receives SUCCESS or an OperationFailure when run finishes.
     */
    public final ImmutableLongArray0 operation = new ImmutableLongArray0(0);

    // Cancels the work and every work that depends on it, then stops it in the processor and the listeners.
    public static void cancelWork(WorkerRecord workerRecord, String str) {
        WorkDatabase workDatabase = workerRecord.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList<>();
        linkedList.add(str);
        // Walks the dependency graph breadth first from str. There is no visited set, so a work
        // reachable along two paths is visited once per path.
        while (!linkedList.isEmpty()) {
            String workId = (String) linkedList.remove();
            WorkState state = workSpecDao.getState(workId);
            // Works that already succeeded or failed keep their state, but their dependents are
            // still queued.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                workSpecDao.setCancelledState(workId);
            }
            // Only the root id str reaches the processor and listeners below; dependents are
            // changed only in the database.
            linkedList.addAll(dependencyDao.getDependentWorkIds(workId));
        }
        WorkProcessor processor = workerRecord.processor;
        InstanceHolder removed;
        // The id is recorded as cancelled and its worker removed while the processor lock is held;
        // the interrupt below runs after the lock is released.
        synchronized (processor.lock) {
            WorkLogger logger = WorkLogger.get();
            String tag = WorkProcessor.TAG;
            logger.debug(tag, "Processor cancelling " + str);
            processor.cancelledIds.add(str);
            removed = processor.removeWorker(str);
        }
        WorkProcessor.interrupt(str, removed, 1);
        for (InternalQueryListener listener : (List<InternalQueryListener>) workerRecord.listeners) {
            listener.cancel(str);
        }
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            // Any Throwable, Errors included, is stored as an OperationFailure instead of
            // propagating out of run.
            doWork();
            this.operation.set(ImmutableLongArray0.SUCCESS);
        } catch (Throwable th) {
            this.operation.set(new OperationFailure(th));
        }
    }
}

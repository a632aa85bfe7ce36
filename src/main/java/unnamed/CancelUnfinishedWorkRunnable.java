/*
 * Cancels every unfinished work item registered under workName inside one database transaction.
 * Once the transaction has closed, and only if pruneWhenDone is set, it passes the configuration,
 * database and schedulers to WorkerCleanup.schedule.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;

public final class CancelUnfinishedWorkRunnable extends WorkerRunnable {
   public final WorkerRecord owner;
   public final String workName;
   public final boolean pruneWhenDone;

   public CancelUnfinishedWorkRunnable(WorkerRecord owner, String workName, boolean pruneWhenDone) {
      this.owner = owner;
      this.workName = workName;
      this.pruneWhenDone = pruneWhenDone;
   }

   @Override
   public final void doWork() {
      WorkerRecord record = this.owner;
      WorkDatabase database = record.workDatabase;
      database.beginTransaction();

      // If any cancelWork call throws, setTransactionSuccessful is skipped and the finally block
      // ends the transaction without committing it.
      try {
         Iterator ids = database.workSpecDao().getUnfinishedWorkWithName(this.workName).iterator();

         while(ids.hasNext()) {
            String id = (String)ids.next();
            WorkerRunnable.cancelWork(record, id);
         }

         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      if (this.pruneWhenDone) {
         WorkerCleanup.schedule(record.configuration, database, record.schedulers);
      }

   }
}

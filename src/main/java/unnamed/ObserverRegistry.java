/*
 * Wraps an InvalidationTracker for one RoomDatabase and keeps a map from each registered Observer
 * to its resolved table ids. Adding and removing change the map under observerLock and then tell
 * tracker.observedTables which tables gained or lost observers. The tracker reports back through
 * the notifyInvalidatedObservers reference and the onInvalidated dispatcher set in the
 * constructor.
 */
package unnamed;

import kotlin.Unit;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

public final class ObserverRegistry {
    public Intent intent;
    public SharedStateHolder sqlOpenHelper;
    public final RoomDatabase database;
    public final String[] tableNames;
    public final InvalidationTracker tracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock observerLock;
    public final InternalQuery refreshAction;
    public final InternalQuery cleanupAction;
    public final QueryHelper queryHelper;
    public final Object lock;

    public ObserverRegistry(RoomDatabase database, HashMap hashMap, HashMap hashMap2, String... strArr) {
        this.database = database;
        this.tableNames = strArr;
        this.tracker = new InvalidationTracker(database, hashMap, hashMap2, strArr, database.getUseTempTrackingTable$room_runtime_release(), new PlayerSeekReference(1, this, ObserverRegistry.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0));
        this.observerMap = new LinkedHashMap<>();
        this.observerLock = new ReentrantLock();
        this.refreshAction = new InternalQuery(this, 13);
        this.cleanupAction = new InternalQuery(this, 14);
        this.queryHelper = new QueryHelper(database);
        this.lock = new Object();


        InvalidationTracker invalidationHandler = this.tracker;
        invalidationHandler.onInvalidated = new LambdaDispatcher0(this, 18);
    }

    public final boolean addObserver(Observer observer) {
        Map map = this.observerMap;
        String[] names = observer.tables;

        InvalidationTracker tracker = this.tracker;
        // Table names are resolved to ids before the lock is taken, so the locked section only
        // touches the map.
        Pair resolved = tracker.resolveTables(names);
        String[] resolvedNames = (String[]) resolved.first;
        int[] tableIds = (int[]) resolved.second;
        OptionIndex entry = new OptionIndex(observer, tableIds, resolvedNames);
        ReentrantLock observerLock = this.observerLock;
        observerLock.lock();

        OptionIndex previous;
        try {
            // A second add of the same observer keeps the first entry and drops the new one, since
            // put returns null only for a new key.
            previous = map.containsKey(observer) ? (OptionIndex) MapHelpers.getExisting(observer, map) : (OptionIndex) map.put(observer, entry);
        } finally {
            observerLock.unlock();
        }


        // Only a first registration reaches onAdded, so table counts are never raised twice for
        // one observer. The result is true only when onAdded also reports true.
        return (previous == null) && tracker.observedTables.onAdded(tableIds);
    }

    public final LiveDataCreator createLiveData(String[] tables,
                                                boolean inTransaction, Callable computeFunction) {

        this.tracker.resolveTables(tables);
        QueryHelper helper = this.queryHelper;
        helper.getClass();
        // LiveDataCreator gets the table names as they were passed in, not the resolved ones.
        return new LiveDataCreator((RoomDatabase) helper.database, helper, inTransaction, tables, computeFunction);
    }

    public final void removeObserver(Observer observer) {
        ReentrantLock observerLock = this.observerLock;
        observerLock.lock();

        OptionIndex removed;
        try {
            removed = (OptionIndex) this.observerMap.remove(observer);
        } finally {
            observerLock.unlock();
        }


        // Removing an unknown observer does nothing. Otherwise, once outside the lock, a true
        // result from onRemoved passes an InvalidationNotifier to ArrayCopies.runBlocking.
        if (removed != null) {
            int[] tableIds = removed.indices;
            InvalidationTracker tracker = this.tracker;
            if (tracker.observedTables.onRemoved(tableIds)) {
                ArrayCopies.runBlocking(new InvalidationNotifier(this, null, 1));
            }
        }
    }

    public final Object sync(SuspendLambda continuation) {
        RoomDatabase database = this.database;
        // In compatibility mode a closed database skips the tracker and returns Unit.
        // COROUTINE_SUSPENDED from the tracker is passed back unchanged so that the caller
        // suspends.
        if (!database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal()) {
            Object result = this.tracker.sync(continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}

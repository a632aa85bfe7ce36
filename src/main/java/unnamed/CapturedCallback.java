/*
 * Keeps a target, a count and a data object from construction and serves four separate callback
 * interfaces. Each interface method casts these fields to the types it needs. The method that gets
 * called decides what target and data must be: analytics listener dispatch, a dropped-log counter
 * in SQLite, a remote-config fetch continuation, or moving an event uploader's next call time.
 * Fields of the wrong type for the method in use fail with ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class CapturedCallback implements Continuation, ListenerSet.Event, CriticalSection, DatabaseFunction {
    public final long count;
    public final Object data;
    public final Object target;

    public CapturedCallback(ConfigFetchHandler target, long count, HashMap data) {
        this.target = target;
        this.count = count;
        this.data = data;
    }

    /**
     * Assigns the fields in a different order from the first constructor but stores the same three
     * values; callers must pass types that match the interface method they will trigger.
     */
    public CapturedCallback(Object target, long count, Object data) {
        this.target = target;
        this.data = data;
        this.count = count;
    }

    @Override
    public final void invoke(Object listener) {
        // For each listener, passes the target as the event time, together with data and count, to
        // DefaultAnalyticsCollector.u.
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) this.target, this.data, this.count, (AnalyticsListener) listener);
    }

    @Override
    public final Object apply(Object database) {
        String logSource = (String) this.target;
        LogDropReason reason = (LogDropReason) this.data;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) database;
        String[] args = {logSource, Integer.toString(reason.code)};
        // Upserts one counter row per log source and reason, so it first checks whether that pair
        // already has a row.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        int exists = 0;
        try {
            if (rawQuery.getCount() > 0) {
                exists = 1;
            }
        } finally {
            // Closing in finally releases the cursor even when getCount throws.
            rawQuery.close();
        }
        long dropped = this.count;
        // With no row, count becomes the initial total (count 3 stores 3); with a row holding 5,
        // the update below raises it to 8.
        if (exists == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reason.code));
            contentValues.put("events_dropped_count", Long.valueOf(dropped));
            sQLiteDatabase.insert("log_event_dropped", (String) null, contentValues);
        } else {
            sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + dropped + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reason.code)});
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        // The completed task goes to ConfigFetchHandler.e with the captured handler, count and
        // map, and its result becomes the continuation's result.
        return ConfigFetchHandler.e((ConfigFetchHandler) this.target, this.count, (HashMap) this.data, task);
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.target;
        EventContext context = (EventContext) this.data;
        EventStore eventStore = (EventStore) uploader.eventStore;
        // The next call time is the clock's current time plus count; for example, time 1000 and
        // count 500 give 1500, which is stored for the context inside the store's critical
        // section.
        long nextCallTime = ((Clock) uploader.clock).getTime() + this.count;
        eventStore.runCriticalSection(new NextCallTimeUpdate(nextCallTime, context));
        return null;
    }
}

/*
 * Provides the app's single Room database, stored in the file a14k_player.db, and the seven DAOs
 * over it. Companion.getInstance builds the database lazily on the first call and caches it in
 * INSTANCE, and the static getInstance forwards to it.
 */
package com.garvonex.a14kplayer.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import unnamed.DatabaseBuilder;
import unnamed.RoomFactory;

public abstract class AppDatabase extends RoomDatabase {

    public abstract PortalDao portalDao();

    public abstract WatchHistoryDao watchHistoryDao();

    public abstract StreamCacheDao streamCacheDao();

    public abstract DownloadedMovieDao downloadedMovieDao();

    public abstract CategoryCacheDao categoryCacheDao();

    public abstract PendingDownloadDao pendingDownloadDao();

    public abstract NotificationDao notificationDao();

    // Kotlin callers reach the singleton as AppDatabase.getInstance(context).
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {}

        public final AppDatabase getInstance(Context context) {
            AppDatabase result = AppDatabase.INSTANCE;
            if (result == null) {
                // This is double-checked locking. Once the database is built, the first read skips
                // the lock, and the second read inside the lock stops two threads that both saw
                // null from building two databases.
                synchronized (this) {
                    result = AppDatabase.INSTANCE;
                    if (result == null) {
                        // The application context is used so the cached database doesn't keep hold
                        // of whatever Activity or Service called first.
                        DatabaseBuilder builder = RoomFactory.databaseBuilder(
                                context.getApplicationContext(),
                                AppDatabase.class,
                                "a14k_player.db"
                        );
                        builder.requireMigration = false;
                        builder.allowDestructiveMigrationOnDowngrade = true;
                        builder.dropAllTables = true;
                        result = (AppDatabase) builder.build();
                        AppDatabase.INSTANCE = result;
                    }
                }
            }
            return result;
        }
    }

    /**
     * INSTANCE is volatile so that a thread reading it outside the lock sees the fully built
     * instance.
     */
    private static volatile AppDatabase INSTANCE;

    public static final Companion Companion = new Companion();
}

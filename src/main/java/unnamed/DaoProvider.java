package unnamed;

import kotlin.jvm.functions.Function0;

import com.garvonex.a14kplayer.data.db.AppDatabase_Impl;

/**
 * Builds one DAO of the database on first use; kind 0..6 picks portal, downloaded movie, pending
 * download, watch history, category cache, stream cache or notification.
 */
public final class DaoProvider implements Function0<Object> {
    public final AppDatabase_Impl db;
    public final int kind;

    public DaoProvider(AppDatabase_Impl db, int kind) {
        this.db = db;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AppDatabase_Impl.newPortalDao(db);
            case 1:
                return AppDatabase_Impl.newDownloadedMovieDao(db);
            case 2:
                return AppDatabase_Impl.newPendingDownloadDao(db);
            case 3:
                return AppDatabase_Impl.newWatchHistoryDao(db);
            case 4:
                return AppDatabase_Impl.newCategoryCacheDao(db);
            case 5:
                return AppDatabase_Impl.newStreamCacheDao(db);
            default:
                return AppDatabase_Impl.newNotificationDao(db);
        }
    }
}

/*
 * Runs one download as a foreground WorkManager job, identified by an id passed in its input data.
 * The URL, title, thumbnail and series flag are read from the pending-download row with that id,
 * and the URL is checked before the download is handed to A1DownloadManager. While it runs,
 * progress is sent both to WorkManager progress data and to a refreshed ongoing notification. On
 * completion, a downloaded-movie row is inserted. The pending row is deleted on success, on a
 * rejected URL and on any caught exception.
 */
package com.garvonex.a14kplayer.data

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.garvonex.a14kplayer.R
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import java.io.File

/**
 * Persistent download via WorkManager foreground worker.
 */
class DownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "A1Download"
        private const val CHANNEL_ID = "a1_download_channel"
        private const val NOTIFICATION_ID = 71001

        const val KEY_ID = "download_id"
        const val KEY_URL = "download_url"
        const val KEY_TITLE = "download_title"
        const val KEY_THUMBNAIL = "download_thumbnail"
        const val KEY_IS_SERIES = "download_is_series"

        const val KEY_PROGRESS = "progress"
        const val KEY_FILE_PATH = "file_path"
        const val KEY_ERROR = "error"

        /**
         * Appends the id to a fixed prefix, so id "42" gives "a1_download_42".
         */
        fun uniqueWorkName(id: String) = "a1_download_$id"
    }

    override suspend fun doWork(): Result {
        // Without an id there is no row to look up, so this fails before touching the database.
        val id = inputData.getString(KEY_ID) ?: return failure("Missing download id")

        val db = AppDatabase.getInstance(applicationContext)
        // The request details come from this database row, not from the worker's input data.
        val pending = db.pendingDownloadDao().getById(id) ?: return failure("Download request not found")

        val url = pending.url
        val title = pending.title
        val thumbnailUrl = pending.thumbnailUrl
        val isSeries = pending.isSeries

        if (url.isBlank() || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            Log.e(TAG, "Invalid URL: $url")
            db.pendingDownloadDao().deleteById(id)
            return failure("Invalid download URL")
        }

        // Goes foreground before the download starts. Zero progress shows an indeterminate bar
        // until the first callback.
        setForeground(createForegroundInfo(title, 0f))

        return try {
            val path = A1DownloadManager.executeDownloadInBackground(
                context = applicationContext,
                stream = IptvStream(name = title, url = url),
                onProgress = { progress, _ ->
                    setProgress(workDataOf(KEY_PROGRESS to progress))
                    setForeground(createForegroundInfo(title, progress))
                },
                onDone = { ok, result ->
                    // On failure result is the message; the catch below turns it into a failure.
                    if (!ok) throw IllegalStateException(result)
                    val filePath = result ?: ""
                    db.downloadedMovieDao().insert(
                        DownloadedMovie(
                            id = id,
                            title = title,
                            filePath = filePath,
                            thumbnailUrl = thumbnailUrl,
                            fileSize = File(filePath).length(),
                            isSeries = isSeries
                        )
                    )
                }
            )
            // Runs only when the download call returned without throwing, after onDone has
            // inserted the downloaded-movie row.
            db.pendingDownloadDao().deleteById(id)
            Result.success(workDataOf(KEY_FILE_PATH to path))
        } catch (e: Exception) {
            // This also catches the exception thrown from onDone on failure, so the pending row is
            // cleared either way.
            Log.e(TAG, "Error: ${e.message}", e)
            db.pendingDownloadDao().deleteById(id)
            failure(e.message ?: "Download failed")
        }
    }

    private fun failure(message: String): Result {
        // The message is returned under KEY_ERROR as the failed work's output.
        return Result.failure(workDataOf(KEY_ERROR to message))
    }

    /**
     * Called once at start and again on every progress callback.
     */
    private fun createForegroundInfo(title: String, progress: Float): ForegroundInfo {
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O. Creating one that already exists with
        // this id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Downloads",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }

        // Progress is treated as a fraction: 0.375 gives 37. Values outside 0 to 1 are clamped to
        // 0 or 100.
        val pct = (progress * 100).toInt().coerceIn(0, 100)
        // The same notification id is reused, so each update replaces the previous notification,
        // and it alerts only the first time.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle("Downloading")
            .setContentText("$title — $pct%")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .setProgress(100, pct, progress <= 0f)
            .setOnlyAlertOnce(true)
            .build()

        // From Android Q the foreground service type is declared as data sync.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }
    }
}

package com.garvonex.a14kplayer.data

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovieDao
import com.garvonex.a14kplayer.data.db.PendingDownload
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Singleton download manager.
 *
 * Schedules downloads through WorkManager and keeps an in-memory map of
 * per-movie download progress for the catalog UI.
 */
object A1DownloadManager {

    private const val TAG = "A1Download"

    /**
     * Application-scoped coroutine scope used for fire-and-forget downloads.
     *
     * [SupervisorJob] prevents one failing download from cancelling sibling
     * downloads. [Dispatchers.IO] is used for network operations.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ── State for catalog download progress UI ──
    private val _downloadStates = MutableStateFlow<Map<String, DownloadState>>(emptyMap())
    val downloadStates: StateFlow<Map<String, DownloadState>> = _downloadStates.asStateFlow()

    /**
     * File path of the most recently completed download.
     */
    @Volatile
    var lastCompletedPath: String = ""

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .addInterceptor(Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", "okhttp/4.9.0")
                .build()
            chain.proceed(request)
        })
        .build()

    /**
     * progress runs from 0 to 1. isComplete is true only with a non-empty filePath.
     */
    data class DownloadState(
        val progress: Float = 0f,
        val isComplete: Boolean = false,
        val filePath: String = "",
        val error: String? = null,
        val isDownloading: Boolean = false
    )

    /* ─── Sealed UI state for reactive progress observation ─────────── */

    sealed class DownloadUiState {
        data class Running(val progress: Float) : DownloadUiState()
        data class Complete(val filePath: String) : DownloadUiState()
        data class Failed(val message: String) : DownloadUiState()
        data object Idle : DownloadUiState()
    }

    /**
     * Public download directory: "A1 IPTV" inside the shared Downloads folder.
     */
    private fun downloadDirectory(context: Context): File {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        return File(downloadsDir, "A1 IPTV")
    }

    /* ─── WorkManager bridge ─────────────────────────────────────── */

    /**
     * Returns a reactive [Flow] of [DownloadUiState] for the given download id,
     * built from the WorkInfo updates of the download's unique work.
     */
    fun observeDownload(context: Context, downloadId: String): Flow<DownloadUiState> {
        val workInfoFlow = WorkManager.getInstance(context.applicationContext)
            .getWorkInfosForUniqueWorkFlow(DownloadWorker.uniqueWorkName(downloadId))
        return workInfoFlow.map { workInfos ->
            mapWorkInfo(workInfos.firstOrNull())
        }
    }

    /** Map a [WorkInfo] (or null) to the appropriate [DownloadUiState]. */
    private fun mapWorkInfo(workInfo: WorkInfo?): DownloadUiState = when (workInfo?.state) {
        // Work that is waiting shows as running with zero progress.
        WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> DownloadUiState.Running(0f)
        WorkInfo.State.RUNNING -> {
            // The key must match the one the worker sets in its progress data. If it is absent,
            // progress is 0.
            val progress = workInfo.progress.getFloat("progress", 0f)
            DownloadUiState.Running(progress)
        }

        WorkInfo.State.SUCCEEDED -> {
            // The key must match the worker's output. If it is absent, the path is "".
            val filePath = workInfo.outputData.getString("file_path") ?: ""
            DownloadUiState.Complete(filePath)
        }

        WorkInfo.State.FAILED -> {
            val error = workInfo.outputData.getString("error") ?: "Download failed"
            DownloadUiState.Failed(error)
        }

        WorkInfo.State.CANCELLED -> DownloadUiState.Idle
        else -> DownloadUiState.Idle
    }

    /**
     * Enqueue a download job via [WorkManager] and return immediately.
     *
     * The work is unique per download id; an already scheduled download with
     * the same id is kept.
     */
    fun enqueueDownload(
        context: Context,
        downloadId: String,
        url: String,
        title: String,
        filePath: String,
        force: Boolean = false
    ) {
        /* Refuse to queue blank or schemeless URLs. */
        if (url.isBlank() || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            Log.e(TAG, "Refusing enqueue — invalid URL: $url")
            return
        }

        val appContext = context.applicationContext

        /* ── Record the download on the IO dispatcher before scheduling ── */
        runBlocking(Dispatchers.IO) {
            enqueueDownloadTask(appContext, downloadId, url, title, filePath, force)
        }

        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf("download_id" to downloadId))
            .addTag(DownloadWorker.uniqueWorkName(downloadId))
            .build()

        WorkManager.getInstance(appContext)
            .beginUniqueWork(
                DownloadWorker.uniqueWorkName(downloadId),
                ExistingWorkPolicy.KEEP,
                workRequest
            )
            .enqueue()
    }

    /**
     * Returns `true` if the download's unique work is running or enqueued.
     * Blocks until WorkManager answers.
     */
    @Throws(InterruptedException::class)
    fun isDownloadActive(context: Context, downloadId: String): Boolean {
        val workInfo = WorkManager.getInstance(context.applicationContext)
            .getWorkInfosForUniqueWork(DownloadWorker.uniqueWorkName(downloadId))

        // get() blocks until WorkManager answers, so this must not run on the main thread.
        val info = workInfo.get().firstOrNull()
        // BLOCKED work does not count as active here.
        return info?.state == WorkInfo.State.RUNNING ||
                info?.state == WorkInfo.State.ENQUEUED
    }

    /**
     * Delete a downloaded movie on the IO dispatcher.
     */
    suspend fun deleteDownloadedMovie(
        context: Context,
        movie: DownloadedMovie,
        dao: DownloadedMovieDao
    ) {
        withContext(Dispatchers.IO) {
            deleteDownloadedMovieWork(context, movie, dao)
        }
        // Forget the finished download too, so the copy reads as gone and can be downloaded again.
        _downloadStates.update { it - movie.id }
    }

    /** The context is not needed to remove the file and its row. */
    private suspend fun deleteDownloadedMovieWork(context: Context, movie: DownloadedMovie, dao: DownloadedMovieDao) =
        DownloadManager.delete(movie, dao)

    /**
     * Writes the pending row that [DownloadWorker] reads by id. With [force] an existing row for
     * the id is replaced; otherwise it is kept. The file path is chosen by the download itself.
     */
    private suspend fun enqueueDownloadTask(context: Context, downloadId: String, url: String, title: String, filePath: String, force: Boolean) {
        val dao = AppDatabase.getInstance(context).pendingDownloadDao()
        if (force || dao.getById(downloadId) == null) {
            dao.insert(PendingDownload(id = downloadId, url = url, title = title, thumbnailUrl = ""))
        }
    }

    /* ─── Catalog-level download API ─── */

    /**
     * Download a movie file for a specific catalog item.
     * Updates [downloadStates] so the UI can show per-movie progress.
     */
    fun downloadMovie(context: Context, stream: IptvStream) {
        val downloadId = DownloadManagerKt.movieDownloadId(stream)
        val currentState = _downloadStates.value[downloadId]
        // This skips a movie that is in progress or already done. After a failure both flags are
        // false, so a later call retries.
        if (currentState?.isDownloading == true || currentState?.isComplete == true) return

        // This is set before launching, so a second call made right after sees isDownloading.
        updateState(downloadId, DownloadState(progress = 0f, isDownloading = true))

        appScope.launch {
            val filePath = performDirectDownload(stream) { progress, fileSize ->
                updateState(downloadId, DownloadState(
                    progress = progress,
                    isDownloading = true
                ))
            }
            // An empty path is the only failure signal from performDirectDownload.
            val success = filePath.isNotEmpty()
            updateState(downloadId, DownloadState(
                progress = if (success) 1f else 0f,
                isComplete = success,
                isDownloading = false,
                filePath = filePath,
                error = if (success) null else "Download failed"
            ))
        }
    }

    /* ─── Private helpers ────────────────────────────────────────── */

    /**
     * Runs the download on the IO dispatcher, reporting progress and the
     * final result through the callbacks. Returns the file path, or an empty
     * string on failure.
     */
    suspend fun executeDownloadInBackground(
        context: Context,
        stream: IptvStream,
        onProgress: suspend (Float, Long) -> Unit,
        onDone: suspend (Boolean, String?) -> Unit
    ): String = withContext(Dispatchers.IO) {
        performDirectDownload(stream) { progress, fileSize ->
            onProgress(progress, fileSize)
        }.let { filePath ->
            if (filePath.isNotEmpty()) {
                // onDone runs with the path before the path is returned to the caller.
                onDone(true, filePath)
            } else {
                onDone(false, "Download failed")
            }
            filePath
        }
    }

    /**
     * Downloads the stream's file directly on the IO dispatcher.
     * Returns the file path, or an empty string on failure.
     */
    private suspend fun performDirectDownload(
        stream: IptvStream,
        onProgress: suspend (Float, Long) -> Unit
    ): String = withContext(Dispatchers.IO) {
        val baseDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "A1 IPTV"
        )
        val movieDir = File(baseDir, "Movies").apply { mkdirs() }

        val url = stream.url
        // The first match in this order wins. Matching looks anywhere in the URL, including host
        // and query, and falls back to .mp4.
        val extension = when {
            url.contains(".mp4", ignoreCase = true) -> ".mp4"
            url.contains(".mkv", ignoreCase = true) -> ".mkv"
            url.contains(".avi", ignoreCase = true) -> ".avi"
            url.contains(".m4v", ignoreCase = true) -> ".m4v"
            url.contains(".ts", ignoreCase = true) -> ".ts"
            url.contains(".m3u8", ignoreCase = true) -> ".m3u8"
            else -> ".mp4"
        }

        // Every character outside ASCII letters and digits becomes an underscore. For example,
        // "Movie: 2 (2020)" becomes "Movie__2__2020_".
        val safeName = stream.name.replace(Regex("[^a-zA-Z0-9]"), "_")
        // The download id keeps names apart for movies whose titles map to the same safe name.
        val idPart = DownloadManagerKt.movieDownloadId(stream).replace(Regex("[^a-zA-Z0-9]"), "_")
        val outFile = File(movieDir, "${safeName}_$idPart$extension")

        try {
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body yields "". use still closes the response.
                if (!response.isSuccessful || body == null) return@withContext ""

                val totalBytes = body.contentLength()

                body.byteStream().use { input ->
                    outFile.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        // Long, so counts past 2 GiB do not overflow.
                        var bytesRead = 0L

                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            bytesRead += read

                            // The fraction of bytes received, from 0 to 1. For example, 4096 of
                            // 8192 bytes gives 0.5. contentLength is -1 when the size is unknown,
                            // and progress then stays 0.
                            val progress = if (totalBytes > 0) bytesRead.toFloat() / totalBytes else 0f
                            // This runs once per buffer of up to 8 KiB. Through downloadMovie,
                            // each call copies the whole state map.
                            onProgress(progress, totalBytes)
                        }
                        output.flush()
                    }
                }
                // The path is returned only after both streams are copied and closed.
                outFile.absolutePath
            }
        } catch (e: Exception) {
            // Any exception, including timeouts, yields "".
            Log.e(TAG, "Direct download failed", e)
            ""
        }
    }

    /* ─── In-memory state for UI tracking ──────────────────────────── */

    private fun updateState(id: String, state: DownloadState) {
        // update is a compare-and-set loop, so this lambda may run more than once. It always
        // builds a new map and never mutates the current one.
        _downloadStates.update { current ->
            if (current.isEmpty()) {
                // The singleton map is immutable. That is fine here because the next update copies
                // it with toMutableMap.
                Collections.singletonMap(id, state)
            } else {
                current.toMutableMap().apply { put(id, state) }
            }
        }
    }

    /* ─── Download item ─────── */

    data class DownloadItem(
        val id: String,
        val title: String,
        val url: String,
        val filePath: String,
        val progress: Float = 0f,
        val isComplete: Boolean = false,
        val fileSize: Long = 0L
    )
}

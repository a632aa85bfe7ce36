package com.garvonex.a14kplayer.data

import android.app.Application
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garvonex.a14kplayer.data.db.AppDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import portalstub.PortalServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadWorkerTest {
    /** enqueueDownload records the request, the worker downloads it from the portal and records the copy. */
    @Test
    fun queuedDownloadIsRecorded() {
        val server = PortalServer.start(File("stubs/portal-data"), 0)
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            // What the platform does at start for the provider the manifest declares.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garvonex.a14kplayer.androidx-startup")
            A1DownloadManager.enqueueDownload(context, "201", "${server.url()}/movie/demo/demo123/201.mp4", "Harbour Chase", "")
            var info: WorkInfo? = null
            // Polls at most 200 times with a 50 ms sleep, so about ten seconds of real time, and
            // stops early once the state is finished (succeeded, failed or cancelled).
            for (i in 0 until 200) {
                // Runs the tasks posted to the main looper so that work scheduled there can move
                // on between polls.
                shadowOf(Looper.getMainLooper()).idle()
                // Stays null until the unique work is visible to WorkManager, so the first polls
                // may see nothing.
                info = WorkManager.getInstance(context).getWorkInfosForUniqueWork(DownloadWorker.uniqueWorkName("201")).get().firstOrNull()
                if (info?.state?.isFinished == true) break
                Thread.sleep(50)
            }
            // After a timeout the last state seen is unfinished or null, and this assertion
            // reports it.
            assertEquals(WorkInfo.State.SUCCEEDED, info?.state)
            val db = AppDatabase.getInstance(context)
            // The non-null assertion turns a missing row into an immediate failure rather than a
            // later null check.
            val movie = runBlocking { db.downloadedMovieDao().getById("201") }!!
            assertEquals("Harbour Chase", movie.title)
            // Equal lengths show that the whole sample was copied, not only that a file was
            // created.
            assertEquals(File("stubs/portal-data/sample.mp4").length(), File(movie.filePath).length())
            // A successful download must also clear its pending record for the same id.
            assertNull(runBlocking { db.pendingDownloadDao().getById("201") })
        } finally {
            server.stop()
        }
    }
}

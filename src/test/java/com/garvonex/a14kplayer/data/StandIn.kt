package com.garvonex.a14kplayer.data

import android.content.Context
import android.os.Looper
import com.garvonex.a14kplayer.data.db.AppDatabase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import portalstub.PortalServer

/** Starts the stand-in portal on a copy of stubs/portal-data in [dir], after [edit] changed it. */
fun startStandIn(dir: File, edit: (File) -> Unit = {}): PortalServer {
    File("stubs/portal-data").copyRecursively(dir, overwrite = true)
    edit(dir)
    return PortalServer.start(dir, 0)
}

fun PortalServer.portal(type: PanelType = PanelType.XTREAM_CODES) =
    UserPortal(panelType = type, serverUrl = url(), username = "demo", password = "demo123", displayName = "Stand-in")

/** Runs the main looper (and its delays) until [done] holds; network and database work runs on IO meanwhile. */
fun waitFor(done: () -> Boolean) {
    repeat(600) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

/** Empties the database, forgets the last portal and sets the stream type back to AUTO: they outlive a test in this process. */
fun clearAppData(context: Context) = runBlocking(Dispatchers.IO) {
    AppDatabase.getInstance(context).clearAllTables()
    SettingsPreferences(context).setLastPortalId(null)
    SettingsPreferences(context).setStreamTypePreference(StreamTypePref.AUTO)
}

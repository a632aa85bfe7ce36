package unnamed

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.UserPortal
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** The portal backup file: a JSON array of the saved portals, kept in Downloads. */
object PortalBackup {
    const val FILE_NAME = "a14k_backup.json"

    fun toJson(portals: List<UserPortal>): String = JSONArray().apply {
        portals.forEach { p ->
            put(
                JSONObject()
                    .put("id", p.id)
                    .put("panelType", p.panelType.name)
                    .put("serverUrl", p.serverUrl)
                    .put("username", p.username)
                    .put("password", p.password)
                    .put("displayName", p.displayName)
            )
        }
    }.toString(2)

    /** Entries without a server URL or with an unknown panel type are skipped. */
    fun parsePortals(text: String): List<UserPortal> {
        val array = JSONArray(text)
        return (0 until array.length()).mapNotNull { i ->
            val o = array.getJSONObject(i)
            val type = runCatching { PanelType.valueOf(o.optString("panelType")) }.getOrNull()
            val url = o.optString("serverUrl")
            if (type == null || url.isBlank()) return@mapNotNull null
            UserPortal(
                id = o.optString("id").ifBlank { java.util.UUID.randomUUID().toString() },
                panelType = type,
                serverUrl = url,
                username = o.optString("username"),
                password = o.optString("password"),
                displayName = o.optString("displayName").ifBlank { url },
            )
        }
    }

    fun saveBackup(context: Context, portals: List<UserPortal>): Boolean = writeBackupToDownloads(context, toJson(portals))
}

/** Writes [json] to Downloads/a14k_backup.json, replacing an older backup; false when it fails. */
fun writeBackupToDownloads(context: Context, json: String): Boolean = try {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ?: context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    dir.mkdirs()
    File(dir, PortalBackup.FILE_NAME).writeText(json)
    true
} catch (e: Exception) {
    false
}

/** Reads the portals from a backup file the user picked; a file with none is a failure. */
fun readBackupFile(context: Context, uri: Uri): Result<List<UserPortal>> = try {
    val text = context.contentResolver.openInputStream(uri)?.bufferedReader().use { r -> r?.readText() }
        ?: throw IllegalStateException("Unable to open backup file")
    val imported = PortalBackup.parsePortals(text)
    if (imported.isEmpty()) throw IllegalStateException("Backup file contained no portals")
    Result.success(imported)
} catch (ex: Throwable) {
    Result.failure(ex)
}

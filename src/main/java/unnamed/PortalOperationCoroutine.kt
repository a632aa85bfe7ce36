/*
 * Restores saved portals from a backup file and loads VOD details for a stream, reporting results
 * through Compose state and a snackbar. restoreBackup reads the file on the IO dispatcher, saves
 * each portal to the model, then shows the count. loadVodInfo sets a loading flag around the API
 * call.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.IptvStream
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.VodInfo
import com.garvonex.a14kplayer.data.XtreamApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PortalOperationCoroutine {

    suspend fun restoreBackup(
        scope: CoroutineScope, context: Context, uri: Uri,
        model: PortalViewModel, snackbarHostState: SnackbarHostState
    ) {
        // Any failure from reading the file gives one generic message, while success reports the
        // number saved; for example, 3 portals gives "3 portal(s) restored".
        withContext(Dispatchers.IO) { readBackupFile(context, uri) }.fold(
            onSuccess = { portals ->
                portals.forEach { model.save(it) }
                showSnackbar(scope, snackbarHostState, "${portals.size} portal(s) restored")
            },
            onFailure = { showSnackbar(scope, snackbarHostState, "Restore failed — invalid backup file") }
        )
    }

    suspend fun loadVodInfo(
        portal: UserPortal, stream: IptvStream,
        isLoading: MutableState<Boolean>, vodInfo: MutableState<VodInfo?>
    ) {
        isLoading.value = true
        try {
            // A blank tvg id falls back to the stream URL
            vodInfo.value = XtreamApi.getVodInfo(portal, stream.tvgId.orEmpty().ifBlank { stream.url })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's scope still stops, but then the loading
            // flag below is not reset.
            throw e
        } catch (e: Exception) {
            // Any other error clears earlier details, so the last stream's info is not left
            // showing.
            vodInfo.value = null
        }
        isLoading.value = false
    }
}

/*
 * A no-argument callback that launches a DownloadWorker coroutine in the given scope, passing
 * along the context, movie, database and state; branchIndex picks the worker case.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadLauncher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val movie: DownloadedMovie,
    private val database: AppDatabase,
    private val state: MutableState<Boolean>,
    private val branchIndex: Int,
) : () -> Unit {

    override fun invoke() {
        // Only 0 selects worker case 0; every other branchIndex, negatives included, selects case
        // 1.
        when (branchIndex) {
            0 -> {
                scope.launch(block = DownloadWorker(context, movie, database, state, 0))
            }
            else -> {
                scope.launch(block = DownloadWorker(context, movie, database, state, 1))
            }
        }
    }
}

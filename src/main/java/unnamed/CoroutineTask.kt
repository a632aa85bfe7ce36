package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.garvonex.a14kplayer.data.A1DownloadManager
import com.garvonex.a14kplayer.data.EpisodeContext
import com.garvonex.a14kplayer.data.PanelType
import com.garvonex.a14kplayer.data.PlayerViewModel
import com.garvonex.a14kplayer.data.UserPortal
import com.garvonex.a14kplayer.data.XtreamApi
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.DownloadedMovie
import kotlinx.coroutines.delay

/**
 * Packs four different suspend jobs into one function object; taskId picks the job and decides
 * which untyped field holds which value, so every cast below depends on the constructor that set
 * that taskId.
 */
class CoroutineTask private constructor(
    @JvmField val taskId: Int,
    @JvmField var contextValue: Any? = null,
    @JvmField var primaryValue: Any? = null,
    @JvmField var secondaryValue: Any? = null,
    @JvmField var stateHolder: Any? = null,
    @JvmField val stateValue: Any? = null,
    @JvmField val stateFlag: Any? = null,
) : suspend (Any?) -> Any? {

    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        holder: MutableState<*>,
        value: MutableState<*>,
        flag: MutableState<*>,
        taskId: Int,
    ) : this(
        taskId = taskId,
        contextValue = context,
        primaryValue = primary,
        secondaryValue = secondary,
        stateHolder = holder,
        stateValue = value,
        stateFlag = flag,
    )

    constructor(
        portal: UserPortal,
        channelStreamId: String?,
        isLoading: MutableState<*>,
        shortEpg: MutableState<*>,
    ) : this(
        taskId = 1,
        secondaryValue = portal,
        stateHolder = channelStreamId,
        stateValue = isLoading,
        stateFlag = shortEpg,
    )

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    constructor(
        migrationCheckers: List<*>,
        cleanups: ArrayList<*>,
    ) : this(
        taskId = 0,
        stateValue = migrationCheckers,
        stateFlag = cleanups,
    )
    */

    // Copies the task for a new run and stores the receiver where the task expects it.
    fun create(receiver: Any?): CoroutineTask {
        // Each run gets a fresh copy, so the receiver is stored on the copy and never on the
        // shared template. Only tasks 0 and 1 keep the receiver, and they keep it in different
        // fields.
        return when (taskId) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            0 -> CoroutineTask(stateValue as List<*>, stateFlag as ArrayList<*>).also {
                it.stateHolder = receiver
            }
            */
            1 -> CoroutineTask(
                secondaryValue as UserPortal,
                stateHolder as String?,
                stateValue as MutableState<*>,
                stateFlag as MutableState<*>
            ).also {
                it.contextValue = receiver
            }
            2 -> CoroutineTask(
                primaryValue,
                secondaryValue,
                contextValue,
                stateHolder as MutableState<*>,
                stateValue as MutableState<*>,
                stateFlag as MutableState<*>,
                2
            )
            else -> CoroutineTask(
                primaryValue,
                secondaryValue,
                contextValue,
                stateHolder as MutableState<*>,
                stateValue as MutableState<*>,
                stateFlag as MutableState<*>,
                3
            )
        }
    }

    override suspend fun invoke(receiver: Any?): Any? {
        return create(receiver).run()
    }

    suspend fun run(): Any? {
        return when (taskId) {
            // Left out: a library's own lambda calling members no published library has (README).
            /*
            0 -> runMigrations(stateHolder)
            */
            1 -> loadShortEpg()
            2 -> deleteMovie()
            else -> watchNextEpisode()
        }
    }

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    private suspend fun runMigrations(input: Any?): Any? {
        var prefs = input
        val result = stateFlag as ArrayList<Any?>

        val migrationCheckers = stateValue as List<MigrationChecker>
        for (checker in migrationCheckers) {
            // Prefs pass through the checkers in list order, so each checker sees the output of
            // the ones before it. If no checker applies, the input is returned unchanged.
            if (checker.hasMigratableKeys(prefs)) {
                // The cleanup is queued before the helper runs, so it is recorded even if the
                // helper throws.
                result.add(MigrationCleanupCoroutine(checker, null, 0))

                prefs = checker.migrationHelper(
                    PreferenceStore(
                        checker.prefsLazy.value,
                        checker.keysToMigrate
                    ),
                    prefs
                )
            }
        }

        return prefs
    }
    */

    private suspend fun loadShortEpg() {
        val portal = secondaryValue as UserPortal
        val isLoading = stateValue as MutableState<Boolean>
        val shortEpg = stateFlag as MutableState<List<*>>

        // Every return path below sets isLoading back to false.
        isLoading.value = true

        // Short EPG: use Xtream short EPG for Xtream portals.
        val channelStreamId = stateHolder as String?

        if (portal.panelType != PanelType.XTREAM_CODES) {
            shortEpg.value = emptyList<Any?>()
            isLoading.value = false
            return
        }

        if (channelStreamId.isNullOrBlank()) {
            shortEpg.value = emptyList<Any?>()
            isLoading.value = false
            return
        }

        // Any failure from the request becomes an empty list, so the loading flag is still
        // cleared.
        shortEpg.value = runCatching {
            XtreamApi.getShortEpg(portal.serverUrl, portal.username, portal.password, channelStreamId)
        }.getOrDefault(emptyList())

        isLoading.value = false
    }

    private suspend fun deleteMovie() {
        val db = primaryValue as AppDatabase
        val downloadedMovie = stateHolder as MutableState<DownloadedMovie?>

        // If the state holds no movie, it is looked up by id. The UI state is cleared even when
        // neither source finds one.
        val movie = downloadedMovie.value
            ?: db.downloadedMovieDao().getById(secondaryValue as String)

        if (movie != null) {
            A1DownloadManager.deleteDownloadedMovie(
                contextValue as Context,
                movie,
                db.downloadedMovieDao()
            )
        }

        (stateValue as MutableState<String>).value = ""
        downloadedMovie.value = null
        (stateFlag as MutableState<Boolean>).value = false
    }

    private suspend fun watchNextEpisode() {
        val viewModel = contextValue as PlayerViewModel
        val autoAdvancedFired = stateHolder as MutableState<Boolean>
        val episodeContext = secondaryValue as EpisodeContext?

        if (primaryValue != "series" || episodeContext == null) return

        // This loop has no exit of its own. It ends only when the coroutine is cancelled, which
        // delay() checks.
        while (true) {
            if (!autoAdvancedFired.value) {
                val duration = viewModel.duration
                val position = viewModel.currentPosition
                val remaining = duration - position
                // Offer the next episode once at most two minutes are left.
                if (remaining in 1L..120_000L &&
                    duration > 0 &&
                    episodeContext.currentEpisodeIndex + 1 < episodeContext.allEpisodes.size) {
                    // Setting the flag stops this block from firing again on later polls.
                    autoAdvancedFired.value = true
                    (stateValue as MutableState<Boolean>).value = true
                    (stateFlag as MutableIntState).intValue = 5
                }
            }

            delay(500L)
        }
    }
}

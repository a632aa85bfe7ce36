package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.garvonex.a14kplayer.data.PortalViewModel
import com.garvonex.a14kplayer.data.SettingsPreferences
import com.garvonex.a14kplayer.data.UserPortal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds exactly one item: PortalLoaded when the saved portal id resolves, otherwise PortalMissing.
 */
suspend fun loadParentalPinState(
    settings: SettingsPreferences,
    portalViewModel: PortalViewModel,
    pinState: SnapshotStateList<ListItem>,
    pinProfileState: MutableState<UserPortal?>,
) {
    val id = settings.getLastPortalId()
    if (id == null) {
        pinState.add(ListItem.PortalMissing)
        return
    }
    val p = portalViewModel.getById(id)
    if (p != null) {
        pinProfileState.value = p
        pinState.add(ListItem.PortalLoaded)
    } else {
        pinState.add(ListItem.PortalMissing)
    }
}

suspend fun disableParentalPin(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    settings: SettingsPreferences,
    pinProfileState: MutableState<SettingsMenuItem?>,
) {
    // The PIN hash is cleared before the snackbar, and the profile only after it.
    settings.setParentalPinHash(null)
    showSnackbar(scope, snackbarHostState, "Parental PIN disabled")
    pinProfileState.value = null
}

suspend fun saveBackup(
    context: Context,
    json: State<String>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    // The file write runs on the IO dispatcher; the snackbar reports only its boolean result.
    val ok: Boolean = withContext(Dispatchers.IO) {
        writeBackupToDownloads(context, json.value)
    }
    showSnackbar(scope, snackbarHostState, if (ok) "Backup saved to Downloads" else "Backup failed")
}

suspend fun changeLanguage(
    settings: SettingsPreferences,
    lang: String,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    settings.setLanguage(lang)
    showSnackbar(scope, snackbarHostState, "Restart the app to apply the new language")
}

// Left out: a library's own lambda calling members no published library has (README).
/*
suspend fun observeTables(
    tracker: InvalidationTracker,
    tableIds: IntArray,
    tableNames: Array<String>,
    collector: FlowCollector<Set<String>>,
) {
    // Triggers are synced only when addObserver returns true.
    if (tracker.tableObservers.addObserver(tableIds)) {
        val context = coroutineContextFor(tracker.database, false)
        withContext(context) {
            tracker.syncTriggers()
        }
    }
    // The finally removes the observer even when collection is cancelled or throws.
    try {
        val lastInvalidated = ValueRef()
        tracker.invalidationFlow.collect(StateCollector(lastInvalidated, collector, tableNames, tableIds))
    } finally {
        tracker.tableObservers.removeObserver(tableIds)
    }
}
*/

/** Shows [message] in its own coroutine, so the caller does not wait for the snackbar. */
fun showSnackbar(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    scope.launch { snackbarHostState.showSnackbar(message) }
}

/**
 * The settings actions run as launch blocks: kind 1 turns the parental PIN off, kind 2 saves the
 * backup, kind 3 changes the language. The completion argument is always null.
 */
class SettingsActionCoroutine private constructor(
    private val kind: Int,
    private val settings: SettingsPreferences?,
    private val context: Context?,
    private val state: Any?,
    private val language: String?,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {

    constructor(context: Context, json: State<*>, scope: CoroutineScope, snackbarHostState: SnackbarHostState, completion: Any?, kind: Int) :
        this(kind, null, context, json, null, scope, snackbarHostState)

    constructor(settings: SettingsPreferences, scope: CoroutineScope, snackbarHostState: SnackbarHostState, state: MutableState<*>, completion: Any?, kind: Int) :
        this(kind, settings, null, state, null, scope, snackbarHostState)

    constructor(settings: SettingsPreferences, language: String, scope: CoroutineScope, snackbarHostState: SnackbarHostState, completion: Any?, kind: Int) :
        this(kind, settings, null, null, language, scope, snackbarHostState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            1 -> disableParentalPin(scope, snackbarHostState, settings!!, state as MutableState<SettingsMenuItem?>)
            2 -> saveBackup(context!!, state as State<String>, scope, snackbarHostState)
            else -> changeLanguage(settings!!, language!!, scope, snackbarHostState)
        }
    }
}

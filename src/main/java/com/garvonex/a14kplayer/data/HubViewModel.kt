package com.garvonex.a14kplayer.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the hub shows beside its cards. */
data class HubUiState(
    val liveCount: Int = 0,
    val vodCount: Int = 0,
    val seriesCount: Int = 0,
    val recentlyAdded: List<IptvStream> = emptyList(),
    val portalId: String? = null,
)

/** Hub dashboard: section counts from the synced category cache and the recently added titles. */
class HubViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(HubUiState())
    val uiState: StateFlow<HubUiState> = _uiState.asStateFlow()

    fun load(portal: UserPortal, context: Context) {
        val dao = AppDatabase.getInstance(context).categoryCacheDao()
        viewModelScope.launch {
            val counts = withContext(Dispatchers.IO) {
                listOf("live", "vod", "series").map { type -> dao.getByPortalAndType(portal.id, type).sumOf { it.count } }
            }
            _uiState.value = HubUiState(counts[0], counts[1], counts[2], portalId = portal.id)
            // An M3U playlist has no added dates, so only Xtream portals list recently added titles.
            if (portal.panelType == PanelType.M3U_URL) return@launch
            val recent = runCatching {
                XtreamApi.getRecentlyAdded(portal.serverUrl, portal.username, portal.password, 10) +
                    XtreamApi.getRecentlyAddedSeries(portal.serverUrl, portal.username, portal.password, 10)
            }.getOrDefault(emptyList())
            _uiState.value = _uiState.value.copy(recentlyAdded = recent)
        }
    }
}

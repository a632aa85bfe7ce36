/*
 * Holds the portal list for the UI as a StateFlow and runs writes through PortalRepository on
 * viewModelScope, so save, delete and logout return before the database work finishes.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PortalViewModel(application: Application) : AndroidViewModel(application) {

    private val repo = PortalRepository(AppDatabase.getInstance(application))

    /**
     * Starts empty until the database first emits, and keeps the upstream running for 5 seconds
     * after the last collector leaves, so a brief resubscribe reuses it.
     */
    val portals: StateFlow<List<UserPortal>> =
        repo.portals.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The panel type the next login form opens with; Accounts' Add M3U sets it, and the form takes it once. */
    var addPanelType = "xtream"

    fun save(portal: UserPortal) {
        viewModelScope.launch { repo.save(portal) }
    }

    fun delete(id: String) {
        viewModelScope.launch { repo.delete(id) }
    }

    fun deletePortal(portal: UserPortal) = delete(portal.id)

    fun updatePortal(portal: UserPortal) = save(portal)

    /**
     * Unlike the writes, this suspends, so the caller's coroutine receives the loaded portal
     * directly.
     */
    suspend fun getById(id: String): UserPortal? = repo.getById(id)

    /**
     * Deletes every stored portal.
     */
    fun logout() {
        viewModelScope.launch { repo.deleteAll() }
    }
}

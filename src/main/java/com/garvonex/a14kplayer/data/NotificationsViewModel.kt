/*
 * Serves the stored notifications and their unread count from the app database as StateFlows for
 * the UI. Each mark-read or delete call launches its own write in viewModelScope, so unfinished
 * writes are cancelled when the view model is cleared.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.NotificationDao
import com.garvonex.a14kplayer.data.db.NotificationEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NotificationsViewModel(application: Application) : AndroidViewModel(application) {

    private val dao: NotificationDao = AppDatabase.getInstance(application).notificationDao()

    /**
     * Collects the DAO flow only while the UI subscribes, and keeps it running 5000 ms after the
     * last subscriber leaves. It holds an empty list until the first result arrives.
     */
    val notifications: StateFlow<List<NotificationEntity>> = dao.getAllFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val unreadCount: StateFlow<Int> = dao.unreadCountFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Returns at once without awaiting the write, so the caller gets no result or error back.
     */
    fun markAllRead() {
        viewModelScope.launch { dao.markAllRead() }
    }

    fun markRead(id: Int) {
        viewModelScope.launch { dao.markRead(id) }
    }

    fun delete(id: Int) {
        viewModelScope.launch { dao.delete(id) }
    }
}

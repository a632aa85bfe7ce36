/*
 * Saves every incoming Firebase Cloud Messaging message as a notification row.
 */
package com.garvonex.a14kplayer

import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.NotificationEntity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/** Stores each message FCM delivers, for the hub's bell and the notifications list. */
class A14KMessagingService : FirebaseMessagingService() {
    /**
     * runBlocking holds the callback's thread until the suspending insert finishes, so the row
     * exists before onMessageReceived returns.
     */
    override fun onMessageReceived(message: RemoteMessage) = runBlocking {
        // A message without a notification payload still gets a row, with an empty title and body.
        AppDatabase.getInstance(this@A14KMessagingService).notificationDao().insert(
            NotificationEntity(fcmMessageId = message.messageId, title = message.notification?.title.orEmpty(), body = message.notification?.body.orEmpty())
        )
    }
}

package com.garvonex.a14kplayer.data.db;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;


/**
 * Suspending members deliver results through the Continuation. The two Flow members return without
 * suspending.
 */
public interface NotificationDao {
    Flow<List<NotificationEntity>> getAllFlow();

    Object insert(NotificationEntity notificationEntity, Continuation continuation);

    Object markAllRead(Continuation continuation);

    Object markRead(int i, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object delete(int i, Continuation continuation);

    Flow<Integer> unreadCountFlow();
}

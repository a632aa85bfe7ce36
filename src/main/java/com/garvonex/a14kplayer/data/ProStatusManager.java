package com.garvonex.a14kplayer.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.Firebase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseKt;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Global Pro Status Manager — single source of truth for subscription state.
//
// Listens to the Firebase Realtime Database node:
//   device_subscriptions/{deviceId}/is_pro_active  →  Boolean
//
// Caches the last known state in SharedPreferences; the cache is trusted for
// 24 hours from the last online sync.
//
// Usage:
//   1. Call startListening(context).
//   2. Collect `isProActive` anywhere in the app — it is a StateFlow<Boolean>.
public final class ProStatusManager {

    // How long we trust the cached state when offline (24 hours)
    private static final long CACHE_DURATION = 24 * 60 * 60 * 1000L;

    private static final String PREF_NAME      = "pro_cache";
    private static final String KEY_PRO        = "is_pro";
    private static final String KEY_TIMESTAMP  = "cached_at";

    private static final String DATABASE_URL   = "https://app-db.example";

    public static final ProStatusManager INSTANCE = new ProStatusManager();
    public static final int $stable = 8;

    static final MutableStateFlow<Boolean> _isProActive = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    private static final StateFlow<Boolean> isProActive = FlowKt.asStateFlow(_isProActive);

    private static boolean listenerAttached;

    private ProStatusManager() {}

    public final StateFlow<Boolean> isProActive() {
        return isProActive;
    }

    // Reads cached state from SharedPreferences.
    // Skips if the cache is older than CACHE_DURATION — the current value is left unchanged.
    final void loadCachedState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long cachedAt = prefs.getLong(KEY_TIMESTAMP, 0L);
        if (System.currentTimeMillis() - cachedAt > CACHE_DURATION) return;
        _isProActive.setValue(prefs.getBoolean(KEY_PRO, false));
    }

    final void saveToCache(Context context, boolean isActive) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PRO, isActive)
                .putLong(KEY_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    // Clears the local cache and resets the state to the Remote Config all-users-pro flag.
    public final void clearCache(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        _isProActive.setValue(RemoteConfigManager.INSTANCE.isAllUsersPro());
    }

    // Attaches a persistent ValueEventListener to the subscription node.
    // Safe to call multiple times — listener is only attached once.
    public final void startListening(Context context) {
        final Context appContext = context.getApplicationContext();

        // While all-users-pro is set in Remote Config, every device gets full
        // access regardless of Firebase.
        if (RemoteConfigManager.INSTANCE.isAllUsersPro()) {
            _isProActive.setValue(Boolean.TRUE);
            return;
        }

        // Restore last known state first
        loadCachedState(appContext);
        if (listenerAttached) return;
        listenerAttached = true;
        String deviceId = DeviceManager.INSTANCE.getDeviceId(appContext);

        Query ref = DatabaseKt.database(Firebase.INSTANCE, DATABASE_URL)
                .getReference("device_subscriptions/" + deviceId + "/is_pro_active");

        ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Boolean value = snapshot.getValue(boolean.class);
                boolean isActive = value != null ? value : false;
                _isProActive.setValue(isActive);
                saveToCache(appContext, isActive);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Fall back to the cached state
                loadCachedState(appContext);
            }
        });

    }

}

package unnamed

import androidx.compose.runtime.MutableState

import com.garvonex.a14kplayer.data.RemoteConfigManager

import kotlinx.coroutines.delay

/** Waits for the remote config, then flags whether this build is below the required version. */
suspend fun checkMinVersionCode(updateRequired: MutableState<Boolean>) {
    // Polls every 50 ms. It never returns while the config stays uninitialised, unless cancelled.
    while (!RemoteConfigManager.isInitialized()) delay(50L)
    // The comparison is strict, so equal to minVersionCode needs no update.
    updateRequired.value = 312 < RemoteConfigManager.minVersionCode
}

/** Hides [visible] two seconds after it was shown. */
suspend fun autoHideAfterDelay(visible: MutableState<Boolean>) {
    if (!visible.value) return
    delay(2_000L)
    visible.value = false
}

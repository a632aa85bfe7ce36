/*
 * Builds the activity's root composable. Inside the app theme it fetches remote configuration once
 * and, if the result is BLOCK, replaces the navigation host with the update blocker screen. The
 * navigation host is shown until the fetch returns, and for any other result.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garvonex.a14kplayer.AppNavHost
import com.garvonex.a14kplayer.MainActivity
import com.garvonex.a14kplayer.data.RemoteConfigManager

// Root content of the activity: the theme around either the update blocker or the navigation host.
fun MainActivityContent(
    activity: MainActivity
): @Composable () -> Unit = {
    AppTheme {
        val showBlocker = remember { mutableStateOf(false) }
        // Keyed on Unit, so the fetch runs once each time this content enters composition. The
        // flag is only ever set and never cleared, so once the blocker appears it stays.
        LaunchedEffect(Unit) {
            val res = RemoteConfigManager.fetch()
            if (res == UpdateResult.BLOCK) showBlocker.value = true
        }
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            if (showBlocker.value) {
                val message = RemoteConfigManager.updateMessage
                UpdateBlockerScreen(updateMessage = message)
            } else {
                AppNavHost(inPipMode = activity.inPipState.value, null)
            }
        }
    }
}

package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garvonex.a14kplayer.MainActivity

/**
 * MainActivity registers this with kind 1 for the picture-in-picture actions: close runs the
 * activity's sessionHelper (stop playback, leave the player), play/pause its navigatorHelper.
 * Either does nothing while unset.
 */
class ActionReceiver(private val activity: MainActivity, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.garvonex.a14kplayer.action.PIP_CLOSE" -> activity.sessionHelper?.invoke()
            "com.garvonex.a14kplayer.action.PIP_PLAY_PAUSE" -> activity.navigatorHelper?.invoke()
        }
    }
}

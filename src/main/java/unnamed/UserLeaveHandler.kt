package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational

/**
 * Set as MainActivity.leaveHintCallback while the player is shown: leaving the app shrinks the
 * video into a 16:9 picture-in-picture window, whose play/pause and close actions are sent as the
 * broadcasts that ActionReceiver handles. Devices below API 26 or without PiP keep the old
 * behaviour.
 */
class UserLeaveHandler(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) return
        val actions = listOf(
            pipAction(0, "com.garvonex.a14kplayer.action.PIP_PLAY_PAUSE", android.R.drawable.ic_media_pause, "Play/Pause"),
            pipAction(1, "com.garvonex.a14kplayer.action.PIP_CLOSE", android.R.drawable.ic_menu_close_clear_cancel, "Close"),
        )
        activity.enterPictureInPictureMode(
            PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).setActions(actions).build()
        )
    }

    private fun pipAction(requestCode: Int, action: String, icon: Int, title: String): RemoteAction {
        val intent = Intent(action).setPackage(activity.packageName)
        val pending = PendingIntent.getBroadcast(activity, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
        return RemoteAction(Icon.createWithResource(activity, icon), title, title, pending)
    }
}

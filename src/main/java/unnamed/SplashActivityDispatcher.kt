package unnamed

import android.content.Context
import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.garvonex.a14kplayer.SplashActivity

/** The splash's video view: the activity's player, without controls, filling the screen. */
class SplashActivityDispatcher(val activity: SplashActivity, val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = PlayerView(context).apply {
        useController = false
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        player = activity.player
    }
}

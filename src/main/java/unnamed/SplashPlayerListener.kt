package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.garvonex.a14kplayer.SplashActivity

/** Leaves the splash as soon as its video has played to the end, or cannot play. */
class SplashPlayerListener(val activity: SplashActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) SplashActivity.navigateToMain(activity)
    }

    override fun onPlayerError(error: PlaybackException) {
        SplashActivity.navigateToMain(activity)
    }
}

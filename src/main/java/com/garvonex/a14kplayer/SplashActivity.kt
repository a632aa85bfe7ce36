/*
 * Plays a muted splash clip from 750 ms in, shows Compose content over it, and then hands over to
 * MainActivity. navigateToMain does the handover at most once: it cancels launchJob, releases the
 * player and starts MainActivity. onDestroy repeats the same cleanup in case the activity ends
 * some other way.
 */
package com.garvonex.a14kplayer

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActionContinuation
import unnamed.ComposeLambdaDispatcher
import unnamed.ContentSetter
import unnamed.EventSink
import unnamed.SplashPlayerListener
import unnamed.WindowUtils

class SplashActivity : EventSink() {

    /**
     * Nullable, so whichever of navigateToMain and onDestroy runs second finds null and skips a
     * second release.
     */
    var player: ExoPlayer? = null
    var launchJob: Job? = null
    val finishedFlag = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setFitsSystemWindows(window, false)

        // Build player with startPositionMs = 750 (clip the start of the video)
        val mediaItem = MediaItem.Builder()
            .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.splash_video))
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(750L)
                    .build(),
            )
            .build()

        // Volume 0 keeps the clip silent, REPEAT_MODE_OFF lets playback end instead of looping,
        // and playWhenReady starts it once prepared.
        val exo = ExoPlayer.Builder(this).build().apply {
            setMediaItem(mediaItem)
            volume = 0f
            repeatMode = Player.REPEAT_MODE_OFF
            prepare()
            playWhenReady = true
            addListener(SplashPlayerListener(this@SplashActivity))
        }
        player = exo
        ContentSetter.setContent(
            this,
            composableLambdaInstance(
                643982787,
                true,
                ComposeLambdaDispatcher(this, 21),
            ),
        )

        // Kept so that both onDestroy and navigateToMain can cancel it.
        launchJob = lifecycleScope.launch(block = ActionContinuation(this, null, 7))
    }

    override fun onDestroy() {
        launchJob?.cancel()
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {

        // The compare-and-set guard lets at most one navigation happen per activity instance.
        @JvmStatic
        fun navigateToMain(activity: SplashActivity) {
            // A call after the activity is finishing or destroyed does nothing, even when the flag
            // is still false.
            if (!activity.isFinishing && !activity.isDestroyed &&
                activity.finishedFlag.compareAndSet(false, true)
            ) {
                activity.launchJob?.cancel()
                activity.player?.release()
                activity.player = null
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                // Called right after finish, so this fade replaces the default transition to
                // MainActivity.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}

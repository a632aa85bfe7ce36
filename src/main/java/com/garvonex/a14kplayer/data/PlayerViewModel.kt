/*
 * Drives video playback for one screen. An ExoPlayer plays every stream first, and a
 * VlcPlayerHelper takes over when a movie, series, VOD or local file fails with a connection,
 * HTTP-status or decoding error. loadStream sets the URL, the user agent and a MIME hint,
 * onPlayerError sets switchToVlc in uiState, and retryWithVlc, given a video layout, acts on that
 * request. All controls share playerMode, usingVlc and currentStreamUrl, and seeks and play/pause
 * return while the mode is SWITCHING. ExoPlayer traffic goes through a VPN-aware OkHttp holder
 * that follows network changes, and movie and series progress is saved to the watch history
 * database every ten seconds.
 */
package com.garvonex.a14kplayer.data

import android.app.Application
import android.net.Network
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import com.garvonex.a14kplayer.data.db.AppDatabase
import com.garvonex.a14kplayer.data.db.WatchHistory
import com.garvonex.a14kplayer.data.db.WatchHistoryDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout
import unnamed.PlayerViewLambda

class PlayerViewModel(private val app: Application) : AndroidViewModel(app) {

    // ── Mode flag ────────────────────────────────────────────────────────────────
    enum class PlayerMode { EXOPLAYER, VLC, SWITCHING }
    /**
     * EXOPLAYER and VLC say which engine the controls drive. SWITCHING lasts from a fallback
     * request until retryWithVlc finishes or loadStream or stopPlayback resets it, and seekTo,
     * seekBack, seekForward and togglePlayPause return while it holds.
     */
    private var playerMode: PlayerMode = PlayerMode.EXOPLAYER

    /**
     * Seeded with the VPN network bound at construction and shared with the data source factory
     * below; rebuildExoPlayerNetworkStack updates its network and loadStream its user agent.
     */
    private val okHttpHolder = VpnAwareOkHttpHolder(NetworkHelper.INSTANCE.boundVpnNetwork)
    /**
     * Constant-bitrate seeking lets ExoPlayer seek in files that have no seek index, by estimating
     * byte offsets from the bitrate.
     */
    private val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
    private val mediaSourceFactory = DefaultMediaSourceFactory(app, extractorsFactory)
        .setDataSourceFactory(VpnAwareDataSourceFactory(app, okHttpHolder))

    /**
     * Registered with NetworkHelper in init and removed in onCleared.
     */
    private val vpnNetworkListener = PlayerViewLambda(this, 7)

    /**
     * Runs the rebuild on viewModelScope, which uses the main dispatcher where the player is used,
     * and stops the work when the model is cleared.
     */
    private fun onVpnNetworkChanged(network: Network?): Job =
        viewModelScope.launch {
            rebuildExoPlayerNetworkStack(network)
        }

    companion object {
        /** The VPN listener's body, as PlayerViewLambda calls it for any kind above 6. */
        @JvmStatic
        fun onVpnNetworkChanged(model: PlayerViewModel, network: Network?): Any = model.onVpnNetworkChanged(network)
    }

    private val settingsPrefs = SettingsPreferences(app)
    private val watchHistoryDao = AppDatabase.getInstance(app).watchHistoryDao()

    /**
     * The 10-second save loop; each new stream cancels the previous loop before it starts its own.
     */
    private var saveWatchHistoryJob: Job? = null
    /**
     * Set by updateWatchHistoryTracking and cleared by stopPlayback; while it is null,
     * saveWatchProgress does nothing.
     */
    private var watchHistoryContext: WatchHistoryContext? = null

    data class WatchHistoryContext(
        val streamId: String,
        val title: String,
        val type: String,  // "movie" or "series"
        val thumbnailUrl: String,
        val episodeInfo: String
    )

    /**
     * Kept current by the collector in init; until the first value arrives, loadStream treats the
     * preference as AUTO.
     */
    private var streamTypePref: StreamTypePref = StreamTypePref.AUTO

    /**
     * The holder always gets the new network; the current item is prepared again only when a stream
     * is set and the player is not idle.
     */
    private fun rebuildExoPlayerNetworkStack(network: Network?) {
        okHttpHolder.update(network)
        // With no stream loaded there is nothing to reopen.
        _currentStream.value ?: return
        if (player.playbackState != Player.STATE_IDLE) {
            // Stopping and preparing again reopens the current item, so new connections go through
            // the updated holder; an idle player stays idle.
            player.stop()
            player.prepare()
        }
    }

    // ── Player state ─────────────────────────────────────────────────────────────
    private var usingVlc = false
    /**
     * Created on the first VLC fallback and reused for later ones; released only in onCleared.
     */
    private var vlcHelper: VlcPlayerHelper? = null
    /**
     * The trimmed URL of the last stream loadStream accepted; isLiveStream, the fallback checks in
     * onPlayerError and retryWithVlc all read it.
     */
    private var currentStreamUrl = ""

    // ── ExoPlayer instance ───────────────────────────────────────────────────────
    val player: ExoPlayer = ExoPlayer.Builder(app)
        .setMediaSourceFactory(mediaSourceFactory)
        .setLoadControl(
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                    15000,  // minBufferMs — minimum to start playing
                    30000,  // maxBufferMs — maximum to buffer ahead
                    1500,   // bufferForPlaybackMs — how much to buffer before resuming after pause
                    3000    // bufferForPlaybackAfterRebufferMs
                )
                .setTargetBufferBytes(20 * 1024 * 1024)
                .build()
        )
        .build()
        .apply {
            // English audio is preferred when a stream offers several audio tracks.
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                .setPreferredAudioLanguage("en")
                .build()
        }

    /**
     * The single source of UI state; every writer copies the current value, so the fields it does
     * not set are kept.
     */
    private val _uiState = MutableStateFlow(PlaybackUiState())
    val uiState: StateFlow<PlaybackUiState> = _uiState.asStateFlow()

    /**
     * The last stream loadStream accepted; its URL decides whether loadStream restarts the player.
     */
    private val _currentStream = MutableStateFlow<IptvStream?>(null)

    init {
        // Added here and removed in onCleared, so the NetworkHelper singleton stops calling into
        // the model once it is cleared.
        NetworkHelper.INSTANCE.addVpnNetworkListener(vpnNetworkListener)

        viewModelScope.launch {
            // The collector runs for the model's lifetime and only caches the latest preference.
            settingsPrefs.streamTypePreference.collect { pref ->
                streamTypePref = pref
            }
        }
    }

    val currentStream: IptvStream? get() = _currentStream.value
    val isUsingVlc: Boolean get() = usingVlc

    val currentPosition: Long
        get() = if (usingVlc) vlcHelper?.getCurrentPosition() ?: 0L else player.currentPosition

    val duration: Long
        get() {
            if (usingVlc) return vlcHelper?.getDuration() ?: 0L
            val dur = player.duration
            // Live streams and items not yet prepared report TIME_UNSET; callers such as
            // saveWatchProgress then get 0 and skip their work.
            return if (dur > 0 && dur != C.TIME_UNSET) dur else 0L
        }

    val isCurrentlyPlaying: Boolean
        get() {
            if (usingVlc) return vlcHelper?.isPlaying() == true
            return player.isPlaying
        }

    /**
     * Only the URL decides this. A URL containing /live/ in any case counts as live, whatever type
     * loadStream was given.
     */
    val isLiveStream: Boolean
        get() = currentStreamUrl.contains("/live/", ignoreCase = true)

    private var channelContext: ChannelContext? = null

    fun setChannelContext(channelContext: ChannelContext?) {
        this.channelContext = channelContext
    }

    /**
     * Wraps past the end: with 5 channels, index 4 becomes (4 + 1) % 5 = 0. The new index is
     * stored before the stream is returned, so repeated calls keep stepping.
     */
    fun navigateToNextChannel(): IptvStream? {
        val ctx = channelContext ?: return null
        if (ctx.allChannels.isEmpty()) return null
        val newIndex = (ctx.currentIndex + 1) % ctx.allChannels.size
        channelContext = ctx.copy(currentIndex = newIndex)
        return ctx.allChannels[newIndex]
    }

    fun navigateToPreviousChannel(): IptvStream? {
        val ctx = channelContext ?: return null
        if (ctx.allChannels.isEmpty()) return null
        // Wraps the other way: index 0, or any negative index, goes to the last channel, size - 1.
        val newIndex = if (ctx.currentIndex <= 0) ctx.allChannels.size - 1
                       else ctx.currentIndex - 1
        channelContext = ctx.copy(currentIndex = newIndex)
        return ctx.allChannels[newIndex]
    }

    /**
     * Plays the next channel for a positive step and the previous one otherwise, and returns its
     * name for the on-screen toast; "" when there is no channel list.
     */
    fun switchChannel(step: Int): String {
        val next = (if (step > 0) navigateToNextChannel() else navigateToPreviousChannel()) ?: return ""
        loadStream(next)
        return next.name
    }

    fun seekBack(amount: Long = 10_000L) {
        if (playerMode == PlayerMode.SWITCHING) return
        if (!usingVlc) {
            val newPos = player.currentPosition - amount
            // Clamped at 0, so a 10 s jump back from 4 s lands at 0 instead of -6 s.
            player.seekTo(if (newPos < 0) 0 else newPos)
        } else {
            val newPos = (vlcHelper?.getCurrentPosition() ?: 0L) - amount
            vlcHelper?.seekTo(if (newPos < 0) 0L else newPos)
        }
    }

    fun seekForward(amount: Long = 10_000L) {
        if (playerMode == PlayerMode.SWITCHING) return
        if (!usingVlc) {
            // No clamp here, so the target may pass the end of the media.
            player.seekTo(player.currentPosition + amount)
        } else {
            val newPos = (vlcHelper?.getCurrentPosition() ?: 0L) + amount
            vlcHelper?.seekTo(newPos)
        }
    }

    /**
     * Cancels the previous save loop every time, then starts a new one only for an exact "movie"
     * or "series". Any other type, including null or "vod", leaves the context null, so no
     * progress is stored.
     */
    private fun updateWatchHistoryTracking(stream: IptvStream, explicitType: String?, episodeInfo: String) {
        saveWatchHistoryJob?.cancel()
        val type = when {
            explicitType == "movie" -> "movie"
            explicitType == "series" -> "series"
            else -> null  // Skip live/TV channels
        }
        watchHistoryContext = type?.let {
            // A blank tvgId falls back to the URL's hash code, so the same URL always maps to the
            // same history id.
            WatchHistoryContext(
                streamId = stream.tvgId.ifBlank { stream.url.hashCode().toString() },
                title = stream.name,
                type = it,
                thumbnailUrl = stream.logoUrl,
                episodeInfo = episodeInfo
            )
        }
        if (watchHistoryContext == null) return
        saveWatchHistoryJob = viewModelScope.launch {
            // Saves every 10 s while the job runs; the first save comes 10 s after loading, not at
            // once.
            while (isActive) {
                delay(10_000)
                saveWatchProgress()
            }
        }
    }

    private suspend fun saveWatchProgress() {
        val ctx = watchHistoryContext ?: return
        val position = currentPosition
        val dur = duration
        // Nothing is written while the duration is unknown or nothing has played yet; position and
        // duration come from whichever engine is active.
        if (dur <= 0 || position <= 0) return
        val progress = position.toFloat() / dur.toFloat()
        // Near the end the entry is removed instead of updated: 5,400,000 ms of 6,000,000 ms gives
        // 0.9, so the row is deleted.
        if (progress >= 0.9f) {
            watchHistoryDao.deleteById(ctx.streamId)
            return
        }
        watchHistoryDao.insert(
            WatchHistory(
                streamId = ctx.streamId,
                title = ctx.title,
                lastPosition = position,
                duration = dur,
                type = ctx.type,
                thumbnailUrl = ctx.thumbnailUrl,
                episodeInfo = ctx.episodeInfo
            )
        )
    }

    /**
     * A recognised explicit type wins, compared without case, so "VOD" gives "movie". An unknown
     * type falls through to the URL tests, /live/ is tested first, and a URL with none of the
     * markers counts as "live".
     */
    private fun resolveStreamType(explicitType: String?, url: String): String {
        if (explicitType != null) {
            when (explicitType.lowercase()) {
                "series" -> return "series"
                "movie", "vod" -> return "movie"
                "live" -> return "live"
            }
        }
        val lower = url.lowercase()
        return when {
            lower.contains("/live/") -> "live"
            lower.contains("/series/") -> "series"
            lower.contains("/movie/") || lower.contains("/vod/") -> "movie"
            else -> "live"
        }
    }

    fun loadStream(stream: IptvStream?, startPosition: Long = 0L, explicitType: String? = null, episodeInfo: String = "") {
        // A null stream is ignored without touching the UI state.
        if (stream == null) return
        val url = stream.url.trim()
        if (url.isBlank()) {
            // A blank URL leaves the current playback running and only reports an error.
            _uiState.value = _uiState.value.copy(error = "No stream URL available")
            return
        }

        // Don't restart the player for the same URL
        if (_currentStream.value?.url == url && player.playbackState != Player.STATE_IDLE) {
            // Still update UI state with the stream name
            _uiState.value = _uiState.value.copy(error = null, currentStreamName = stream.name)
            // Resume if we were paused somehow
            if (startPosition > 0) player.seekTo(startPosition)
            player.playWhenReady = true
            if (!player.isPlaying) player.play()
            // Tracking restarts even for the same URL, so a new type or episodeInfo replaces the
            // old context.
            updateWatchHistoryTracking(stream, explicitType, episodeInfo)
            return
        }

        // From here on the stream is new or the player was idle. Tracking restarts, VLC is stopped
        // and the mode goes back to ExoPlayer, even if a VLC fallback was under way.
        _currentStream.value = stream
        updateWatchHistoryTracking(stream, explicitType, episodeInfo)
        currentStreamUrl = url
        usingVlc = false
        playerMode = PlayerMode.EXOPLAYER
        vlcHelper?.stop()

        // Check if this is a local file path
        val isLocalFile = url.startsWith("file://") || url.startsWith("/")

        // Local files get no user agent. For remote URLs, the agent cached for the server is set
        // on the shared holder before the new item opens connections; "okhttp/4.9.0" is used when
        // none is cached or no server URL comes from the URL.
        if (!isLocalFile) {
            val serverUrl = PlayerViewModelKt.extractServerUrl(url)
            val host = if (serverUrl.isNotBlank()) {
                com.garvonex.a14kplayer.data.UserAgentCache.INSTANCE.getForHost(serverUrl)
            } else null
            val ua = host ?: "okhttp/4.9.0"
            okHttpHolder.updateUserAgentIfNeeded(ua)
        }

        val uri = when {
            url.startsWith("file://") -> android.net.Uri.parse(url)
            url.startsWith("/") -> android.net.Uri.fromFile(java.io.File(url))
            else -> android.net.Uri.parse(url)
        }
        Log.d("A14KPlayer", "Playing URL (local=$isLocalFile)")

        // Stopping and clearing first drops the old item, so only the new one is prepared.
        player.stop()
        player.clearMediaItems()

        // Explicit MIME type hint from the stream type preference or the URL
        val mimeType: String? = if (isLocalFile) {
            "video/mp4"
        } else {
            // A fixed preference overrides the URL; AUTO guesses from the URL in the order shown.
            when (streamTypePref) {
                StreamTypePref.HLS -> "application/x-mpegURL"
                StreamTypePref.TS -> "video/mp2t"
                StreamTypePref.MP4 -> "video/mp4"
                StreamTypePref.AUTO -> {
                    val lowerUrl = url.lowercase()
                    when {
                        // Order matters: ".../live/u/p/1.ts" gives video/mp2t, while
                        // ".../movie/film.mkv" hits the .mkv test before /movie/ and gets no hint,
                        // so ExoPlayer detects the container itself. A URL with no marker also
                        // gets no hint.
                        lowerUrl.contains(".m3u8") || lowerUrl.contains("type=hls") -> "application/x-mpegURL"
                        lowerUrl.contains(".ts") -> "video/mp2t"
                        lowerUrl.contains(".mkv") -> null
                        lowerUrl.contains(".mp4") || lowerUrl.contains("/movie/") || lowerUrl.contains("/vod/") -> "video/mp4"
                        else -> null
                    }
                }
                else -> null
            }
        }

        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .apply { if (mimeType != null) setMimeType(mimeType) }
            .build()

        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true

        // The seek comes after prepare and sets the start of the new item; 0 or less starts at the
        // beginning.
        if (startPosition > 0) player.seekTo(startPosition)

        // Analytics get the resolved type, which unlike the history tracking also maps "vod" and
        // URL markers.
        val contentType = resolveStreamType(explicitType, url)
        AnalyticsManager.INSTANCE.logStreamPlay(contentType)

        // Clearing switchToVlc means the UI is no longer asked to start VLC for the previous
        // stream.
        _uiState.value = _uiState.value.copy(
            isBuffering = true,
            isEnded = false,
            error = null,
            currentStreamName = stream.name,
            switchToVlc = false
        )
    }

    // Updates the UI state from ExoPlayer events
    private val playerListener = object : Player.Listener {
        // An error message survives only while the player is idle; any other state clears it, so a
        // recovering player hides the old error.
        override fun onPlaybackStateChanged(playbackState: Int) {
            _uiState.value = _uiState.value.copy(
                isBuffering = playbackState == Player.STATE_BUFFERING,
                isEnded = playbackState == Player.STATE_ENDED,
                error = if (playbackState == Player.STATE_IDLE) _uiState.value.error else null
            )
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _uiState.value = _uiState.value.copy(isPlaying = isPlaying)
        }

        override fun onPlayerError(error: PlaybackException) {
            // Any exception while reading the code, or later while handling it, ends in the same
            // generic message.
            val code = try { error.errorCode } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isBuffering = false, error = "Playback error. Please retry.", switchToVlc = false)
                return
            }

            try {
                // Falling behind the live window is recoverable — reload the stream
                if (code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                    _uiState.value = _uiState.value.copy(
                        isBuffering = true,
                        error = buildErrorMessage(error)
                    )
                    // Re-set the media item to retry
                    currentStream?.let { loadStream(it) }
                    return
                }

                // Detect protocol/container format issues for VOD streams and local files.
                val isMovieStream = currentStreamUrl.lowercase().let {
                    it.contains("/movie/") || it.contains("/series/") || it.contains("/vod/") ||
                    it.startsWith("file://") || it.startsWith("/")
                }
                // Only movie, series and VOD URLs and local files may fall back to VLC, and only
                // for these three codes; live streams go straight to a message.
                val isFormatIssue = isMovieStream && (code == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                    code == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS || code == PlaybackException.ERROR_CODE_DECODING_FAILED)

                // SWITCHING blocks seeks and play/pause until the mode changes; switchToVlc
                // tells the UI to start VLC.
                if (isFormatIssue && !usingVlc && currentStreamUrl.isNotEmpty()) {
                    // Enter switching mode and signal the UI to start VLC
                    playerMode = PlayerMode.SWITCHING
                    // With SWITCHING set and ExoPlayer stopped, starting VLC is left to
                    // retryWithVlc once it sees switchToVlc.
                    player.stop()
                    _uiState.value = _uiState.value.copy(
                        isBuffering = true,
                        error = null,
                        switchToVlc = true
                    )
                } else if (isFormatIssue && usingVlc) {
                    // VLC also failed — final error
                    _uiState.value = _uiState.value.copy(
                        isBuffering = false,
                        error = "Stream unavailable. Please try another.",
                        switchToVlc = false
                    )
                } else {
                    // Every other failure, including any on a live stream, shows the mapped
                    // message and keeps VLC off.
                    _uiState.value = _uiState.value.copy(
                        isBuffering = false,
                        error = buildErrorMessage(error),
                        switchToVlc = false
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isBuffering = false, error = "Playback error. Please retry.", switchToVlc = false)
            }
        }
    }

    /**
     * Lets the UI acknowledge the request; retryWithVlc also calls it before it starts.
     */
    fun clearSwitchToVlc() {
        _uiState.value = _uiState.value.copy(switchToVlc = false)
    }

    /**
     * Specific error codes are checked first. Otherwise the cause's message is searched, so a
     * cause mentioning 403 or 401 gets the access message, and anything unmatched gets the generic
     * one.
     */
    private fun buildErrorMessage(error: PlaybackException): String {
        val code = error.errorCode
        if (code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) return "Stream out of sync. Retrying..."
        if (code == PlaybackException.ERROR_CODE_TIMEOUT) return "Connection timed out. Please try again."
        if (code == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) return "Connection failed. Please check your internet and try again."
        if (code == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) return "Stream unavailable. Please try again later."
        if (code == PlaybackException.ERROR_CODE_DECODING_FAILED) return "This stream format is not supported on your device. Please try a different quality or stream."
        val msg = error.cause?.message ?: ""
        return when {
            msg.contains("403") -> "Stream access denied. Please try again or contact your provider."
            msg.contains("401") -> "Stream access denied. Please try again or contact your provider."
            msg.contains("Unable to connect") -> "Connection timed out. Please try again."
            msg.contains("timeout", ignoreCase = true) -> "Connection timed out. Please try again."
            else -> "Playback failed. Please retry or try another stream."
        }
    }

    init {
        // This block sits after playerListener because initializers run in declaration order; an
        // earlier block would see the listener still null.
        player.addListener(playerListener)
    }

    /**
     * Starts the VLC fallback in videoLayout. A switch that onPlayerError asked for (SWITCHING with
     * switchToVlc set) may start; clearing the flag first makes a second call during the delay
     * return, as does one for a switch already under way.
     */
    fun retryWithVlc(videoLayout: VLCVideoLayout) {
        if (playerMode == PlayerMode.SWITCHING && !_uiState.value.switchToVlc) return
        if (usingVlc) return
        if (currentStreamUrl.isBlank()) return
        clearSwitchToVlc()

        viewModelScope.launch {
            playerMode = PlayerMode.SWITCHING
            // The URL is captured so that a loadStream during the delay can be detected below.
            val retryUrl = currentStreamUrl

            player.stop()

            // Give ExoPlayer a moment after stopping before VLC starts.
            kotlinx.coroutines.delay(300)

            // loadStream and stopPlayback reset the mode to EXOPLAYER, and loadStream can change
            // the URL, so either call during the 300 ms abandons this switch.
            if (playerMode != PlayerMode.SWITCHING || currentStreamUrl != retryUrl) return@launch
            if (currentStreamUrl.isBlank()) {
                playerMode = PlayerMode.EXOPLAYER
                return@launch
            }

            usingVlc = true
            playerMode = PlayerMode.VLC
            // The helper and its error listener are set up once; later fallbacks reuse both.
            if (vlcHelper == null) {
                vlcHelper = VlcPlayerHelper(app)
                vlcHelper?.init()
                // VLC failing too is the final error; ExoPlayer's listener hears nothing once it
                // has stopped.
                vlcHelper?.setEventListener { event ->
                    if (event.type == MediaPlayer.Event.EncounteredError) {
                        _uiState.value = _uiState.value.copy(
                            isPlaying = false, isBuffering = false, error = "Stream unavailable. Please try another."
                        )
                    }
                }
            }
            // isPlaying is set right away because no ExoPlayer listener reports VLC state.
            vlcHelper?.play(currentStreamUrl, videoLayout)
            _uiState.value = _uiState.value.copy(
                isPlaying = true, isBuffering = false, error = null, switchToVlc = false
            )
        }
    }

    /**
     * Launched so the DAO calls can suspend; the caller does not wait for the write.
     */
    fun saveWatchProgressOnExit() {
        viewModelScope.launch {
            saveWatchProgress()
        }
    }

    fun seekTo(position: Long) {
        // Ignored during a switch, so a seek cannot reach ExoPlayer after it stopped or VLC before
        // it started.
        if (playerMode == PlayerMode.SWITCHING) return
        if (usingVlc) {
            vlcHelper?.seekTo(position)
        } else {
            player.seekTo(position)
        }
    }

    fun stopPlayback() {
        // viewModelScope starts on Dispatchers.Main.immediate, so when this is called on the main
        // thread the save reads the context and position before the lines below clear them.
        viewModelScope.launch {
            saveWatchProgress()
        }
        saveWatchHistoryJob?.cancel()
        watchHistoryContext = null
        vlcHelper?.stop()
        usingVlc = false
        playerMode = PlayerMode.EXOPLAYER
        player.stop()
        _uiState.value = _uiState.value.copy(isPlaying = false, isBuffering = false, switchToVlc = false)
    }

    fun togglePlayPause() {
        if (playerMode == PlayerMode.SWITCHING) return
        if (usingVlc) {
            // VLC state is written to uiState here because only ExoPlayer reports isPlaying
            // through playerListener. Pausing either engine also saves progress.
            if (vlcHelper?.isPlaying() == true) {
                vlcHelper?.pause()
                viewModelScope.launch { saveWatchProgress() }
                _uiState.value = _uiState.value.copy(isPlaying = false)
            } else {
                vlcHelper?.resume()
                _uiState.value = _uiState.value.copy(isPlaying = true)
            }
        } else {
            if (player.isPlaying) {
                player.pause()
                viewModelScope.launch { saveWatchProgress() }
            } else {
                player.play()
            }
        }
    }

    override fun onCleared() {
        // The listener is removed first, so no rebuild is launched onto a released player;
        // clearing vlcHelper makes the position, duration and playing getters fall back to their
        // defaults.
        NetworkHelper.INSTANCE.removeVpnNetworkListener(vpnNetworkListener)
        vlcHelper?.release()
        vlcHelper = null
        player.release()
    }
}

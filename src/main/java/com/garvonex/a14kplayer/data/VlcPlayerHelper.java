/*
 * Wraps one LibVLC engine and one MediaPlayer so callers can play a URL into a VLCVideoLayout and
 * control it. init must run first and creates both objects; play, pause, resume, seekTo, stop and
 * the getters then act on that shared player, and release tears both down. Each method catches
 * every exception and either does nothing or returns 0 or false when the player is absent or
 * fails, so calls made before init or after release are silent no-ops.
 */
package com.garvonex.a14kplayer.data;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class VlcPlayerHelper {
    private final Context context;
    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;

    public VlcPlayerHelper(Context context) {
        this.context = context;
    }

    /**
     * The time is in milliseconds, and it is 0 both when there is no player and when the call
     * throws.
     */
    public final long getCurrentPosition() {
        try { return mediaPlayer != null ? mediaPlayer.getTime() : 0L; } catch (Exception e) { return 0L; }
    }

    public final long getDuration() {
        try { return mediaPlayer != null ? mediaPlayer.getLength() : 0L; } catch (Exception e) { return 0L; }
    }

    /**
     * The options turn off dropping late frames and skipping frames, and make RTSP use TCP. If
     * either object fails to build, both fields end up null and every other method does nothing
     * until init succeeds again.
     */
    public final void init() {
        try {
            ArrayList options = new ArrayList();
            options.add("--no-drop-late-frames");
            options.add("--no-skip-frames");
            options.add("--rtsp-tcp");
            libVLC = new LibVLC(context, options);
            mediaPlayer = new MediaPlayer(Objects.requireNonNull(libVLC));
        } catch (Exception e) {
            libVLC = null;
            mediaPlayer = null;
        }
    }

    public final boolean isPlaying() {
        try { return mediaPlayer != null && mediaPlayer.isPlaying(); } catch (Exception e) { return false; }
    }

    public final void pause() {
        try { if (mediaPlayer != null) mediaPlayer.pause(); } catch (Exception e) { /* ignore */ }
    }

    public final void play(String videoUrl, VLCVideoLayout videoLayout) {
        try {
            LibVLC vlc = libVLC;
            if (vlc != null) {
                MediaPlayer mp = mediaPlayer;
                if (mp != null) {
                    // Each play builds a fresh Media with 3000 ms network and file caching, then
                    // hands it to the player before attaching the view and starting.
                    Media media = new Media(vlc, Uri.parse(videoUrl));
                    media.addOption(":network-caching=3000");
                    media.addOption(":file-caching=3000");
                    mp.setMedia(media);
                    // The video is drawn into the given layout; a layout from an earlier play is
                    // let go first, as a player can hold only one.
                    mp.detachViews();
                    mp.attachViews(videoLayout, null, false, false);
                    mp.play();
                    // Drops this method's hold on the Media once setMedia has given it to the
                    // player.
                    media.release();
                }
            }
        } catch (Exception e) { /* ignore */ }
    }

    /**
     * The steps run in order: detach, then the player, then the engine. The finally block nulls
     * both fields even when a step throws, so a later init starts from scratch.
     */
    public final void release() {
        try {
            if (mediaPlayer != null) mediaPlayer.detachViews();
            if (mediaPlayer != null) mediaPlayer.release();
            if (libVLC != null) libVLC.release();
        } catch (Exception e) { /* ignore */ }
        finally {
            mediaPlayer = null;
            libVLC = null;
        }
    }

    public final void resume() {
        try { if (mediaPlayer != null) mediaPlayer.play(); } catch (Exception e) { /* ignore */ }
    }

    public final void seekTo(long positionMs) {
        try { if (mediaPlayer != null) mediaPlayer.setTime(positionMs); } catch (Exception e) { /* ignore */ }
    }

    public final void setEventListener(MediaPlayer.EventListener listener) {
        try { if (mediaPlayer != null) mediaPlayer.setEventListener(listener); } catch (Exception e) { /* ignore */ }
    }

    public final void stop() {
        try { if (mediaPlayer != null) mediaPlayer.stop(); } catch (Exception e) { /* ignore */ }
    }
}

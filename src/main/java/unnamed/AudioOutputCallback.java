/*
 * Tracks the audio output sinks reported by the system and keeps one encoding mask per device id,
 * computed by the media player from the device's encoding list. After every add or remove callback
 * it ORs all stored masks together and hands the result to the player. Because entries are keyed
 * by device id, a removed sink drops out of the combined mask on the next update.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.util.SparseArray;

import org.videolan.libvlc.MediaPlayer;

public final class AudioOutputCallback extends AudioDeviceCallback {
    public final MediaPlayer player;
    /**
     * Holds only sinks whose computed mask is nonzero; a device added again under the same id
     * overwrites its old entry.
     */
    public final SparseArray encodingsByDevice = new SparseArray();

    public AudioOutputCallback(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    // Combines the encodings of all sinks; none left means stereo output
    public final void updateAudioOutput() {
        long mask = 0;
        int i = 0;
        while (true) {
            SparseArray sparseArray = this.encodingsByDevice;
            if (i < sparseArray.size()) {
                mask |= ((Long) sparseArray.valueAt(i)).longValue();
                i++;
            } else {
                // Example: stored masks 0b01 and 0b10 combine to 0b11 and select "pcm"; an empty
                // map leaves 0.
                MediaPlayer.h(this.player, mask, mask == 0 ? "stereo" : "pcm");
                return;
            }
        }
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
            if (audioDeviceInfo.isSink()) {
                long encodings = MediaPlayer.g(this.player, audioDeviceInfo.getEncodings());
                if (encodings != 0) {
                    this.encodingsByDevice.put(audioDeviceInfo.getId(), Long.valueOf(encodings));
                }
            }
        }
        // Runs even when no sink in the batch was stored, so the player is re-told the current
        // combined mask on every callback.
        updateAudioOutput();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
        for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
            if (audioDeviceInfo.isSink()) {
                this.encodingsByDevice.remove(audioDeviceInfo.getId());
            }
        }
        // Non-sink devices were never stored, so they are skipped here too; removing an id that
        // was never stored is harmless for SparseArray.
        updateAudioOutput();
    }
}

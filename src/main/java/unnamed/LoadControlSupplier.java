/*
 * Lazily yields a value chosen by variant: an ExoPlayer.Builder result built from a LoadControl,
 * or an AtomicBoolean's current state.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadControlSupplier implements PlayerStateGetter {
    public final int variant;
    public final Object target;

    public LoadControlSupplier(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        // Variants 0 and 1 cast target to LoadControl for ExoPlayer.Builder.g or v; any other
        // variant boxes the AtomicBoolean's value.
        switch (this.variant) {
            case 0:
                return ExoPlayer.Builder.g((LoadControl) this.target);
            case 1:
                return ExoPlayer.Builder.v((LoadControl) this.target);
            default:
                return Boolean.valueOf(((AtomicBoolean) this.target).get());
        }
    }
}

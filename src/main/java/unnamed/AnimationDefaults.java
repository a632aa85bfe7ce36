/*
 * Exposes an index constant of 0, and loading the class also reads InfiniteAnimationPolicy.Key.
 */
package unnamed;

import androidx.compose.ui.platform.InfiniteAnimationPolicy;

public abstract class AnimationDefaults {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        InfiniteAnimationPolicy.Key key = InfiniteAnimationPolicy.Key;
    }
}

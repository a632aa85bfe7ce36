/*
 * Lazily supplies one value derived from a fixed media3 SimpleBasePlayer.State. The selector set
 * at construction picks which static SimpleBasePlayer helper receives the state when get is
 * called.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements PlayerStateGetter {
    public final SimpleBasePlayer.State playerState;
    public final int selector;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int i) {
        this.selector = i;
        this.playerState = state;
    }

    @Override
    public final Object get() {
        int i = this.selector;
        SimpleBasePlayer.State state = this.playerState;
        switch (i) {
            case 0:
                return SimpleBasePlayer.N(state);
            case 1:
                return SimpleBasePlayer.U(state);
            case 2:
                return SimpleBasePlayer.J(state);
            case 3:
                return SimpleBasePlayer.l0(state);
            case 4:
                return SimpleBasePlayer.I(state);
            case 5:
                return SimpleBasePlayer.f(state);
            case 6:
                return SimpleBasePlayer.z(state);
            case 7:
                return SimpleBasePlayer.n(state);
            // Selector 8, and any value outside 0 to 7, falls through to this helper.
            default:
                return SimpleBasePlayer.g(state);
        }
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Captures every ControlBar argument so the call can be replayed with a new Composer during
 * recomposition.
 */
public final class PlayerControlsLambda implements TwoArgFunction {
    public final boolean visible;
    public final String title;
    public final NodeFactory actionD;
    public final NodeFactory actionE;
    public final NodeFactory actionF;
    public final NodeFactory actionG;
    public final boolean fullscreen;
    public final NodeFactory actionI;
    public final NodeFactory actionJ;
    public final NodeFactory actionK;
    public final OneArgFunction keyProvider;
    public final ExoPlayer player;
    public final FocusRequester focusRequester;
    public final NodeFactory actionO;
    public final NodeFactory actionP;
    public final int changedFlags;
    public final int changedFlags2;

    public PlayerControlsLambda(boolean visible, String title, NodeFactory actionD, NodeFactory actionE, NodeFactory actionF, NodeFactory actionG, boolean fullscreen, NodeFactory actionI, NodeFactory actionJ, NodeFactory actionK, OneArgFunction keyProvider, ExoPlayer player, FocusRequester focusRequester, NodeFactory actionO, NodeFactory actionP, int changedFlags, int changedFlags2) {
        this.visible = visible;
        this.title = title;
        this.actionD = actionD;
        this.actionE = actionE;
        this.actionF = actionF;
        this.actionG = actionG;
        this.fullscreen = fullscreen;
        this.actionI = actionI;
        this.actionJ = actionJ;
        this.actionK = actionK;
        this.keyProvider = keyProvider;
        this.player = player;
        this.focusRequester = focusRequester;
        this.actionO = actionO;
        this.actionP = actionP;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        PlayerControls.ControlBar(this.visible, this.title, this.actionD, this.actionE, this.actionF, this.actionG, this.fullscreen, this.actionI, this.actionJ, this.actionK, this.keyProvider, this.player, this.focusRequester, this.actionO, this.actionP, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Always returns UnitValue.INSTANCE, whatever ControlBar does.
        return UnitValue.INSTANCE;
    }
}

/*
 * Captures every argument of PlayerControlsKt.ControlBar and replays the call when invoked with a
 * Composer. The boxed changed argument is unboxed as a cast check but not forwarded. Both captured
 * flag words go through updateChangedFlags first, and the first also gets its low bit set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerControlsLambda implements Function2 {
    public final boolean visible;
    public final String title;
    /**
     * The Function0 fields are callbacks passed to ControlBar in their constructor order; invoke
     * keeps that order.
     */
    public final Function0 actionD;
    public final Function0 actionE;
    public final Function0 actionF;
    public final Function0 actionG;
    public final boolean fullscreen;
    public final Function0 actionI;
    public final Function0 actionJ;
    public final Function0 actionK;
    /**
     * The one single-argument callback, passed to ControlBar after the third Function0 that
     * follows fullscreen.
     */
    public final Function1 keyProvider;
    public final ExoPlayer player;
    public final FocusRequester focusRequester;
    public final Function0 actionO;
    public final Function0 actionP;
    /**
     * With changedFlags 4, ControlBar receives updateChangedFlags(5); changedFlags2 goes through
     * updateChangedFlags without the OR.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public PlayerControlsLambda(boolean visible, String title, Function0 actionD, Function0 actionE, Function0 actionF, Function0 actionG, boolean fullscreen, Function0 actionI, Function0 actionJ, Function0 actionK, Function1 keyProvider, ExoPlayer player, FocusRequester focusRequester, Function0 actionO, Function0 actionP, int changedFlags, int changedFlags2) {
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
        // The argument order must match ControlBar's parameters, because each Function0 slot has
        // the same type and a swap would still compile.
        PlayerControlsKt.ControlBar(this.visible, this.title, this.actionD, this.actionE, this.actionF, this.actionG, this.fullscreen, this.actionI, this.actionJ, this.actionK, this.keyProvider, this.player, this.focusRequester, this.actionO, this.actionP, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        // Always returns Unit.INSTANCE, whatever ControlBar does.
        return Unit.INSTANCE;
    }
}

/*
 * Groups eight callbacks on a PlayerViewModel, chosen by kind. Kinds 0, 2 and 4 take a Context and
 * build a PlayerView with its controller off and the model's player attached, differing only in
 * the resize mode value. Kinds 1, 3 and 5 take an existing PlayerView and reattach the model's
 * player when it has changed. Kind 6 passes a VLCVideoLayout to retryWithVlc, and any other kind
 * passes a Network to onVpnNetworkChanged and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Context;
import android.net.Network;

import androidx.media3.ui.PlayerView;

import com.garvonex.a14kplayer.data.PlayerViewModel;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class PlayerViewLambda implements Function1 {
    /**
     * Fixed per instance; the argument type invoke casts to depends on it, so a mismatched
     * argument throws ClassCastException.
     */
    public final int kind;
    public final PlayerViewModel viewModel;

    public PlayerViewLambda(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0 -> {
                Context context = (Context) argument;
                PlayerView view = new PlayerView(context);
                PlayerViewModel playerViewModel = this.viewModel;
                view.setUseController(false);
                // Uses resize mode 3, where kinds 2 and 4 use 0.
                view.setResizeMode(3);
                view.setPlayer(playerViewModel.getPlayer());
                return view;
            }

            case 1 -> {
                PlayerView view = (PlayerView) argument;
                // Only sets the player when it differs, leaving a view that already shows the
                // model's player untouched.
                if (!Intrinsics.areEqual(view.getPlayer(), this.viewModel.getPlayer())) {
                    view.setPlayer(this.viewModel.getPlayer());
                }
                return Unit.INSTANCE;
            }

            case 2 -> {
                Context context = (Context) argument;
                PlayerView view = new PlayerView(context);
                PlayerViewModel playerViewModel = this.viewModel;
                view.setUseController(false);
                view.setResizeMode(0);
                view.setPlayer(playerViewModel.getPlayer());
                return view;
            }

            case 3 -> {
                PlayerView view = (PlayerView) argument;
                if (!Intrinsics.areEqual(view.getPlayer(), this.viewModel.getPlayer())) {
                    view.setPlayer(this.viewModel.getPlayer());
                }
                return Unit.INSTANCE;
            }

            case 4 -> {
                Context context = (Context) argument;
                PlayerView view = new PlayerView(context);
                PlayerViewModel playerViewModel = this.viewModel;
                view.setUseController(false);
                view.setResizeMode(0);
                view.setPlayer(playerViewModel.getPlayer());
                return view;
            }

            case 5 -> {
                PlayerView view = (PlayerView) argument;
                if (!Intrinsics.areEqual(view.getPlayer(), this.viewModel.getPlayer())) {
                    view.setPlayer(this.viewModel.getPlayer());
                }
                return Unit.INSTANCE;
            }

            case 6 -> {
                VLCVideoLayout request = (VLCVideoLayout) argument;
                // Returns Unit regardless of what retryWithVlc does with the layout.
                this.viewModel.retryWithVlc(request);
                return Unit.INSTANCE;
            }

            default -> {
                // Reached for kind 7 and any other unmatched kind; the argument must be a Network.
                return PlayerViewModel.onVpnNetworkChanged(this.viewModel, (Network) argument);
            }
        }
    }
}

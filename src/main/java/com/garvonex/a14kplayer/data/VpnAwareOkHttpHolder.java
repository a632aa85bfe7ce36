package com.garvonex.a14kplayer.data;

import android.net.Network;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the OkHttp [client] the player's data-source factory talks through, built for the
 * current VPN [Network]. Also tracks the active User-Agent and rebuilds the client when the
 * network is updated or the User-Agent changes.
 */
final class VpnAwareOkHttpHolder {
    /**
     * The fields are volatile, so a rebuild on one thread is seen by readers on other threads
     * without locking.
     */
    private volatile Network vpnNetwork;
    private volatile OkHttpClient client;
    private volatile String currentUserAgent = "okhttp/4.9.0";

    public VpnAwareOkHttpHolder(Network vpnNetworkInit) {
        this.vpnNetwork = vpnNetworkInit;
        this.client = PlayerViewModelKt.buildExoPlayerOkHttpClient(vpnNetworkInit);
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final String getUserAgent() {
        return currentUserAgent;
    }

    /**
     * Only the network is passed to the builder; the User-Agent reaches callers through
     * getUserAgent.
     */
    private void rebuildClient() {
        client = PlayerViewModelKt.buildExoPlayerOkHttpClient(vpnNetwork);
    }

    /**
     * Rebuilds every time, even when the same network is passed again.
     */
    public final void update(Network network) {
        vpnNetwork = network;
        rebuildClient();
    }

    /**
     * An unchanged User-Agent keeps the existing client.
     */
    public final void updateUserAgentIfNeeded(String uaString) {
        if (!Intrinsics.areEqual(currentUserAgent, uaString)) {
            currentUserAgent = uaString;
            rebuildClient();
        }
    }
}

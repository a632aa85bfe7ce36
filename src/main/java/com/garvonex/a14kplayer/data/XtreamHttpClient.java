package com.garvonex.a14kplayer.data;

import kotlin.Unit;

import android.net.Network;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import unnamed.DispatchingFunction;

/**
 * Manages a pool of OkHttpClients keyed by User-Agent string,
 * so all callers of the same UA share one client.
 * DNS and retry settings are shared across all clients.
 *
 * VPN awareness via [NetworkHelper]: each built client is bound to the
 * currently-detected VPN [Network] via [Network.getSocketFactory], so
 * all traffic flows through the tunnel. Cached clients are dropped when
 * the bound Network changes and rebuilt on the next request.
 */
public final class XtreamHttpClient {
    private static final String TAG = "XtreamHttpClient";
    public static final XtreamHttpClient INSTANCE = new XtreamHttpClient();
    private XtreamHttpClient() {}

    /**
     * Not thread-safe on its own. Every read and write locks on the map itself.
     */
    private static final Map<String, OkHttpClient> clients = new LinkedHashMap<>();
    private static volatile Network vpnNetwork = null;
    private static volatile boolean listenerRegistered = false;

    /** Called by the registered VPN network listener when the VPN network changes. */
    public static Unit onVpnNetworkChanged(Network network) {
        return updateVpnNetwork(network);
    }

    /**
     * The captured userAgent replaces any User-Agent header the caller set, on every request.
     */
    private final OkHttpClient buildClient(final String userAgent, final Network vpn) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .dns(Ipv4FirstDns.INSTANCE)
                .addInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                        return chain.proceed(
                                chain.request().newBuilder()
                                        .header("User-Agent", userAgent)
                                        .header("Accept", "*/*")
                                        .header("Connection", "Keep-Alive")
                                        .build()
                        );
                    }
                });

        // A null vpn uses the default route. If getSocketFactory throws, a warning is logged and
        // the client falls back to the default route.
        if (vpn != null) {
            try {
                final SocketFactory sf = vpn.getSocketFactory();
                builder.socketFactory(sf);
            } catch (Exception e) {
                Log.w(TAG, "VPN socketFactory unavailable; using default network route", e);
            }
        }

        return builder.build();
    }

    /**
     * Double-checked on the volatile flag, so registration happens once per process. The current
     * VPN network is read before the first client is built.
     */
    private final void ensureVpnListener() {
        if (listenerRegistered) return;
        synchronized (this) {
            if (!listenerRegistered) {
                vpnNetwork = NetworkHelper.INSTANCE.getBoundVpnNetwork();
                NetworkHelper.INSTANCE.addVpnNetworkListener(new DispatchingFunction(5));
                listenerRegistered = true;
            }
        }
    }

    private static final Unit updateVpnNetwork(Network network) {
        // The network swap and cache clear share the lookup lock, so no lookup can return a client
        // built for the old network. Clients already handed out keep their old binding.
        synchronized (clients) {
            vpnNetwork = network;
            clients.clear();
        }
        return Unit.INSTANCE;
    }

    /** Returns a shared OkHttpClient keyed by the default User-Agent. */
    public final OkHttpClient get() {
        // Same default User-Agent as VpnAwareOkHttpHolder.
        return getWithUA("okhttp/4.9.0");
    }

    /** Returns a shared OkHttpClient keyed by the given User-Agent string. */
    public final OkHttpClient getWithUA(String userAgent) {
        ensureVpnListener();
        synchronized (clients) {
            // Building inside the lock means at most one client per User-Agent, even under
            // concurrent calls.
            return clients.computeIfAbsent(userAgent, (ua) -> {
                return XtreamHttpClient.INSTANCE.buildClient(ua, vpnNetwork);
            });
        }
    }
}

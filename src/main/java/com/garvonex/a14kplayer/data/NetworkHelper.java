package com.garvonex.a14kplayer.data;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Singleton that keeps the process bound to a VPN network when one exists (falling
// back to the default network when it goes away) and exposes a plain HttpURLConnection opener.
//
// VPN DETECTION ORDER
//   1. The active network.
//   2. A scan of all networks.
//   Below Android 13 a match needs TRANSPORT_VPN and NET_CAPABILITY_INTERNET;
//   on Android 13+ TRANSPORT_VPN alone is enough.
public final class NetworkHelper {
    private static final int VPN_BIND_MAX_ATTEMPTS = 80;
    private static final int VPN_BIND_RETRY_COUNT = 3;
    private static final long VPN_BIND_RETRY_DELAY_MS = 500L;
    private static final long VPN_BIND_RETRY_MS = 100L;
    private static final long VPN_BIND_SETTLE_MS = 200L;

    public static final NetworkHelper INSTANCE = new NetworkHelper();
    public static final int $stable = 8;

    // Network the process is currently bound to, or null when bound to default.
    static Network _boundVpnNetwork;

    // Listeners notified whenever _boundVpnNetwork changes (null = default network).
    private static final Set<Function1> vpnNetworkListeners = new CopyOnWriteArraySet<>();

    // Application context — set once in init().
    private static Context appContext;

    // Callbacks registered during init().
    private static ConnectivityManager.NetworkCallback networkCallback;
    private static ConnectivityManager.NetworkCallback defaultNetworkCallback;

    private NetworkHelper() {}

    private final ConnectivityManager connectivityManager() {
        return appContext.getSystemService(ConnectivityManager.class);
    }

    // ── Public API ────────────────────────────────────────────────────────────

    public final void init(Context context) {
        appContext = context.getApplicationContext();
        registerVpnCallback();
        registerDefaultNetworkCallback();
        // Bind immediately if a VPN is already active at startup.
        Network network = findVpnNetwork();
        if (network != null) {
            bindToVpn(network);
        }
    }

    /**
     * Opens an HttpURLConnection to urlString after re-asserting VPN binding.
     *
     * May block while waiting for the binding, so call from a background thread.
     */
    public final HttpURLConnection openHttpConnection(String urlString) throws IOException, InterruptedException {
        ensureVpnBoundBeforeNetwork();
        return (HttpURLConnection) new URL(urlString).openConnection();
    }

    /**
     * Subscribe to VPN binding changes. The listener is called:
     *   - immediately with the current value (null = default network)
     *   - on every subsequent bind/unbind
     *
     * The listener is called on the thread doing the bind operation —
     * keep implementations fast.
     */
    public final void addVpnNetworkListener(Function1 listener) {
        listener.invoke(_boundVpnNetwork);
        vpnNetworkListeners.add(listener);
    }

    public final void removeVpnNetworkListener(Function1 listener) {
        vpnNetworkListeners.remove(listener);
    }

    // Returns the Network currently bound to the process, or null.
    public final Network getBoundVpnNetwork() {
        return _boundVpnNetwork;
    }

    // When a VPN exists on the device, retries binding (up to VPN_BIND_MAX_ATTEMPTS times)
    // until _boundVpnNetwork is set.
    public final void ensureVpnBoundBeforeNetwork() throws InterruptedException {
        if (appContext == null) return;
        if (findVpnNetworkCandidate() == null) return;
        for (int attempt = 0; attempt < VPN_BIND_MAX_ATTEMPTS; attempt++) {
            Network network = findVpnNetwork();
            if (network == null) {
                network = findVpnNetworkCandidate();
            }
            if (network != null) {
                bindToVpn(network);
            }
            boolean ready;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ready = _boundVpnNetwork != null;
            } else {
                Network processNetwork = connectivityManager().getBoundNetworkForProcess();
                Network bound = _boundVpnNetwork;
                ready = bound != null && Intrinsics.areEqual(processNetwork, bound);
            }
            if (ready) {
                if (attempt > 0) Thread.sleep(VPN_BIND_SETTLE_MS);
                return;
            }
            Thread.sleep(VPN_BIND_RETRY_MS);
        }
    }

    // ── VPN detection ─────────────────────────────────────────────────────────

    final Network findVpnNetwork() {
        // Android 13+: use the relaxed transport-only match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return findVpnNetworkCandidate();
        }

        ConnectivityManager cm = connectivityManager();

        // 1 — Check the active network first.
        Network active = cm.getActiveNetwork();
        if (active != null && isVpnNetwork(active)) return active;

        // 2 — Scan all networks.
        for (Network network : cm.getAllNetworks()) {
            if (isVpnNetwork(network)) return network;
        }
        return null;
    }

    /** Relaxed VPN match used on Android 13+ and for bind retries. */
    private final Network findVpnNetworkCandidate() {
        ConnectivityManager cm = connectivityManager();

        Network active = cm.getActiveNetwork();
        if (active != null && hasVpnTransport(active)) return active;

        for (Network network : cm.getAllNetworks()) {
            if (hasVpnTransport(network)) return network;
        }
        return null;
    }

    // Returns true if network has the VPN transport; capabilities are not checked.
    final boolean hasVpnTransport(Network network) {
        NetworkCapabilities caps = connectivityManager().getNetworkCapabilities(network);
        if (caps == null) return false;
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    // Returns true if network has the VPN transport and the INTERNET capability.
    private final boolean isVpnNetwork(Network network) {
        NetworkCapabilities caps = connectivityManager().getNetworkCapabilities(network);
        if (caps == null) return false;
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    // ── Binding ───────────────────────────────────────────────────────────────

    final void bindToVpn(Network network) {
        try {
            ConnectivityManager cm = connectivityManager();
            for (int i = 0; i < VPN_BIND_RETRY_COUNT; i++) {
                if (cm.bindProcessToNetwork(network)) {
                    _boundVpnNetwork = network;
                    notifyVpnNetworkListeners();
                    return;
                }
                // Bind was rejected; retry after a short delay
                Thread.sleep(VPN_BIND_RETRY_DELAY_MS);
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Clears the binding and reverts to the default network.
    final void unbindVpn() {
        connectivityManager().bindProcessToNetwork(null);
        _boundVpnNetwork = null;
        notifyVpnNetworkListeners();
    }

    private final void notifyVpnNetworkListeners() {
        Network network = _boundVpnNetwork;
        for (Function1 listener : (List<Function1>) CollectionsKt.toList(vpnNetworkListeners)) {
            try {
                listener.invoke(network);
            } catch (Exception e) {
                Log.e("NetworkHelper", "VPN network listener failed", e);
            }
        }
    }

    // API 24+: watch the default network. Bind only when it has a VPN transport —
    // plain WLAN/cellular defaults are never adopted.
    private final void registerDefaultNetworkCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        defaultNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (hasVpnTransport(network)) {
                    bindToVpn(network);
                }
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    bindToVpn(network);
                }
            }

            @Override
            public void onLost(Network network) {
                if (Intrinsics.areEqual(_boundVpnNetwork, network)) {
                    unbindVpn();
                    Network next = findVpnNetwork();
                    if (next != null) {
                        bindToVpn(next);
                    }
                }
            }
        };
        connectivityManager().registerDefaultNetworkCallback(defaultNetworkCallback);
    }

    // Registers for VPN network changes only — cellular / WLAN events are ignored.
    private final void registerVpnCallback() {
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                bindToVpn(network);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    bindToVpn(network);
                }
            }

            @Override
            public void onLost(Network network) {
                if (Intrinsics.areEqual(_boundVpnNetwork, network)) {
                    unbindVpn();
                    // Rebind immediately to another VPN if one still exists.
                    Network next = findVpnNetwork();
                    if (next != null) {
                        bindToVpn(next);
                    }
                }
            }
        };
        connectivityManager().registerNetworkCallback(request, networkCallback);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

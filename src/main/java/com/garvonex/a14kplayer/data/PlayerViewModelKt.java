package com.garvonex.a14kplayer.data;

import android.net.Network;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

public final class PlayerViewModelKt {
    // Builds the OkHttpClient used by ExoPlayer.
    //
    // Ipv4FirstDns resolves IPv4 addresses ahead of IPv6 ones.
    //
    // When a network is given, its socketFactory wires the client to that interface.
    static final OkHttpClient buildExoPlayerOkHttpClient(Network vpnNetwork) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .dns(Ipv4FirstDns.INSTANCE);
        if (vpnNetwork != null) {
            SocketFactory socketFactory = vpnNetwork.getSocketFactory();
            builder.socketFactory(socketFactory);
        }
        return builder.build();
    }

    // Derives the base server URL (scheme://host[:port]) from a full stream URL.
    // Returns the input unchanged when it cannot be parsed.
    static final String extractServerUrl(String url) {
        try {
            URL parsed = new URL(url);
            int port = parsed.getPort();
            return (port == -1)
                    ? parsed.getProtocol() + "://" + parsed.getHost()
                    : parsed.getProtocol() + "://" + parsed.getHost() + ":" + port;
        } catch (Exception e) {
            return url;
        }
    }

}

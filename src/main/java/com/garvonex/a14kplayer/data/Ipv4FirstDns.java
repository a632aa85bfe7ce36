/*
 * An OkHttp Dns that resolves through the system resolver and puts every IPv4 address before the
 * rest, keeping each group in its original order. When no IPv4 address is found, the system list
 * is returned unchanged.
 */
package com.garvonex.a14kplayer.data;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import kotlin.collections.CollectionsKt;

public final class Ipv4FirstDns implements Dns {
    public static final Ipv4FirstDns INSTANCE = new Ipv4FirstDns();

    public static final int $stable = 0;

    private Ipv4FirstDns() {
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
        hostname.getClass();
        // Dns.SYSTEM throws UnknownHostException when the host cannot be resolved.
        List rawList = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> ipv4List = new ArrayList<>();
        for (Object element : rawList) {
            if (element instanceof Inet4Address) {
                ipv4List.add((InetAddress) element);
            }
        }
        
        // For example [v6a, v4a, v6b, v4b] becomes [v4a, v4b, v6a, v6b].
        if (!ipv4List.isEmpty()) {
            List<InetAddress> ipv6List = new ArrayList<>();
            for (Object element : rawList) {
                if (!(element instanceof Inet4Address)) {
                    ipv6List.add((InetAddress) element);
                }
            }
            rawList = CollectionsKt.plus(ipv4List, (Iterable) ipv6List);
        }
        return rawList;
    }
}

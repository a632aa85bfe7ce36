/*
 * Holds the default OkHttp user-agent string and a shared list of three user agents, whose first
 * entry equals that default.
 */
package com.garvonex.a14kplayer.data;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NetworkConstants {
    public static final String DEFAULT_USER_AGENT = "okhttp/4.9.0";

    public static final String USER_AGENT = "okhttp/4.9.0";

    public static final NetworkConstants INSTANCE = new NetworkConstants();

    /**
     * Built once at class load; getUSER_AGENT_LIST returns this same list instance to every
     * caller.
     */
    public static final List<String> USER_AGENT_LIST = CollectionsKt.listOf(new String[]{"okhttp/4.9.0", "TiviMate/4.7.0 (Linux;Android 11)", "IPTVSmartersPlayer"});
    public static final int $stable = 8;

    private NetworkConstants() {
    }

    public final List<String> getUSER_AGENT_LIST() {
        return USER_AGENT_LIST;
    }
}

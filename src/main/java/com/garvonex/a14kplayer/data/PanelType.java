/*
 * Lists the panel kinds a user can pick from, each carrying a display label and a one-line
 * description that the two getters return unchanged.
 */
package com.garvonex.a14kplayer.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum PanelType {
    XTREAM_CODES("Xtream Codes API", "Connect with server URL, username and password"),
    M3U_URL("M3U URL", "Import streams from a remote .m3u / .m3u8 playlist"),
    ACCOUNTS("Accounts", "Login with a preconfigured provider account");

    /**
     * Built once from values(), so getEntries() yields the three constants in declaration order:
     * Xtream, M3U, accounts.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String description;

    PanelType(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public final String getDescription() { return description; }
    public final String getLabel() { return label; }
}

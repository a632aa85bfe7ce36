package com.garvonex.a14kplayer.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum StreamTypePref {
    AUTO,
    HLS,    // HLS (.m3u8 playlist)
    TS,     // MPEG-TS stream
    MP4;    // Direct progressive MP4

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
